/*
 * Rebuilds a date picker state holder, or a date range picker state holder for non-zero modes,
 * from a saved list, reusing the captured selectable dates and locale.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.DisplayMode
import androidx.compose.material3.SelectableDates
import java.util.Locale

/** Restores a date picker state (mode 0) or a date range picker state from its saved values. */
class SelectableDatesFactory(
    @JvmField val dates: SelectableDates,
    @JvmField val locale: Locale,
    @JvmField val mode: Int,
) : Function1<List<*>, Any> {

    override fun invoke(list: List<*>): Any {
        return when (mode) {
            // Mode 0 reads five entries: [null, 0L, 1900, 2100, 0] gives the IntRange 1900..2100.
            // Range mode reads six entries, with three nullable Longs first. A short list or wrong
            // element types throw.
            0 -> DatePickerStateHolder(
                locale,
                list[0] as Long?,
                list[1] as Long?,
                IntRange(list[2] as Int, list[3] as Int),
                DisplayMode(list[4] as Int),
                dates
            )
            else -> DateRangePickerStateHolder(
                locale,
                list[0] as Long?,
                list[1] as Long?,
                list[2] as Long?,
                IntRange(list[3] as Int, list[4] as Int),
                DisplayMode(list[5] as Int),
                dates
            )
        }
    }
}
