/*
 * Builds ages and display strings from a Date, always judged against the device clock, the default
 * time zone and the default locale. toAge compares calendar fields and isAtLeastXYearsOld builds
 * on it. Both relative formats fall back to withFormat outside their window.
 */
package com.braverix.suggar.core.extension

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar.getInstance uses the default zone, so the same instant can land on a different day
 * elsewhere.
 */
fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

/**
 * Whole years from this date until today; a year counts once its anniversary has come.
 */
fun Date.toAge(): Int {
    val birth = toCalendar()
    val today = Calendar.getInstance()
    // This first takes the plain difference in years. For example, if the birth year is 24 years
    // back and the birthday is tomorrow, the difference is 24, reached is false and the result is
    // 23.
    val age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
    // A birthday on the 29th of February counts in a non-leap year only from March, once the month
    // comparison passes. A date in the future gives a negative age.
    val reached = today.get(Calendar.MONTH) > birth.get(Calendar.MONTH) ||
            (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                    today.get(Calendar.DAY_OF_MONTH) >= birth.get(Calendar.DAY_OF_MONTH))
    return if (reached) age else age - 1
}

fun Date.isAtLeastXYearsOld(years: Int): Boolean = toAge() >= years

fun Date.withFormat(format: String): String = SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * "Today" or "Yesterday" in the platform's words for those days, else the date in [format].
 */
fun Date.withChatRelativeFormat(format: String): String =
    if (DateUtils.isToday(time) || DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS))
        /**
         * This branch is taken when the time is today, or when the time moved one day forward
         * falls in today, which means it was yesterday.
         */
        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
    else withFormat(format)

/**
 * The time since then within the last day, e.g. "5 minutes ago", else the date in [format].
 */
fun Date.withLastSeenRelativeFormat(format: String): String =
    if (System.currentTimeMillis() - time < DateUtils.DAY_IN_MILLIS)
        /**
         * A gap of exactly one day or more goes to withFormat. A time in the future gives a
         * negative gap and so also takes this relative branch.
         */
        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    else withFormat(format)
