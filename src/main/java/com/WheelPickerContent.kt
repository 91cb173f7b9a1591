/*
 * Packs a wheel picker's arguments into a no-argument composable so it can fill a plain composable
 * slot.
 */
package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import com.ralderex.wheel_picker_compose.core.SelectorProperties
import com.ralderex.wheel_picker_compose.core.WheelPicker

/**
 * Delegates to `com.ralderex.wheel_picker_compose.core.WheelPicker`, forwarding every captured
 * parameter.
 */
class WheelPickerContent(
    private val modifier: Modifier,
    private val count: Int,
    private val startIndex: Int,
    private val visibleCount: Int,
    private val size: DpSize,
    private val properties: SelectorProperties,
    private val onValueChange: (Int) -> Unit,
    private val content: @Composable LazyItemScope.(Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments go by position in field order, so reordering either parameter list could
        // silently swap same-typed ints such as count, startIndex and visibleCount.
        WheelPicker(
            modifier, count, startIndex, visibleCount, size,
            properties, onValueChange, content,
        )
    }
}
