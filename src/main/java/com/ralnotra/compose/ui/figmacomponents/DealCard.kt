/*
 * Draws a deal as a card made from McCard and DealCardContent, optionally stacked: when stackCount
 * is above one, a tilted card sits behind the main card and a count badge overlaps its top end.
 * Two remembered states, the background colour and a dark-mode flag, are handed to
 * DealCardContent; the title colour and both cards' backgrounds read them. The badge's size and
 * fade and the back card's tilt and padding all animate over 150 ms from one pressed flag. Every
 * child gets the same path, built from idPath plus this composable's own method name.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.DealCardContent
import com.ralnotra.compose.ui.components.Badge
import com.ralnotra.compose.ui.components.BadgeSize
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkForegroundPrimary
import com.ralnotra.compose.ui.figmaexport.lightForegroundPrimary
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun DealCard(
    idPath: String,
    modifier: Modifier,
    imageUrl: String,
    lottieAnimationVariant: LottieOverlayAnimationVariant? = null,
    title: String,
    imageDescription: String? = null,
    shouldTintBackground: Boolean = false,
    onClick: (() -> Unit)? = null,
    onViewed: () -> Unit = {},
    overlayMessage: String? = null,
    dealLabelData: DealLabelData? = null,
    stackCount: Int = 1,
    expirationText: String? = null,
) {
    val highlighted = shouldTintBackground
    // A stackCount of 1 or less, including zero or negative, shows one card with no badge; a count
    // of 3 adds the back card and a badge reading "3".
    val badgeCount = stackCount

    // The name of this composable, taken from the enclosing method, forms the last path segment
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If no enclosing method is found, the name is empty and the path is idPath followed by a bare
    // slash.
    val path = "$idPath/$composableName"

    // Starts white, and nothing in this composable changes it while the card is highlighted.
    val cardBackroundColorState = remember { mutableStateOf(Color.White) }
    var cardBackroundColor by cardBackroundColorState
    val isDarkModeState = remember { mutableStateOf(false) }
    val isDarkMode by isDarkModeState
    val isPressed = remember { mutableStateOf(false) }
    // The dark-mode flag only matters for a highlighted card; otherwise the theme's primary
    // foreground is used.
    val titleColor = if (!highlighted) {
        Colors.foregroundPrimary()
    } else {
        if (isDarkMode) Colors.darkForegroundPrimary() else Colors.lightForegroundPrimary()
    }

    // This runs on every composition, so while the card is not highlighted the shared background
    // state is set back to the accent colour each time.
    if (!highlighted) {
        cardBackroundColor = Colors.backgroundAccent()
    }

    // At rest the badge is at full size and opacity; pressed, it shrinks to half size and fades
    // out.
    val badgeScale by animateFloatAsState(targetValue = if (isPressed.value) 0.5f else 1f, animationSpec = tween(150), label = "badgeScaleAnim")
    val badgeAlpha by animateFloatAsState(targetValue = if (isPressed.value) 0f else 1f, animationSpec = tween(150), label = "badgeAlphaAnim")
    // Rotation is in degrees: the back card tilts 2 degrees at rest and 1 when pressed, while its
    // bottom padding moves from the xxlarge spacing to 28 dp.
    val bottomCardRotation by animateFloatAsState(targetValue = if (isPressed.value) 1f else 2f, animationSpec = tween(150), label = "bottomCardRotationAnim")
    val bottomCardBottomPadding by animateDpAsState(targetValue = if (isPressed.value) 28.dp else SpatialSystem.xxlarge.value.dp, animationSpec = tween(150), label = "bottomCardBottomPaddingAnim")

    // Children draw in order, so the back card lies under the main card and the badge sits over
    // both.
    Box(modifier = modifier.wrapContentHeight().fillMaxWidth(), contentAlignment = Alignment.Center) {
        if (badgeCount > 1) {
            // Semantics are cleared on the back card, so accessibility services see only the front
            // card.
            McCard(
                idPath = path,
                modifier = Modifier.align(Alignment.BottomEnd).rotate(bottomCardRotation)
                    .height(200.dp).fillMaxWidth().padding(bottom = bottomCardBottomPadding).clearAndSetSemantics { },
                backgroundColor = cardBackroundColor,
                cornerRadius = Dimensions.cornerRadiusLarge,
            )
        }

        McCard(
            idPath = path,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(bottom = SpatialSystem.xxlarge.value.dp)
                .semantics(mergeDescendants = true) {
                    // The click action, labelled with imageDescription, is added only when onClick
                    // exists; returning true reports the click as handled.
                    if (onClick != null) {
                        this.onClick(label = imageDescription) {
                            onClick.invoke()
                            return@onClick true
                        }
                    }
                },
            backgroundColor = cardBackroundColor,
            cornerRadius = Dimensions.cornerRadiusLarge,
            onClick = onClick,
        ) {
            // Both state objects are passed by reference, so DealCardContent works with the same
            // background colour and dark-mode values that this composable reads.
            DealCardContent(
                onRefresh = onViewed,
                isCompactSize = highlighted,
                backgroundColor = cardBackroundColorState,
                imageState = isDarkModeState,
                testTag = path,
                subtitle = expirationText,
                title = title,
                titleColor = titleColor,
                statusText = overlayMessage,
                illustrationUrl = imageUrl,
                lottieVariant = lottieAnimationVariant,
                imageUrl = imageDescription,
                dealLabel = dealLabelData,
            )
        }

        if (badgeCount > 1) {
            // The badge box is pinned to the top end and inset from the end edge by the medium
            // spacing.
            Box(modifier = Modifier.wrapContentSize().align(Alignment.TopEnd).padding(end = SpatialSystem.medium.value.dp), contentAlignment = Alignment.TopStart) {
                Badge(
                    idPath = path,
                    modifier = Modifier.alpha(badgeAlpha).scale(badgeScale).wrapContentSize(),
                    text = badgeCount.toString(),
                    backgroundColor = Colors.backgroundBrand(),
                    textColor = Colors.uiPaletteGreyscale800(),
                    size = BadgeSize.LARGE,
                )
            }
        }
    }
}
