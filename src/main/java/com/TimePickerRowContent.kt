/*
 * Lays out a full-width, top-aligned row with optional first content at the start, and optional
 * second content plus the required third content pushed to the end.
 */
package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TimePickerRowContent(
    val first: (@Composable () -> Unit)?,
    val second: (@Composable () -> Unit)?,
    val third: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            if (first != null) {
                first.invoke()
            }
            // The weighted spacer takes all the width the slots leave, so second and third stay
            // right-aligned even when first is null.
            Spacer(Modifier.weight(1f))
            if (second != null) {
                second.invoke()
            }
            third.invoke()
        }
    }
}
