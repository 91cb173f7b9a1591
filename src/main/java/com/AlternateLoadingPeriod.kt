package com

import kotlinx.datetime.LocalDate

/**
 * The dates (both inclusive) in which the start screen shows its alternate loading look. The
 * dates are not in the sources, so the period is empty (it ends before it starts) and the
 * standard look shows.
 */
object AlternateLoadingPeriod {
    val start: LocalDate = LocalDate(1970, 1, 2)
    val end: LocalDate = LocalDate(1970, 1, 1)
}
