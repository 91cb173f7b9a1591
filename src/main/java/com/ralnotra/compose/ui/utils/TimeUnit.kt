/*
 * Selects which part of a split duration getTime returns.
 */
package com.ralnotra.compose.ui.utils

enum class TimeUnit {
    DAYS,
    HOURS,
    MINUTES,
    SECONDS
}
