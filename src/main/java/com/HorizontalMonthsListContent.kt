/*
 * Lays out the date picker's months as a horizontally scrolling lazy row. Its scroll position
 * lives in the LazyListState that the caller owns and passes in. Flings go through
 * DatePickerDefaults.rememberSnapFlingBehavior built on that same state. The month items come from
 * monthsListContent, which receives every other parameter unchanged. The suppressions at the top
 * let the code reach Material3 internal types such as CalendarModel and CalendarMonth.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import kotlin.ranges.IntRange

@Composable
fun HorizontalMonthsListContent(
    lazyListState: LazyListState,
    yearRange: IntRange,
    calendarModel: CalendarModel,
    displayedMonth: CalendarMonth,
    onDateSelected: (Long) -> Unit,
    todayDate: CalendarDate,
    selectedDateMillis: Long?,
    dateFormatter: DatePickerFormatter,
    selectableDates: SelectableDates,
    colors: DatePickerColors
) {
    LazyRow(
        modifier = Modifier.semantics { },
        state = lazyListState,
        flingBehavior = androidx.compose.material3.DatePickerDefaults.rememberSnapFlingBehavior(
            lazyListState,
        ),
    ) {
        // Called inside the row's item-builder lambda, so the month items are declared here rather
        // than composed directly.
        monthsListContent(
            yearRange,
            calendarModel,
            displayedMonth,
            onDateSelected,
            todayDate,
            selectedDateMillis,
            dateFormatter,
            selectableDates,
            colors,
        )
    }
}
