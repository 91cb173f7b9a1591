/*
 * Holds one weekday entry with optional start, end and status text.
 */
package mcdonalds.smartwebview.plugin

internal data class Hour(val weekDays: String, val start: String?, val end: String?, val status: String?)
