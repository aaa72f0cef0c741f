/*
 * Shared helpers for the app: string cleanup and capitalization, checks for names, emails and
 * Ukrainian phone numbers, phone formatting, Either unwrapping, reading Intent extras across API
 * levels, and small number and collection conversions. None of them keep state. The phone helpers
 * chain: isValidUaPhoneLength and reformatFullPhone both strip separators and the country code
 * through removeCountryCode before measuring or masking. makeSentenceLookUppercase lowercases the
 * text and then hands it to capitalizeWord.
 */
package ua.raldara.delivery.core.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import org.json.JSONArray
import ua.raldara.core.functional.Either
import ua.raldara.delivery.tools.formatWithMask

fun <T> List<T?>.toArrayList():  ArrayList<T?> {
	val list = arrayListOf<T?>()
	this.forEach {
        list.add(it)
    }
	return list
}

fun String?.checkFileToPdf(): Boolean{
    return this?.contains("pdf") == true
}

/**
 * Returns "" for null or empty input; otherwise only the first character is title-cased, using the
 * default locale, and the rest is kept as is.
 */
fun String?.capitalizeWord(): String {
    if(this.isNullOrEmpty().not()){
        return StringBuilder().apply {
            append(
                if (this@capitalizeWord!![0].isLowerCase()) {
                    this@capitalizeWord!![0].titlecase(Locale.getDefault())
                } else {
                    this@capitalizeWord!![0].toString()
                },
            )
            append(this@capitalizeWord!!.substring(1))
        }.toString()
    }else{
        return ""
    }
}

fun String?.formatPhoneForOrder(): String{
    return this?.replace("(", "")?.replace(")","").orEmpty()
}

/**
 * Lowercasing first makes the result sentence case, e.g. "HELLO WORLD" becomes "Hello world".
 */
fun String?.makeSentenceLookUppercase(): String = this?.lowercase(Locale.ROOT).capitalizeWord()

fun String.clearSpaces(): String{
    return filterNot { it.isWhitespace() }
}

@Suppress("UNCHECKED_CAST")
fun <K,V> Map<*,*>.filterIsInstance(): Map<K, V> {
	return this.toList().filterIsInstance<Pair<K, V>>().toMap()
}

/**
 * Assigning the current value back notifies observers even though nothing changed; setValue must
 * run on the main thread.
 */
fun <T> MutableLiveData<T>.trigger() { value = value }

/**
 * Requires an uppercase letter first, then at least one letter, apostrophe, space or hyphen, each
 * optionally preceded by a space, so any match is at least two characters long.
 */
val Regex.Companion.nameValidationRegex: Regex
	get() = Regex("""\A[\p{Lu}]([ ]?[\p{L}'`’ʼ\ -])+\z""")
val Regex.Companion.fullNameValidationRegex: Regex
	get() = Regex(
			"""([\p{L}'`’ʼ\ -]+)
(\s{0,2})([\p{L}$'`’ʼ\ -]*)""".replace(
					"\n",
					"",
			),
	)
val Regex.Companion.emailValidationRegex: Regex
	get() = Regex("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+")

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidFullName(): Boolean = this.length >= 2 && !this.isBlank() && Regex.fullNameValidationRegex.matches(this)

fun String.isValidName(): Boolean = this.length in 2..100 && !this.isBlank()

fun String.isValidUaPhone(): Boolean {
	return Regex("^\\+?3?8?(0[\\s.-]?\\d{2}[\\s.-]?\\d{3}[\\s.-]?\\d{2}[\\s.-]?\\d{2})$").matches(this)
}

/**
 * After stripping, a local number such as "0671234567" has exactly 10 digits.
 */
fun String.isValidUaPhoneLength(code: String = "38"): Boolean {
	return this.removeCountryCode(code).length == 10
}

/**
 * Separators and a leading "+" go first so the prefix check sees bare digits, e.g.
 * "+38 067 123-45-67" becomes "0671234567".
 */
fun String.removeCountryCode(code: String) = this
		.replace("-", "")
		.replace(" ", "")
		.replace("(", "")
		.replace(")", "")
		.replaceFirst("+", "")
		.removePrefix(code.replaceFirst("+", ""))

@Deprecated("Use formatPhone", ReplaceWith("formatPhone()"))
fun String.reformatFullPhone(defMask: String): String {
	return ("+38" + this.removeCountryCode("38").replace(" ", "")).formatWithMask(defMask)
}

/**
 * For "+380671234567" the code group is "38" and the result is "+38 (067) 123-45-67". For
 * "0671234567" the code group stays empty, so "38" is filled in. Text with no match is returned
 * unchanged.
 */
fun String.formatPhone(withBraces: Boolean = true, phonePartsSeparator: String = "-"): String {
	val regex = "\\+?(\\d{1,2})?[-.\\s(]*(\\d{3})[-.\\s)]*(\\d{3})[-.\\s]*(\\d{2})[-.\\s]*(\\d{2})"
	return Regex(regex).find(this)?.let {
		val groups = it.groups
		val _code = groups[1]?.value ?: "38"
		val _k1 = groups[2]?.value ?: ""
		val _k2 = groups[3]?.value ?: ""
		val _k3 = groups[4]?.value ?: ""
		val _k4 = groups[5]?.value ?: ""
		"+$_code ${if (withBraces) "($_k1)" else _k1} $_k2$phonePartsSeparator$_k3$phonePartsSeparator$_k4"
	} ?: this
}

/**
 * Whole values become Int, so 2.0 yields 2, while 2.5 stays a Double.
 */
fun Double.mixedFormat(): Any {
	return if (this % 1 == 0.0) this.toInt() else this
}

fun Float.mixedFormat(): Any {
	return if (this % 1 == 0f) this.toInt() else this
}

fun <L, R> Either<L, R>.getRightOrNull(): R? = when (this) {
	is Either.Right -> this.b
	is Either.Left -> null
}

/**
 * The handler is called with the Left value before null is returned.
 */
fun <L, R> Either<L, R>.getRightOrHandleError(handleError: (L) -> Unit): R? = when (this) {
	is Either.Right -> this.b
	is Either.Left -> {
		handleError(this.a)
		null
	}
}

fun <L, R> Either<L, R>.getLeftOrNull(): L? = when (this) {
	is Either.Left -> this.a
	is Either.Right -> null
}

suspend fun <L, R> Either<L, R>.suspendEither(fnL: suspend (L) -> Unit, fnR: suspend (R) -> Unit) {
	when (this) {
		is Either.Left -> fnL(this.a)
		is Either.Right -> fnR(this.b)
	}
}

/**
 * A null array counts as empty.
 */
fun JSONArray?.isEmpty(): Boolean {
	return this?.let { length() == 0 } ?: true
}

/**
 * The tolerance is inclusive: a difference equal to it still counts as equal.
 */
fun Double.equalsApproximate(other: Double, tolerance: Double = 0.00001) = abs(this - other) <= tolerance

inline fun <reified T> Intent.getParcelableExtraCompat(name: String): T? {
	// API 33 has a typed overload; older levels read the value untyped, and the as? cast yields
	// null on a type mismatch.
	return if (Build.VERSION.SDK_INT >= 33) {
		getParcelableExtra(name, T::class.java)
	} else {
		@Suppress("DEPRECATION")
		getParcelableExtra<Parcelable>(name) as? T
	}
}

inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String): T? {
	return if (Build.VERSION.SDK_INT >= 33) {
		getSerializableExtra(name, T::class.java)
	} else {
		getSerializableExtra(name) as? T
	}
}

fun Any?.convertToJson(): String {
    return Gson().toJson(this)
}

/**
 * Returns a new list. An index outside the range leaves all elements unchanged.
 */
fun <E> Iterable<E>.updated(index: Int, elem: E): List<E> {
	return mapIndexed { i, existing -> if (i == index) elem else existing }
}

/**
 * If `true`, converts to `1`, if `false` - to `0`.
 */
fun Boolean.toInt() = if (this) 1 else 0
