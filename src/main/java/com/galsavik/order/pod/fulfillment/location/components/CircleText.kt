/*
 * Draws a text label centred over a filled circle. The outer box takes the caller's modifier and
 * centres two children: a circle of the given diameter and a single-line white label exactly that
 * wide. Because the label is as wide as the circle, it stays inside it, and auto-sizing starts
 * from the style's font size.
 */
package com.galsavik.order.pod.fulfillment.location.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import shared.tooling.McdOnePreview

@Composable
fun CircleText(
    modifier: Modifier = Modifier,
    label: String,
    style: TextStyle,
    size: Dp = 100.dp,
) {
    // The caller's modifier goes here, so any alignment or offset a parent applies moves the
    // circle and label together.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // This is drawn first, so the later Text child paints on top of the circle.
        Box(
            modifier = Modifier
                .size(size)
                .background(GalsaVikColors.Fill.Button.primary, CircleShape),
        )
        Text(
            modifier = Modifier
                .width(size)
                .padding(Dimensions.xxs),
            text = label,
            color = Color.White,
            // Shrinks the label to fit the circle, never growing past the style's font size
            autoSize = TextAutoSize.StepBased(maxFontSize = style.fontSize),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = style,
        )
    }
}

@McdOnePreview
@Composable
fun CircleTextPreview() {
    // The preview uses the default 100.dp diameter.
    CircleText(label = "22", style = GalsaVikTypographyStyles.title40Bold)
}
