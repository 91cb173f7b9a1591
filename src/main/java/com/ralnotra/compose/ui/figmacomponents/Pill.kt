/*
 * Draws a rounded, clickable chip that shows a label and switches its fill, text color and border
 * on `checked`. The caller owns the checked state and the click handler. Pill only reports that
 * state to accessibility as on or off and forwards taps to `onClick`. The test tag joins `idPath`
 * with this composable's own method name. The same path goes to the label text, so the text's tag
 * sits under the pill's tag. The preview draws one unchecked pill with no click handler.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.strokeSecondary
import com.ralnotra.compose.ui.utils.extensions.blockFocus
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun Pill(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onClick: (() -> Unit)? = null,
    isFocusBlocked: Boolean = false
){
    // Name of this composable, used to build the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Shared by the box's test tag and the label text, so both are found under the same path.
    val pillIdPath = "$idPath/$composableName"
    // One shape is used for clip, border and background, so the ripple, the outline and the fill
    // all follow the same corners.
    val shape = RoundedCornerShape(SpatialSystem.xxxlarge.value.dp)

    // Determine colors and border based on the checked state
    val backgroundColor = if (checked) Colors.backgroundBrand() else Colors.backgroundSecondary()
    val textColor = if (checked) Colors.foregroundColorOnBrand() else Colors.foregroundPrimary()
    // A checked pill gets a zero-width border, so only the brand fill shows. An unchecked pill
    // gets the theme stroke width.
    val borderWidth = if (checked) 0.dp else Dimensions.strokeWidth

    // Clip comes before clickable, so the ripple stays inside the rounded shape. Semantics merges
    // descendants, so the label and the on/off state are read as one node. When `onClick` is null,
    // clickable is disabled and receives a no-op lambda only because it needs a non-null handler.
    // Border comes before background in the chain, so the stroke is drawn over the fill.
    Box(contentAlignment = Alignment.TopStart,
        modifier = modifier.blockFocus(isFocusBlocked).testTag(pillIdPath).wrapContentHeight().clip(shape).wrapContentWidth().heightIn(min = 40.dp)
            .semantics(mergeDescendants = true) { toggleableState = if (checked) ToggleableState.On else ToggleableState.Off  }
            .clickable(enabled = onClick != null, onClick = onClick ?: {})
            .border(borderWidth,Colors.strokeSecondary(), shape)
            .background( backgroundColor, shape)
    ) {
        // `align(Center)` overrides the box's TopStart alignment for the label.
        TextSmallRegular(
            pillIdPath,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = SpatialSystem.large.value.dp, vertical = SpatialSystem.small.value.dp),
            text = label,
            color = textColor
        )
    }
}

@Preview(
    name = "Pill/Component",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
    widthDp = 350
)
@Composable
private fun previewPillComponent() {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // With no `onClick`, the preview pill cannot be clicked.
    Pill(idPath = composableName, label = "Pill", checked = false)
}
