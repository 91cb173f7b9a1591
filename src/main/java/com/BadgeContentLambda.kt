/*
 * Draws one frame of an animated badge: a circle-backed box with the text centered on a single
 * line. Its minimum size and horizontal padding depend on the badge size. SMALL badges use
 * TextBadge and every other size uses Headline3; both receive the text, the incoming target state
 * and the text color.
 */
package com

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.BadgeSize
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextBadge
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Holds the badge's look, fixed at construction, so only targetState changes from one call to the
 * next.
 */
class BadgeContentLambda(
    val backgroundColor: Color,
    val size: BadgeSize,
    val text: String,
    val textColor: Color
) {

    /**
     * Takes an AnimatedContentScope and a String target state, so it fits where AnimatedContent
     * expects its content lambda.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, targetState: String) {
        // Minimum size is xxxlarge for LARGE and xlarge for any other size, in both width and
        // height. Horizontal padding is xsmall for SMALL and 6dp for any other size, so a LARGE
        // badge gets an xxxlarge minimum with 6dp sides. Because background comes first in the
        // chain, the padding lies inside the circle.
        Box(
            modifier = Modifier
                .background(color = backgroundColor, shape = CircleShape)
                .wrapContentSize()
                .sizeIn(
                    minWidth = if (size == BadgeSize.LARGE) SpatialSystem.xxxlarge.value.dp
                    else SpatialSystem.xlarge.value.dp,
                    minHeight = if (size == BadgeSize.LARGE) SpatialSystem.xxxlarge.value.dp
                    else SpatialSystem.xlarge.value.dp
                )
                .padding(
                    horizontal = if (size == BadgeSize.SMALL) SpatialSystem.xsmall.value.dp
                    else 6.dp,
                    vertical = SpatialSystem.xxsmall.value.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Each child's own Center alignment overrides the box's TopStart.
            if (size == BadgeSize.SMALL) {
                TextBadge(
                    text,
                    Modifier.align(Alignment.Center).wrapContentSize(),
                    targetState,
                    textColor,
                    singleLine = true
                )
            } else {
                Headline3(
                    text,
                    Modifier.align(Alignment.Center).wrapContentSize(),
                    targetState,
                    textColor,
                    singleLine = true
                )
            }
        }
    }
}
