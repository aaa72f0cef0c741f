/*
 * Per-app locale helpers built on AppCompatDelegate. setLocale applies language tags, and
 * appLocale reads back the first applied locale. getLocaleListFromXml scans the locales_config XML
 * resource for locale elements and builds a LocaleListCompat from them. The remaining functions
 * map the Ukrainian language code "uk" to the store code "ua" and back, and build a uk_UA default.
 */
package ua.raldara.delivery.tools

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ua.raldara.delivery.R
import java.io.IOException
import java.util.Locale

fun setLocale(langTag: String) {
    // langTag may hold several comma-separated BCP 47 tags.
    val appLocale = LocaleListCompat.forLanguageTags(langTag)
    AppCompatDelegate.setApplicationLocales(appLocale)
}

val Context.appLocale: Locale?
    get() = AppCompatDelegate.getApplicationLocales()[0]

fun Context.getLocaleListFromXml(): LocaleListCompat {
    val tags = mutableListOf<CharSequence>()
    try {
        val xml = resources.getXml(R.xml.locales_config)
        while (xml.eventType != XmlPullParser.END_DOCUMENT) {
            if ((xml.eventType == XmlPullParser.START_TAG) && (xml.name == "locale")) {
                // Takes the element's first attribute whatever its name.
                tags.add(xml.getAttributeValue(0))
            }
            xml.next()
        }
    } catch (e: XmlPullParserException) {
        // On a parse or read error, the tags found so far are still returned.
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return LocaleListCompat.forLanguageTags(tags.joinToString(","))
}

fun LocaleListCompat.getLocales(): List<Locale> = List(size()) { this[it]!! }

/**
 * Only "uk" is renamed; "en" stays "en".
 */
fun Locale.toStoreCode(): String = if (language == "uk") {
    "ua"
} else {
    language
}

fun getLanguageNameByCountry(country: String): String {
    // Inverse of toStoreCode: "ua" gives "uk", and any other value passes through.
    return if (country == "ua") "uk" else country
}

fun getDefaultLocale(): Locale {
    // Yields the locale uk_UA.
    return Locale(getLanguageNameByCountry("UA".lowercase()), "UA")
}
