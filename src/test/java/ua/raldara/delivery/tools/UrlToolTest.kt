/*
 * Checks getFullUrlByKey: a full address keeps no locale prefix and only gains the ?type=mobile
 * query.
 */
package ua.raldara.delivery.tools

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlToolTest {

    @Test
    fun aKeyWithTheFullAddressGetsNoLocaleBeforeIt() {
        assertEquals("https://shop.example/about-us?type=mobile", getFullUrlByKey("https://shop.example/about-us", locale = "en"))
    }
}
