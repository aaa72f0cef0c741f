/*
 * Finds the first enum constant, in declaration order, loosely matching a key ignoring case.
 */
package ua.raldara.delivery.core.extensions

inline fun <reified T : Enum<T>> enumValueOfIgnoreCase(key: String): T {
    return enumValues<T>().firstOrNull {
        // Parsed as (key has an underscore and contains the name) or the name contains the key; no
        // match throws.
        key.contains("_")
                && key.contains(it.toString(), true) || it.toString().contains(key, true)
    } ?: throw IllegalArgumentException("no value for key $key")
}
