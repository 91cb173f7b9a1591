/*
 * Draws a full-width column holding an optional bold title above body text. It is filled with a
 * light or dark tint chosen from the system theme and outlined by a rounded border. The caller's
 * modifier comes first in the chain, so any size or padding it sets applies outside the frame.
 */
package com.galsavik.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.Color

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius

private val stable = 0

/**
 * Fill and outline colours for the light theme and the dark theme; Instructions picks one pair on
 * each recomposition from the system setting.
 */
private val lightBackgroundColor = Color(0xFFE8FBFF)
private val lightBorderColor = Color(0xFF00809B)
private val darkBackgroundColor = Color(0xFF0A2A30)
private val darkBorderColor = Color(0xFF4DB8CC)

@Composable
fun Instructions(
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    withBackground: Boolean = false,
) {
    val backgroundColor = if (isSystemInDarkTheme()) darkBackgroundColor else lightBackgroundColor
    val borderColor = if (isSystemInDarkTheme()) darkBorderColor else lightBorderColor
    // When withBackground is set, a square fill and an extra Dimensions.m of padding are applied
    // first, so the rounded, outlined card sits inset inside a flat band of the same colour; the
    // last padding keeps the text Dimensions.m away from the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(if (withBackground) Modifier.background(backgroundColor).padding(Dimensions.m) else Modifier)
            .background(backgroundColor, RoundedCornerShape(Radius.m))
            .drawBehind {
                // This runs after the rounded fill in the modifier chain, so the outline paints
                // over the fill but under the texts; the default Stroke gives a hairline border.
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(Radius.m.toPx()),
                    style = Stroke(),
                )
            }
            .padding(Dimensions.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title leaves out the heading row, so only the body text is shown.
        if (title != null) Text(text = title, style = GalsaVikTypographyStyles.body24Bold)
        Text(text = text, style = GalsaVikTypographyStyles.body18Regular)
    }
}
