package com.ralnotra.compose.ui.figmacomponents.qas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButton
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * DismissButton represents a round button with an 'X' icon.
 * It is passed an internal Id path, the onDismissPressed callback and its accessibilityText as params.
 *
 */
@Composable
fun DismissButton(internalIdPath: String,
                  onDismissPressed: () -> Unit,
                  cancelButtonText: String) {
    Box {
        // The negative offset draws the button 10dp further left without changing the space it
        // takes in layout. The bottom padding still reserves xsmall spacing below it.
        RoundIconButton(
            internalIdPath,
            Modifier
                .padding(bottom = SpatialSystem.xsmall.value.dp)
                .offset(x = (-10).dp),
            size = RoundIconButtonSize.MEDIUM,
            onClick = { onDismissPressed() },
        ) {
            // The button merges its content's semantics, so cancelButtonText on the icon is what
            // the button reads out.
            Icon(imageVector = Icons.Filled.Close, contentDescription = cancelButtonText)
        }
    }
}
