/*
 * Draws a rounded, brand-coloured bar, at least bagBarHeight tall, that runs onClick when tapped.
 * It shows a label and a chevron at the start, and an add-to-bag animation with an amount badge at
 * the end. The bar, the label and the badge share one test tag built from idPath and the
 * composable's resolved name. The animation plays once each time enabled becomes true and stays on
 * its last frame while disabled. The preview renders a single disabled bar.
 */
package com.ralnotra.compose.ui.figmacomponents

import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.components.text.TextButton
import com.ralnotra.compose.ui.components.BadgeSize
import com.ralnotra.compose.ui.components.Badge
import com.airbnb.lottie.RenderMode
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundBrand

import shared.utils.simplifyMethodName

/**
 * Minimum height of the bar, applied through heightIn, so taller content can still make the bar
 * grow.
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
    // If the name cannot be resolved, the tag still ends with a slash, for example "checkout/".
    val testTag = "$idPath/$composableName"

    // Remembered so the same source survives recomposition; clickable gets it with a null
    // indication, so a tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Loaded from the app's assets; the animation below stays empty until the composition is
    // ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie_add_to_bag.json"))
    // Runs one pass while enabled is true, and restartOnPlay starts that pass from the first frame
    // again each time enabled turns back on.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = enabled,
        restartOnPlay = true,
        iterations = 1,
    )
    // Pinning progress to 1f when disabled shows the finished frame instead of wherever playback
    // stopped.
    val animationProgress = if (enabled) progress else 1f
    // BoxWithConstraints supplies maxWidth for labelWidth, and clearAndSetSemantics replaces the
    // children's semantics with accessibilityText alone.
    BoxWithConstraints(
        modifier = modifier
            .heightIn(min = bagBarHeight)
            .clip(RoundedCornerShape(Dimensions.cornerRadiusXXXLarge))
            .background(Colors.backgroundBrand())
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .clearAndSetSemantics { contentDescription = accessibilityText }
            .testTag(testTag),
    ) {
        // As the compiled bag bar lays it out (com/ComposeContentLambda7 case 0): the label and a
        // chevron from the start, the add-to-bag animation with the amount badge at the end. The
        // label gets the width left beside the icon, the paddings and the animation.
        val labelWidth = maxWidth - (Dimensions.iconSizeSmall + Dimensions.paddingXXLarge * 2 + Dimensions.minTouchArea)
        // matchParentSize sizes the Row to the box after the other children are measured, so the
        // label never makes the bar larger.
        Row(
            modifier = Modifier
                .matchParentSize()
                .padding(start = Dimensions.paddingXXLarge),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null label shows as empty text; with a 320.dp bar and 112.dp of subtracted sizes,
            // the label may take up to 208.dp before the chevron.
            TextButton(
                testTag,
                Modifier
                    .widthIn(0.dp, labelWidth)
                    .padding(end = Dimensions.paddingXSmall),
                label ?: "",
                Colors.foregroundColorOnBrand(),
            )
            // Sits right after the label, so its position follows the label's width rather than a
            // fixed spot.
            Icons.IcChevronRightDefault32(
                modifier = Modifier.size(Dimensions.iconSizeSmall),
                tint = Colors.foregroundColorOnBrand(),
            )
        }
        // Overlays the Row at the vertical centre of the end edge, inset by paddingLarge.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Dimensions.paddingLarge),
            contentAlignment = Alignment.TopEnd,
        ) {
            // Progress is read through a lambda, so frame changes reach drawing without passing a
            // new value in; the view is one minimum touch area square.
            LottieAnimation(
                composition,
                progress = { animationProgress },
                modifier = Modifier.size(Dimensions.minTouchArea),
                renderMode = RenderMode.SOFTWARE,
            )
            // Aligned TopStart against the box's TopEnd default, the badge sits over the
            // animation's upper-left corner, pushed down by paddingXSmall.
            Badge(
                testTag,
                Modifier
                    .padding(top = Dimensions.paddingXSmall)
                    .wrapContentSize()
                    .align(Alignment.TopStart),
                amount,
                size = BadgeSize.SMALL,
                animated = false,
            )
        }
    }
}

/**
 * enabled is false here, so the preview shows the animation's final frame rather than playing it.
 */
@McdPreview
@Composable
fun BagBarPreview() {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // The backslash escapes the dollar sign, so idPath is a literal "$" followed by the preview's
    // name.
    val idPath = "\$$composableName"
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimensions.paddingXLarge),
    ) {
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
