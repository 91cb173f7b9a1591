/*
 * Places caller content in a Box inside a column. The Box is padded by `AlertDialogKt.f` and
 * centered horizontally in the column, and the content is pinned to the Box's top-start corner.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialogKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class CenteredBoxContent(
    val columnScope: ColumnScope,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = with(
                columnScope,
            ) {
                // `with(columnScope)` is needed because `align` with a horizontal alignment is
                // only reachable inside a `ColumnScope` receiver.
                Modifier
                    .padding(AlertDialogKt.f)
                    .align(Alignment.CenterHorizontally)
            },
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}
