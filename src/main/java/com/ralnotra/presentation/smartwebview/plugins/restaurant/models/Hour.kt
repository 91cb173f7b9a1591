/*
 * Serializable opening-hours entry: only weekDays is required, while start, end and status may be
 * null.
 */
package com.ralnotra.presentation.smartwebview.plugins.restaurant.models

import kotlinx.serialization.Serializable

@Serializable
data class Hour(val weekDays: String, val start: String?, val end: String?, val status: String?)
