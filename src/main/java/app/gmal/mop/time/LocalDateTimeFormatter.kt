/*
 * A contract for rendering a kotlinx LocalDateTime as a String.
 */
package app.gmal.mop.time

import kotlinx.datetime.LocalDateTime

interface LocalDateTimeFormatter {

    fun format(localDateTime: LocalDateTime): String
}
