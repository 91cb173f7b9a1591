/*
 * Declares time formatting; the companion's invoke builds pattern formats, and four presets
 * (24-hour and 12-hour, full and short) are collected in FORMATS.
 */
package app.gmal.mop.time

import kotlinx.datetime.LocalTime

interface TimeFormat {
  companion object {
    inline operator fun invoke(pattern: String) = PatternTimeFormat(pattern)

    val DEFAULT_24H_FORMAT = invoke("HH:mm:ss")
    val DEFAULT_12H_FORMAT = invoke("hh:mm:ss a")
    val SHORT_24H_FORMAT = invoke("HH:mm")
    val SHORT_12H_FORMAT = invoke("hh:mm a")
    val FORMATS = listOf(DEFAULT_24H_FORMAT, DEFAULT_12H_FORMAT, SHORT_24H_FORMAT, SHORT_12H_FORMAT)
  }

  fun format(time: LocalTime): String
}
