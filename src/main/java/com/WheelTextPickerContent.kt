/*
 * Holds a wheel text picker's arguments and, when invoked during composition, passes them to
 * WheelTextPicker unchanged and in the same order.
 */
package com

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.ralderex.wheel_picker_compose.core.SelectorProperties
import com.ralderex.wheel_picker_compose.core.WheelTextPicker

/**
 * Each property maps one-to-one onto a WheelTextPicker argument; nothing is checked here, so texts
 * and startIndex reach the picker as given.
 */
class WheelTextPickerContent(
    val modifier: Modifier,
    val startIndex: Int,
    val textColor: Long,
    val texts: List<String>,
    val rowCount: Int,
    val textStyle: TextStyle,
    val selectedTextColor: Long,
    val selectorProperties: SelectorProperties,
    val onScrollFinished: (Int) -> Unit,
) {

    @Composable
    operator fun invoke() {
        // onScrollFinished is handed straight to the picker, which decides when to call it and
        // with which index.
        WheelTextPicker(
            modifier,
            startIndex,
            textColor,
            texts,
            rowCount,
            textStyle,
            selectedTextColor,
            selectorProperties,
            onScrollFinished
        )
    }
}
