package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.utils.extensions.onClick

import shared.utils.simplifyMethodName

/**
 * Minimum height of the bar, and also the fixed height of the animation, so the animation spans
 * the full bar height.
 */
val bagBarHeight = 56.dp

@Composable
fun BagBar(
    idPath: String,
    amount: String,
    accessibilityText: String,
    modifier: Modifier,
    label: String?,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Name of this composable, resolved at runtime, used as the test tag suffix
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Child tags append "/Content", "/Label", "/Icon" and "/Amount" to this path.
    val testTag = "$idPath/$composableName"

    // Remembered so the same source survives recomposition. It is passed with indication = null.
    val interactionSource = remember { MutableInteractionSource() }
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie_add_to_bag.json"))
    // Plays a single pass while enabled. restartOnPlay starts it from the beginning each time
    // enabled turns true again.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = enabled,
        restartOnPlay = true,
        iterations = 1,
    )
    // When disabled, the animation is pinned to its last frame (progress 1) instead of wherever
    // playback stopped.
    val animationProgress = if (enabled) progress else 1f
    BoxWithConstraints(
        modifier = modifier
            .heightIn(min = bagBarHeight)
            .clip(RoundedCornerShape(Dimensions.cornerRadiusXXXLarge))
            .background(Colors.backgroundBrand())
            .onClick(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .clearAndSetSemantics { contentDescription = accessibilityText },
    ) {
        ConstraintLayout(
            modifier = Modifier.testTag(testTag)
        ) {
            // Both children are centered on the same parent. The row is declared later, so it
            // draws over the animation.
            val (addToBagRef, bagRef) = createRefs()

            LottieAnimation(
                composition,
                progress = { animationProgress },
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .constrainAs(addToBagRef) {
                        this.centerTo(parent)
                    }
                    .height(bagBarHeight)
                    .transitionAnchor(AnchorType.AddToBagAnim),
            )

            Row(
                modifier = Modifier
                    .constrainAs(bagRef) {
                        this.centerTo(parent)
                    }
                    .testTag("$testTag/Content")
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null label, only the icon and amount are shown.
                if (label != null) {
                    Text(
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .testTag("$testTag/Label"),
                        text = label,
                        color = Colors.contentInversed,
                        style = typography.buttonM
                    )
                }
                // Decorative, with no description, because the whole bar is described by
                // accessibilityText.
                Image(
                    colorFilter = ColorFilter.tint(Colors.contentInversed),
                    modifier = Modifier
                        .padding(end = Dimensions.paddingSmall)
                        .transitionAnchor(AnchorType.BagBarIcon)
                        .testTag("$testTag/Icon")
                        .size(Dimensions.iconM),
                    painter = painterResource(id = DRAWABLE_ICON_BAG),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier
                        .transitionAnchor(AnchorType.BagBarPriceIcon)
                        .testTag("$testTag/Amount"),
                    text = amount,
                    color = Colors.contentInversed,
                    style = typography.buttonM
                )
            }
        }
    }
}

@McdPreview
@Composable
fun BagBarPreview() {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The escaped dollar makes idPath a literal "$" followed by the preview's resolved name.
    val idPath = "\$$composableName"
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimensions.paddingXLarge),
    ) {
        // Disabled, so the preview shows the final animation frame without playing it.
        BagBar(
            idPath = idPath,
            amount = "2",
            accessibilityText = "",
            modifier = Modifier,
            label = "Checkout now",
            enabled = false,
            onClick = {}
        )
    }
}
