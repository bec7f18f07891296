package com.talmetec.driver.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Date parsing and formatting for the API and the screens. Server times are ISO 8601 in UTC, such
 * as "2024-05-01T17:30:00.000Z"; a null or unparsable string gives a null date.
 */
object DateUtil {
    /**
     * 'Z' is a quoted literal, not read as an offset; the UTC zone is set on each format
     * separately.
     */
    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    private const val ISO_PATTERN_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    @JvmStatic
    fun getDateFromString(dateString: String?): Date? =
        getDateFromString(dateString, ISO_PATTERN, true) ?: getDateFromString(dateString, ISO_PATTERN_NO_MILLIS, true)

    @JvmStatic
    fun getDateFromString(dateString: String?, pattern: String): Date? = getDateFromString(dateString, pattern, false)

    private fun getDateFromString(dateString: String?, pattern: String, utc: Boolean): Date? {
        if (dateString.isNullOrEmpty()) return null
        // A new format per call because SimpleDateFormat is not thread-safe.
        val format = SimpleDateFormat(pattern, Locale.US)
        if (utc) format.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            format.parse(dateString)
        } catch (e: ParseException) {
            null
        }
    }

    /** For display, e.g. "May 01, 2024"; a null date gives "". */
    @JvmStatic
    fun formattedDateString(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)

    /** The local day for query parameters, e.g. "2024-05-01", which needs no URL encoding. */
    @JvmStatic
    fun formattedDateStringForParam(date: Date?): String =
        if (date == null) "" else SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** The same ISO 8601 UTC form the server sends, as getDateFromString reads it back. */
    @JvmStatic
    fun formattedIsoDateStringForParam(date: Date): String {
        val format = SimpleDateFormat(ISO_PATTERN, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(date)
    }

    /** For "last refreshed" labels, e.g. "May 01, 5:30 PM". */
    @JvmStatic
    fun formattedTimestampString(date: Date): String =
        SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault()).format(date)

    /** Midnight at the start of the date's local day. */
    @JvmStatic
    fun getDateOnly(date: Date?): Date? {
        if (date == null) return null
        val calendar = Calendar.getInstance()
        calendar.time = date
        // HOUR_OF_DAY resets afternoon times too, e.g. 17:30 becomes 00:00 of the same day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    @JvmStatic
    fun isTomorrow(date: Date): Boolean {
        val tomorrow = Calendar.getInstance()
        // Adding to DAY_OF_YEAR rolls into the next year, e.g. Dec 31 gives Jan 1.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1)
        return getDateOnly(tomorrow.time) == getDateOnly(date)
    }

    /** Emits Unit after initialDelay and then every period, both in milliseconds, until cancelled. */
    fun tickerFlow(period: Long, initialDelay: Long = 0L): Flow<Unit> = flow {
        // With the default zero delay the first Unit is emitted at once.
        delay(initialDelay)
        while (true) {
            emit(Unit)
            delay(period)
        }
    }
}
