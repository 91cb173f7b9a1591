/*
 * Converts the kotlinx LocalDateTime to a java.time LocalDateTime and delegates to the wrapped
 * DateTimeFormatter, so java.time pattern rules apply.
 */
package app.gmal.mop.time

import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

internal class LocalDateTimeFormatterAndroid(private val formatter: DateTimeFormatter) : LocalDateTimeFormatter {
    override fun format(localDateTime: LocalDateTime): String = formatter.format(localDateTime.toJavaLocalDateTime())
}
