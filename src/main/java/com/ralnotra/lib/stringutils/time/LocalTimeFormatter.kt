package com.ralnotra.lib.stringutils.time

import kotlinx.datetime.LocalTime

/**
 * Turns a LocalTime into text, either in the device style or with an explicit pattern.
 */
interface LocalTimeFormatter {
    fun defaultFormat(localTime: LocalTime): String
    fun format(localTime: LocalTime, pattern: String): String
}
