/*
 * Lays out the date picker dialog body, with the content on top and a right-aligned action row
 * below, spread apart by SpaceBetween. The content box is weighted without fill. It takes only the
 * height it needs, but shrinks before the action row does when space runs short.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogFlowRow
import androidx.compose.material3.DatePickerDialog_androidKt
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DatePickerDialogActions(
    val title: @Composable () -> Unit,
    val actions: @Composable () -> Unit,
    val content: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier.weight(1f, fill = false)
            ) {
                content()
            }
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(DatePickerDialog_androidKt.a)
            ) {
                // The action row picks up the dialog token's label color and font. Plain Text
                // inside title and actions is therefore styled like dialog buttons.
                ProvideContentColorTextStyle(
                    contentColor = DialogTokens.ActionLabelTextColor.value,
                    textStyle = DialogTokens.ActionLabelTextFont.value
                ) {
                    // Laid out like the library's dialog buttons: 8.dp apart, wrapping 12.dp below.
                    AlertDialogFlowRow(mainAxisSpacing = 8.dp, crossAxisSpacing = 12.dp) {
                        // title is emitted inside the action row, ahead of actions, so both share
                        // the flow row's spacing and wrapping.
                        title()
                        actions()
                    }
                }
            }
        }
    }
}
