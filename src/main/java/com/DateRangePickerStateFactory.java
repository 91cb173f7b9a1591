/*
 * Deferred constructor that captures every argument a DateRangePickerModel needs and builds a new
 * model each time invoke runs. The captured values pass through unchanged, with locale moved to
 * the first position that the model's constructor expects.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

public final class DateRangePickerStateFactory implements Function0 {
    public final Locale locale;
    /**
     * Boxed millisecond values, so each may be null, and a null reaches the model unchanged.
     */
    public final Long initialSelectedStartDateMillis;
    public final Long initialSelectedEndDateMillis;
    public final Long initialDisplayedMonthMillis;
    public final IntRange yearRange;
    /**
     * Passed through as an int code without any validation here.
     */
    public final int initialDisplayMode;
    public final SelectableDates selectableDates;

    public DateRangePickerStateFactory(Locale locale, Long initialSelectedStartDateMillis, Long initialSelectedEndDateMillis, Long initialDisplayedMonthMillis, IntRange yearRange, int initialDisplayMode, SelectableDates selectableDates) {
        this.initialSelectedStartDateMillis = initialSelectedStartDateMillis;
        this.initialSelectedEndDateMillis = initialSelectedEndDateMillis;
        this.initialDisplayedMonthMillis = initialDisplayedMonthMillis;
        this.yearRange = yearRange;
        this.initialDisplayMode = initialDisplayMode;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        PaddingValues paddingValues = DateRangePickerKt.a;
        // Each call returns a fresh model and nothing is cached, so separate invocations share no
        // model state.
        return new DateRangePickerModel(this.locale, this.initialSelectedStartDateMillis, this.initialSelectedEndDateMillis, this.initialDisplayedMonthMillis, this.yearRange, this.initialDisplayMode, this.selectableDates);
    }
}
