/*
 * Checks formatPrice and formatWithMask. Prices with a zero fraction, such as 1234567.00, print
 * without decimals; other prices keep two decimals after a dot. Thousands are grouped with spaces.
 */
package ua.raldara.delivery.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class PriceFormatTest {

    @Test
    fun wholePricesHaveNoDecimalsAndSpaceGrouping() {
        assertEquals("1 234", BigDecimal("1234").formatPrice())
        assertEquals("1 234 567", BigDecimal("1234567.00").formatPrice())
    }

    @Test
    fun fractionalPricesKeepTwoDecimalsWithDot() {
        assertEquals("1 234.50", BigDecimal("1234.5").formatPrice())
        assertEquals("0.05", BigDecimal("0.05").formatPrice())
    }

    @Test
    fun maskPutsLiteralsBeforeDigits() {
        assertEquals("(12) 34", "1234".formatWithMask("(##) ##"))
        assertEquals("+38 (050) 123", "38050123".formatWithMask("+## (###) ###"))
        // The mask has only three # for five digits, and the leftover digits "45" are appended
        // after the mask.
        assertEquals("(12) 345", "12345".formatWithMask("(##) #"))
    }
}
