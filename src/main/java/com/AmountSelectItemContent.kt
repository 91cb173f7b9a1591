/*
 * Renders one selectable amount tile: a rounded, clickable column with the primary text in bold or
 * regular weight and an optional caption row beneath it. Taps on the tile go through the given
 * coroutine scope. The accessibility semantics merge the children, report the selected and focused
 * flags, and call onClick directly.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegular
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AmountSelectItemContent(
    modifier: Modifier,
    enabled: Boolean,
    scope: CoroutineScope,
    onClick: () -> Unit,
    isSelected: Boolean,
    isFocused: Boolean,
    showPrimaryText: Boolean,
    primaryText: String,
    primaryTextColor: Color,
    secondaryText: String,
    caption: String?,
    captionColor: Color,
) {
    // clip comes before clickable so the ripple stays inside the rounded shape, and padding
    // follows background so the fill also covers the padded area. The 72 by 44 dp minimum is set
    // twice, through widthIn and heightIn and again through defaultMinSize.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(CornerRadius.s.value.dp))
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = ripple(),
                enabled = enabled,
                onClick = { scope.launch { onClick() } }
            )
            .widthIn(min = 72.dp)
            .heightIn(min = 44.dp)
            .wrapContentHeight()
            .defaultMinSize(minWidth = 72.dp, minHeight = 44.dp)
            .background(color = Colors.backgroundSecondary(), shape = RoundedCornerShape(CornerRadius.s.value.dp))
            .padding(horizontal = SpatialSystem.medium.value.dp)
            .semantics(mergeDescendants = true) {
                selected = isSelected
                focused = isFocused
                // The accessibility click calls onClick at once instead of launching it in scope,
                // and it returns true to report the action as handled; it does not check enabled.
                onClick(action = { onClick(); true })
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // showPrimaryText only picks the weight; primaryText is shown in both branches.
        if (showPrimaryText) {
            // The text node carries secondaryText as its content description, and the merged tile
            // semantics expose it.
            TextMediumBold(
                "",
                Modifier.semantics { contentDescription = secondaryText },
                text = primaryText,
                color = primaryTextColor,
                maxLines = 1,
            )
        } else {
            // An invisible bold copy keeps the item as wide as the bold text beneath the regular one
            Box(contentAlignment = Alignment.TopStart) {
                // alpha 0 hides this copy but it still takes layout space, and
                // clearAndSetSemantics together with the disabled focusable keep it out of the
                // accessibility tree and out of focus traversal.
                TextMediumBold(
                    "",
                    text = primaryText,
                    maxLines = 1,
                    modifier = Modifier
                        .alpha(0f)
                        .clearAndSetSemantics { this.focused = false; }
                        .focusable(enabled = false)
                )
                // The Box takes the size of its larger child, and both children start at TopStart,
                // so this text sits over the hidden bold copy.
                TextMediumRegular(
                    "",
                    primaryText,
                    Modifier.semantics { contentDescription = secondaryText },
                    maxLines = 1,
                    color = primaryTextColor,
                )
            }
        }
        // Any non-null caption adds a second row, even an empty one.
        if (caption != null) {
            // Like the primary text, the caption is limited to one line.
            TextExtraSmallRegular(
                "",
                text = caption,
                color = captionColor,
                maxLines = 1,
            )
        }
    }
}
