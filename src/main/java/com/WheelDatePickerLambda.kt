/*
 * Recomposition block that calls one of two wheel date picker composables again with the arguments
 * captured at construction. switchIndex 0 calls DefaultWheelDatePicker_ITTKec4, and any other
 * value calls WheelDatePicker_ITTKec4. Only the Composer comes from the caller. The incoming flags
 * are ignored in favour of the captured changedFlags, defaultFlags and defaultFlags2.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.ralderex.wheel_picker_compose.WheelDatePicker_ITTKec4
import com.ralderex.wheel_picker_compose.core.DefaultWheelDatePicker_ITTKec4
import com.ralderex.wheel_picker_compose.core.SelectorProperties
import java.time.LocalDate
import kotlin.jvm.internal.Lambda
import kotlin.ranges.IntRange

/**
 * The fields mirror the picker parameters one for one and in call order, and both pickers receive
 * the identical list.
 */
class WheelDatePickerLambda(
    val modifier: Modifier,
    val minDate: LocalDate,
    val maxDate: LocalDate,
    val selectedDate: LocalDate,
    val yearRange: IntRange,
    val backgroundColor: Long,
    val visibleItemCount: Int,
    val textStyle: TextStyle,
    val selectedTextColor: Long,
    val selectorProperties: SelectorProperties,
    val onDateChanged: (LocalDate) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
    val defaultFlags2: Int,
    val switchIndex: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if (switchIndex != 0) {
            // The expression changedFlags or 1 always sets bit 0 of the passed mask; for example,
            // a captured 6 becomes 7 and 7 stays 7.
            WheelDatePicker_ITTKec4(
                modifier,
                minDate,
                maxDate,
                selectedDate,
                yearRange,
                backgroundColor,
                visibleItemCount,
                textStyle,
                selectedTextColor,
                selectorProperties,
                onDateChanged,
                composer,
                changedFlags or 1,
                defaultFlags,
                defaultFlags2
            )
            // Returning here ensures that only one picker is composed per call.
            return
        }
        DefaultWheelDatePicker_ITTKec4(
            modifier,
            minDate,
            maxDate,
            selectedDate,
            yearRange,
            backgroundColor,
            visibleItemCount,
            textStyle,
            selectedTextColor,
            selectorProperties,
            onDateChanged,
            composer,
            changedFlags or 1,
            defaultFlags,
            defaultFlags2
        )
    }
}
