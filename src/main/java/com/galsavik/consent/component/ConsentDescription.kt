/*
 * Shows a consent description as plain text in the body14Regular style, with no test tag and no
 * click handling.
 */
package com.galsavik.consent.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles

@Composable
fun ConsentDescription(
    description: String,
) {
    Text(
        text = description,
        style = GalsaVikTypographyStyles.body14Regular
    )
}
