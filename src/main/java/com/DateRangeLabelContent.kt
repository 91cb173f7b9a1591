/*
 * Shows the given text and attaches semantics built by `LabelSemanticsLambda9` from the text and
 * its content description, without merging descendants.
 */
package com

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class DateRangeLabelContent(
    val text: String,
    val contentDescription: String,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = remember(text, contentDescription) {
                    // `remember` is keyed on both strings, so the semantics object is rebuilt only
                    // when either one changes.
                    LabelSemanticsLambda9(
                        text,
                        contentDescription,
                        9,
                    )
                },
            ),
        )
    }
}
