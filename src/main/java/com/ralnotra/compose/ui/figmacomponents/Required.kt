/*
 * Shows a required-field hint as one top-aligned row: a red asterisk, then the caller's text, both
 * in small regular type. The row's semantics are cleared, so neither text is exposed to
 * accessibility services.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * A null color falls back to the secondary foreground color, and it applies only to the second
 * text. The asterisk is always the error color.
 */
@Composable
public fun Required(
    modifier: Modifier = Modifier,
    color: Color? = null,
    idPath: String,
    text: String
) {
    // Name of this composable, appended to the id path for test ids
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Both texts receive this same id path, so their test ids do not tell them apart.
    val fullIdPath = "$idPath/$composableName"
    Row(
        modifier = modifier
            .clearAndSetSemantics {  }
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The xsmall spatial token, converted to dp, separates the asterisk from the text.
        TextSmallRegular(
            idPath = fullIdPath,
            text = "*",
            modifier = Modifier.padding(
                end = SpatialSystem.xsmall.value.dp
            ),
            color = Colors.foregroundError()
        )
        TextSmallRegular(
            idPath = fullIdPath,
            text = text,
            color = color ?: Colors.foregroundSecondary()
        )
    }
}
