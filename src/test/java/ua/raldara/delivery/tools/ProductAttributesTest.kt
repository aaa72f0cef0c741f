/*
 * Checks attributesToString: a value with a unit field gets that unit after it ("250" with "г"
 * gives "250 г"). A null or empty unit leaves the value unchanged.
 */
package ua.raldara.delivery.tools

import org.junit.Assert.assertEquals
import org.junit.Test
import ua.raldara.delivery.presentation.model.product.ProductAttributeModel

class ProductAttributesTest {

    @Test
    fun unitComesFromItsFieldOrAfterTheNumberAndIsNeverTheNumber() {
        val attributes = listOf(
            ProductAttributeModel("Вага", "250", "weight", "г"),
            ProductAttributeModel("Об'єм", "330 мл", "volume", null),
            ProductAttributeModel("Кількість", "8", "qty", ""),
        )
        assertEquals("250 г, 330 мл, 8", attributes.attributesToString(", "))
    }
}
