/*
 * Exposes two fixed dates as shared constants, a start bound and an end bound.
 */
package com;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.Month;

public abstract class ImportantDates {
    public static final LocalDate startDate = new LocalDate(2026, Month.JUNE, 9);
    public static final LocalDate endDate = new LocalDate(2026, Month.JULY, 20);

}
