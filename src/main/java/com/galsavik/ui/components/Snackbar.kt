/*
 * Draws a full-width rounded bar showing a message and a close icon, where a tap anywhere on the
 * bar calls onClose. When it first appears it takes keyboard and accessibility focus through its
 * own FocusRequester. When it leaves composition it asks the optional caller-supplied requester to
 * take focus again. Screen readers get only the given contentDescription, because the bar's
 * semantics replace those of its children.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.ralnotra.gmao.design_assets.Assets

@Composable
fun Snackbar(
    message: String,
    onClose: () -> Unit,
    contentDescription: String,
    requester: FocusRequester? = null,
){
    // Remembered so the same requester survives recomposition; it is attached by the
    // focusRequester modifier below, ahead of focusable, which the focus request needs.
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once per entry into composition, not again when the message changes.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Keyed on Unit, so disposal fires only when the snackbar leaves composition; a null requester
    // means focus is not moved anywhere.
    DisposableEffect(Unit) {
        // Hand focus back to the caller's requester when the snackbar goes away
        onDispose {
            requester?.requestFocus()
        }
    }

    // Modifier order matters: clip comes before background so the fill follows the rounded
    // corners, and padding comes last so the click and focus area covers the whole bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .clip(RoundedCornerShape(Radius.s))
            .background(GalsaVikColors.Fill.Snackbar.defaultValue)
            .clearAndSetSemantics { this.contentDescription = contentDescription }
            .focusRequester(focusRequester)
            .focusable()
            .clickable(onClick = onClose)
            .padding(Dimensions.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){
        // weight(1f) gives the text all width left after the icon, so long messages wrap instead
        // of pushing the icon off the bar.
        Text(
            text = message,
            modifier = Modifier
                .weight(1f),
            color = GalsaVikColors.Text.Constant.light,
            textAlign = TextAlign.Start,
            style = GalsaVikTypographyStyles.body18Regular
        )

        // The icon has no click handler of its own; tapping it reaches the row's clickable and so
        // onClose.
        Assets.MonotoneIconsComponents.Close.toIcon(
            modifier = Modifier.size(Dimensions.l),
            tint = GalsaVikColors.Text.Constant.light
        )
    }
}
