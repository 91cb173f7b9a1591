/*
 * Shows a top-aligned row with a previous-month arrow first and a next-month arrow second, each
 * wired to its own click callback and enabled flag. The file-level suppression lets this code
 * reach Material3's internal Icons, Strings and getString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.R
import androidx.compose.material3.d
import androidx.compose.material3.internal.Icons
import androidx.compose.material3.internal.Strings
import androidx.compose.material3.internal.getString
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun MonthsNavigationContent(
    onPreviousClick: () -> Unit,
    previousEnabled: Boolean,
    onNextClick: () -> Unit,
    nextEnabled: Boolean,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // AutoMirrored icons flip under right-to-left layout, as the Row order does, so this arrow
        // keeps pointing toward the previous month.
        d(
            onClick = onPreviousClick,
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription =
                getString(
                    Strings(R.string.m3c_date_picker_switch_to_previous_month),
                ),
            enabled = previousEnabled,
        )
        d(
            onClick = onNextClick,
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription =
                getString(
                    Strings(R.string.m3c_date_picker_switch_to_next_month),
                ),
            enabled = nextEnabled,
        )
    }
}
