/*
 * Shows a date range as text with a separate screen-reader description; the polite live region
 * makes accessibility services announce changes after current speech instead of interrupting it.
 */
package com

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics

@Composable
internal fun DateRangeTextContent(
    text: String,
    description: String
) {
    Text(
        text = text,
        modifier = Modifier
            .semantics {
                contentDescription = description
                liveRegion = LiveRegionMode.Polite
            }
    )
}
