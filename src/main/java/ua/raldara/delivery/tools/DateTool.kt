/*
 * Converts between date strings and Date objects using named patterns, splits minute counts into
 * padded hours and minutes, and lists localized short weekday names. Every string conversion goes
 * through getSimpleDateFormatter, which picks a cached formatter by language, falling back to the
 * default language. It then rewrites that formatter's pattern and time zone, so formatter state is
 * shared between calls.
 */
package ua.raldara.delivery.tools

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTool {

	/**
	 * One formatter per language code, created once and reused; each conversion reconfigures the
	 * same instance, so its settings hold only until the next call.
	 */
	private val formatsList = LocaleHelper.localsList.associateWith {
		SimpleDateFormat("", Locale(it))
	}

	val basePattern = DatePattern.YYYY_MM_DD_DASH

	val calendar: Calendar = Calendar.getInstance(LocaleHelper.default)

	private fun getSimpleDateFormatter(datePatterns: DatePattern, locale: Locale): SimpleDateFormat {

		val simpleDateFormat = if (formatsList.contains(locale.language)) {
			formatsList.getValue(locale.language)
		} else {
			// No formatter for this language (probably wrong locale), use the default language one
			formatsList.getValue(LocaleHelper.defaultLang)
		}
		// Pattern and default zone are reapplied every time because the cached instance may still
		// carry another pattern or the UTC zone set by convertStringToDate.
		simpleDateFormat.applyLocalizedPattern(datePatterns.pattern)
		simpleDateFormat.timeZone = TimeZone.getDefault()

		return simpleDateFormat
	}

	fun countTimeByMin(countMin: Int): Pair<Int, Int> {
		val hours = countMin / 60
		// Remainder after whole hours, e.g. 135 minutes gives (2, 15).
		val min = countMin - hours * 60
		return Pair(hours, min)
	}

	fun getAllWeekDays(): List<String> {
		val symbols = DateFormatSymbols.getInstance(LocaleHelper.default)
		// shortWeekdays is indexed by the Calendar day constants (SUNDAY is 1), so the lists below
		// pick names directly and index 0 is never read.
		val symbolsWeekDays = symbols.shortWeekdays
		val isEn = LocaleHelper.default.language == "en"
		// English starts the week on Sunday; any other language starts on Monday.
		val weekDaysIndexes = if (isEn) {
			listOf(
				Calendar.SUNDAY,
				Calendar.MONDAY,
				Calendar.TUESDAY,
				Calendar.WEDNESDAY,
				Calendar.THURSDAY,
				Calendar.FRIDAY,
				Calendar.SATURDAY,
			)
		} else {
			listOf(
				Calendar.MONDAY,
				Calendar.TUESDAY,
				Calendar.WEDNESDAY,
				Calendar.THURSDAY,
				Calendar.FRIDAY,
				Calendar.SATURDAY,
				Calendar.SUNDAY,
			)
		}

		return weekDaysIndexes.map { symbolsWeekDays[it] }
	}

	fun getCurrentDateStr(pattern: DatePattern? = null): String {
		// Uses the time of the call.
		val date = Date()

		return convertDateToString(date, pattern ?: basePattern) ?: ""
	}

	fun convertToAnotherFormat(dateStr: String, curPattern: DatePattern, resPattern: DatePattern, locale: Locale? = null): String? {
		// Both steps use the same locale; text that curPattern cannot read throws from parsing.
		val date = convertStringToDate(dateStr, curPattern, locale)

		return convertDateToString(date, resPattern, locale)
	}

	/**
	 * Example base DateTime: 2022-06-12 12:38:05
	 * Result: Pair("12 Jun, Sun", "12:38")
	 */
	fun getPairDateTimeFromBaseFormat(dateStr: String) = try {
		// The pattern has no seconds; parsing stops after the minutes, so "2022-06-12 12:38:05"
		// still parses.
		val dateFromBaseFormat = convertStringToDate(dateStr, DatePattern.YYYY_MONTH_DD_HH_MM)
		val formattedDate = convertDateToString(dateFromBaseFormat, DatePattern.DD_MMM_COMMA_EEE)
		val formattedTime = convertDateToString(dateFromBaseFormat, DatePattern.HH_MM)

		Pair(formattedDate ?: "", formattedTime ?: "")
	} catch (e: Exception) {
		null
	}

	/**@param timeMin - minutes of day
	* if count of minutes equal 0, returns 00
	 **/
	fun prepareTime(timeMin: Int): Pair<String, String>{
		// Hours are not wrapped at 24: 1500 gives ("25", "00"), while 65 gives ("01", "05").
		val time = countTimeByMin(timeMin)
		var hours = time.first.toString()
		if(hours.length < 2) hours = "0$hours"
		var minutes = time.second.toString()
		if(minutes.length < 2) minutes = "0$minutes"
		return Pair(hours, minutes)
	}

	fun convertStringToDate(
		string: String,
		pattern: DatePattern = basePattern,
		locale: Locale? = null,
		isUtc: Boolean = false
	): Date {
		val sdf = getSimpleDateFormatter(pattern, locale ?: LocaleHelper.default)
		if (isUtc) {
			// UTC lasts only for this parse; the next getSimpleDateFormatter call resets the zone
			// to the default.
			sdf.timeZone = TimeZone.getTimeZone("UTC")
		}

		// parse throws on unreadable text, so the current-time fallback covers only a null result.
		return sdf.parse(string) ?: Date()
	}

	fun convertDateToString(date: Date, pattern: DatePattern = basePattern, locale: Locale? = null): String? {
		val sdf = getSimpleDateFormatter(pattern, locale ?: LocaleHelper.default)
		return sdf.format(date)
	}

	enum class DatePattern(val pattern: String) {
		YYYY_MM_DD_DASH("yyyy-MM-dd"),
		DD_MM_YYYY_DASH("dd-MM-yyyy"),
		DD_MM_YYYY_DOT("dd.MM.yyyy"),
		D_M_YY_SLASH("M/d/yy"),
		MM_DD_YYYY_SLASH("MM/dd/yyyy"),
		DD_MM_YYYY_SLASH("dd/MM/yyyy"),
		DD_MMMM("dd MMMM"),
		DD_MMMM_HH_MM("dd MMMM, HH:mm"),
		DD_MMMM_YYYY_HH_MM("dd MMMM yyyy, HH:mm"),
		/**
		 * LLLL is the stand-alone month name, for a month shown without a day.
		 */
		SINGLE_TOP_MONT_YYYY("LLLL yyyy"),
		DD_MMMM_COMMA_EEEE("dd MMMM, EEEE"),
		DD_MMM_COMMA_EEE("dd MMM, EEE"),
		YYYY_MONTH_DD_HH_MM("yyyy-MM-dd HH:mm"),
		YYYY_MONTH_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
		HH_MM("HH:mm"),
		SINGLE_TOP_MONTH("LLLL"),
		MM_YY("MM/yy"),
		DD__MM__YYYY("dd / MM / yyyy"),
		DD_MMM_YYYY("dd MMM yyyy")
	}

	companion object {
		private const val MILLIS_IN_HOUR = 3_600_000 // == 60min * 60sec * 1000ms
		private const val MILLIS_IN_MINUTE = 60_000 // 60sec * 1000ms

		const val MILLIS_IN_DAY = 86_400_000 // 24h * 60min * 60sec * 1000ms
	}
}
