/*
 * Parses text like "09:00-12:00;14:00-18:00" into time ranges; if any part is malformed, the whole
 * result is empty.
 */
package app.gmal.mop.time

import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote

import kotlinx.datetime.LocalTime

fun String.toTimeRangeList(): List<AdditionalNote.TimeRange> = try {
  split(";").map { it.split("-").let { (start, end) -> AdditionalNote.TimeRange(
      LocalTime.parse(start),
      LocalTime.parse(end)
  ) } }
} catch (_: Throwable) { listOf() }
