/*
 * Stores a list of pairs as one string, writing each pair as first-second and joining them with
 * comma and space. toList splits the string back into parts, and subclasses turn each list of
 * parts into a typed pair.
 */
package ua.raldara.delivery.core.base.converters

abstract class PairTypeConverter<T1, T2> : BaseTypeConvectors<Pair<T1, T2>>() {

    override fun fromList(list: List<Pair<T1, T2>>): String {
        val parsedArray = list.joinToString { "${it.first}-${it.second}" }

        return parsedArray
    }

    override fun toList(data: String): List<Pair<T1, T2>> {
        // fromList writes an empty list as "".
        if (data.isEmpty()) return emptyList()
        // This matches the default ", " separator that joinToString uses in fromList.
        return data.split(", ")
            .map {
                val subData = it.split("-")
                subData.toPair()
            }
    }

    abstract fun List<String>.toPair(): Pair<T1, T2>
}
