/*
 * Pairs an already formatted remaining-time string with its TimeLeftStatus.
 */
package com.ralnotra.compose.ui.figmacomponents

data class TimeLeftData(val formattedTime: String, val status: TimeLeftStatus)
