/*
 * Draws a 66 dp bordered, rounded row for a payment option. An optional icon and a single-line
 * label take the start 60%, and an optional Remove link and trailing content take the end 40%.
 * Pressing tints the background only when enabled. Disabled items still draw, but they use
 * tertiary text and 60% opacity for the icon and trailing content, and the click handler drops
 * their clicks.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundPrimary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.theme.interactivePrimaryPressed
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun PaymentOptionItem(
    idPath: String, // for UI testing
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = false,
    onRemove: (() -> Unit)? = null,
    iconRes: Int? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    ) {

    // Name of this composable, resolved at runtime to build the test tag path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }

    // Test tag of the row; the icon's tag extends it with /LeftIcon.
    val tag = "$idPath/${composableName ?: ""}"

    // Remembered here so the pressed state and the click indication share one source.
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed state is read from the same interaction source given to clickable, so the
    // background follows the touch.
    val isPressed = interactionSource.collectIsPressedAsState()
    val isClicked = remember { mutableStateOf(false) }

    // Remembered per enabled and onClick, so clickable keeps the same lambda across recompositions
    // until either changes. A disabled item neither sets isClicked nor calls onClick.
    val clickHandler: () -> Unit = remember(enabled, onClick) {
        {
            if (enabled) {
                isClicked.value = true
                onClick()
            }
        }
    }

    // The pressed color applies only while the item is pressed and enabled; otherwise the primary
    // background is drawn.
    val background = if (isPressed.value && enabled)
        Colors.interactivePrimaryPressed()
    else
        Colors.backgroundPrimary()

    val foreground = if (enabled)
        Colors.foregroundPrimary()
    else
        Colors.foregroundTertiary()

    // Clip, border and background come before the padding, so they cover the full 66 dp row, while
    // clickable is applied after the padding.
    Row(modifier = modifier
        .testTag(tag)
        .fillMaxWidth()
        .height(66.dp)
        .clip(RoundedCornerShape(CornerRadius.s.value.dp))
        .border(BorderStroke(Dimensions.strokeWidth, Color.Gray), RoundedCornerShape(CornerRadius.s.value.dp))
        .background(background)
        .padding(
            horizontal = SpatialSystem.large.value.dp,
            vertical = SpatialSystem.medium.value.dp,
        )
        .clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            role = Role.Button,
            onClick = clickHandler
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {

        // The start group takes 0.6 of the row's weighted width and the end group below takes 0.4.
        Row(modifier = Modifier.fillMaxHeight()
            .fillMaxWidth()
            .weight(0.6f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            // With an icon, a 28 dp image and a large-spacing gap come before the text; without
            // one, the text starts at the group's start.
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "Icon",
                    modifier = Modifier
                        .testTag("$tag/LeftIcon")
                        .width(28.dp)
                        .height(28.dp)
                        .alpha(if (enabled) 1f else 0.6f)
                        .clip(RoundedCornerShape(CornerRadius.xs.value.dp)))
                Spacer(modifier = Modifier.fillMaxHeight().width(SpatialSystem.large.value.dp))
            }
            // The label is cut to one line with an ellipsis when it does not fit its 60% share.
            TextMediumRegular(tag , text, overflow = TextOverflow.Ellipsis, color = foreground, maxLines = 1)
        }

        Row(modifier = Modifier.fillMaxHeight()
            .fillMaxWidth()
            .weight(0.4f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End) {
            // The Remove link calls onRemove and shows whenever onRemove is given, even when the
            // item is disabled.
            if (onRemove != null) {
                TextLink(tag, "Remove", onClick = { onRemove() })
            }

            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(initialAlpha = 0.4f),
                exit = fadeOut(animationSpec = tween(durationMillis = 250)),
            ) {
            }

            if (trailingContent != null)  {
                // The trailing content is dimmed to 0.6 opacity when disabled, like the icon.
                Box(propagateMinConstraints = false, modifier = Modifier.alpha(if (!enabled) 0.6F else 1.0F), contentAlignment = Alignment.TopStart) {
                    trailingContent()
                }
            }
        }
    }
}
