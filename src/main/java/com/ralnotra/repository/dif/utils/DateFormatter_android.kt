/*
 * Formats a kotlinx LocalDateTime through java.time with a US-locale pattern, giving the formatter
 * the system default zone.
 */
package com.ralnotra.repository.dif.utils

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDateTime

public fun LocalDateTime.format(format: String): String = DateTimeFormatter.ofPattern(format, Locale.US)
    .withZone(ZoneId.systemDefault())
    .format(toJavaLocalDateTime())
