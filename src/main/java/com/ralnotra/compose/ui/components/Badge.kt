/*
 * Draws a rounded, bold text label whose height, side padding and font size follow a BadgeSize,
 * and cross-fades from the old text to the new one when the text changes. The test tag joins the
 * caller's idPath with the enclosing method's name, so each badge gets a path-like id under its
 * parent. AnimatedContent keys its content on the text string alone. A change of colour or size
 * therefore redraws in place and does not start a transition.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.figmaexport.uiPaletteRed700

import shared.utils.simplifyMethodName

@Composable
fun Badge(
    idPath: String,
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = Colors.uiPaletteRed700(),
    textColor: Color = Colors.uiPaletteGreyscaleWhite(),
    size: BadgeSize = BadgeSize.SMALL,
    animated: Boolean = true
) {
    // Name of the enclosing composable, appended to the id path
    val methodName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the enclosing method name is unavailable, the tag ends in a bare slash: an idPath of
    // "home" becomes "home/".
    val newIdPath = "$idPath/${methodName ?: ""}"
    // Keyed on animated, so the spec lambda is rebuilt only when that flag flips, and
    // AnimatedContent receives the same instance across other recompositions.
    val transitionSpec = remember<AnimatedContentTransitionScope<String>.() -> ContentTransform>(animated) {
        {
            if (animated) {
                fadeIn() togetherWith fadeOut()
            } else {
                // With animated false the new text swaps in at once, but the content is still
                // wrapped by AnimatedContent.
                EnterTransition.None togetherWith ExitTransition.None
            }
        }
    }
    AnimatedContent(
        targetState = text,
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentAlignment = Alignment.Center,
    ) { targetText ->
        Box(
            modifier = Modifier
                .testTag(newIdPath)
                .background(color = backgroundColor, shape = RoundedCornerShape(4.dp))
                .height(
                    when (size) {
                        // SMALL gives a 16dp height, 2dp side padding and 10sp text. LARGE gives
                        // 20dp, 4dp and 12sp.
                        BadgeSize.SMALL -> 16.dp
                        BadgeSize.LARGE -> 20.dp
                    }
                )
                .padding(
                    horizontal = when (size) {
                        // No width is set, so the badge is as wide as its text plus this padding.
                        BadgeSize.SMALL -> 2.dp
                        BadgeSize.LARGE -> 4.dp
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            BasicText(
                text = targetText,
                style = TextStyle(
                    color = textColor,
                    fontSize = when (size) {
                        BadgeSize.SMALL -> 10.sp
                        BadgeSize.LARGE -> 12.sp
                    },
                    fontWeight = FontWeight.Bold,
                ),
            )
        }
    }
}
