package com

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.telnevel.figma.tokens.android.tokens.AppTypography

/**
 * The digits of one countdown group (days, hours, minutes or seconds), drawn in the timer's colour;
 * the animated number slides them in and out.
 */
@Composable
fun CountdownAnimationContent(componentName: String, text: String, color: Color) {
    Text(text = text, modifier = Modifier.testTag(componentName), color = color, style = AppTypography.h1, textAlign = TextAlign.Center)
}
