/*
 * Draws a full-width bar with three slots laid over one another in a single padded box: leading
 * content at the start edge, a clickable text label in the centre and trailing content at the end
 * edge. The caller's isVisible flag shows or hides the label with a fade plus a vertical slide. A
 * test tag built from idPath and this composable's own name marks the inner box.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * When leading or trailing is null, its slot still lays out but stays empty. Passing an
 * interactionSource lets the caller observe presses on the label; otherwise one is remembered
 * here.
 */
@Composable
fun LoyaltyNavigationBar(
    idPath: String,
    modifier: Modifier = Modifier,
    leading:@Composable (BoxScope.() -> Unit)? = null,
    trailing: @Composable (RowScope.() -> Unit)? = null,
    isVisible: Boolean = false,
    onCollectClick: () -> Unit,
    collectDescription: String,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Name of this composable, resolved from the enclosing method of an anonymous object
    val composableName = object{}::class.java.enclosingMethod?.name?.simplifyMethodName()?:""
    // The caller's modifier goes only on this outer box, so the caller sets outer size and
    // placement while the inner box keeps its own tag and padding.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The slots are placed with align rather than in a Row, so no space is reserved between
        // them; the height wraps to the tallest slot plus the vertical token padding.
        Box(
            modifier = Modifier
                .testTag("$idPath/$composableName")
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = SpatialSystem.large.value.dp,
                    vertical = SpatialSystem.xsmall.value.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {

            // Leading content
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                contentAlignment = Alignment.TopStart
            ) {
                // The enclosing Box's scope is passed as the BoxScope receiver, so leading content
                // can call align itself.
                leading?.invoke(this)
            }

            // Content Button Animate
            AnimatedVisibility(
                visible = isVisible,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                enter = fadeIn().plus(slideInVertically(initialOffsetY = { fullHeight -> fullHeight })),
                exit = fadeOut().plus(slideOutVertically(targetOffsetY = { fullHeight -> fullHeight })),
            ) {
                // With indication set to null no ripple is drawn, but presses still reach
                // interactionSource. Offsets equal to fullHeight mean a 20px-tall label enters
                // from 20px below and leaves by the same distance.
                BasicText(
                    text = collectDescription,
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onCollectClick,
                    ),
                )
            }

            // Trailing content
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
                content = { trailing?.invoke(this) }
            )

        }
    }


}
