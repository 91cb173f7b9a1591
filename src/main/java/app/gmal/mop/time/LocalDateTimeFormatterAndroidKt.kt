/*
 * Creates a formatter from a java.time pattern. An invalid pattern throws IllegalArgumentException
 * here.
 */
package app.gmal.mop.time

import java.time.format.DateTimeFormatter

fun LocalDateTimeFormatter(pattern: String): LocalDateTimeFormatter =
    LocalDateTimeFormatterAndroid(DateTimeFormatter.ofPattern(pattern))
