/*
 * Draws a selectable amount tile: a bordered, rounded box whose stroke and text colors come from
 * the selected and enabled flags, with a selected-status icon pinned over its top-right corner
 * when selected. Styling is resolved in two passes, selection first and then a disabled override,
 * so the disabled look always wins. The resolved values, a remembered coroutine scope and the
 * click handler go to AmountSelectItemContent, which is wrapped in a custom ripple configuration.
 */
package com.ralnotra.compose.ui.figmacomponents

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.AmountSelectItemContent
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcStatusSelected12
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.theme.strokeActive
import com.ralnotra.compose.ui.theme.strokePrimary
import com.ralnotra.compose.ui.theme.strokeSecondary
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * The caller's modifier is handed to the inner content rather than the outer Box, so anything it
 * sets applies inside the border, not around the icon and border together.
 */
@SuppressLint("RememberInComposition")
@Composable
fun AmountSelectItem(
    modifier: Modifier = Modifier,
    idPath: String,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean = true,
    amountLabel: String,
    secondaryLabel: String? = null,
) {
    // Name of this composable, taken from the method enclosing an anonymous object
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { it.simplifyMethodName() } ?: ""
    val path = "$idPath/$composableName"
    val rippleColor = Colors.interactiveSecondaryPressed()
    // Remembered so the same scope survives recompositions; it is only passed on to the content.
    val scope = rememberCoroutineScope()
    var isTextEnabled = true
    var isFocused: Boolean
    var strokeWidth: Dp
    var strokeColor: Color
    var primaryText: Color
    var secondaryText: Color
    var showIcon: Boolean
    // Both branches use the same text colors; selection changes only stroke width and color, focus
    // and whether the icon shows.
    if (selected) {
        strokeWidth = Dimensions.strokeWidth2px
        strokeColor = Colors.strokeActive()
        isFocused = true
        secondaryText = Colors.foregroundSecondary()
        primaryText = Colors.foregroundPrimary()
        showIcon = true
    } else {
        strokeWidth = Dimensions.strokeWidth
        strokeColor = Colors.strokeSecondary()
        isFocused = false
        secondaryText = Colors.foregroundSecondary()
        primaryText = Colors.foregroundPrimary()
        showIcon = false
    }
    // Runs after the selection branch and overwrites every style value, so a selected but disabled
    // item gets the thin stroke at 20% alpha, tertiary text and no icon.
    if (!enabled) {
        strokeWidth = Dimensions.strokeWidth
        strokeColor = Colors.strokePrimary().copy(alpha = 0.2f)
        isFocused = false
        secondaryText = Colors.foregroundTertiary()
        primaryText = Colors.foregroundTertiary()
        showIcon = false
        isTextEnabled = false
    }
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 1 draws the icon above the bordered box declared after it, and TopEnd pins it to
        // the outer Box's top-right corner.
        if (showIcon) {
            Icons.IcStatusSelected12(
                modifier = Modifier
                    .size(SpatialSystem.medium.value.dp)
                    .zIndex(1f)
                    .align(Alignment.TopEnd)
            )
        }
        // The 3dp top and end padding pulls the border away from the outer corner, so the icon
        // overlaps the border's corner instead of sitting fully inside it.
        Box(
            modifier = Modifier
                .padding(top = 3.dp, end = 3.dp)
                .wrapContentSize()
                .border(
                    width = strokeWidth,
                    color = strokeColor,
                    shape = RoundedCornerShape(CornerRadius.s.value.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The ripple uses the secondary-pressed color at full alpha. amountLabel goes in as
            // both primary and secondary text, with showPrimaryText following selected;
            // secondaryLabel becomes the caption in the secondary or tertiary color.
            CompositionLocalProvider(
                LocalRippleConfiguration provides getCustomRippleConfiguration(
                    rippleColor,
                    1f
                )
            ) {
                // The compiled tile (flat com/AmountSelectItemContent): the label bold when
                // selected, the detail label as a caption below it.
                AmountSelectItemContent(
                    modifier = modifier,
                    enabled = enabled,
                    scope = scope,
                    onClick = onClick,
                    isSelected = selected,
                    isFocused = isFocused,
                    showPrimaryText = selected,
                    primaryText = amountLabel,
                    primaryTextColor = primaryText,
                    secondaryText = amountLabel,
                    caption = secondaryLabel,
                    captionColor = secondaryText,
                )
            }
        }
    }
}
