/*
 * Lays out a list row at least 56 dp high. An optional start icon and a text column come first.
 * From the end come a chevron (or a Lottie animation or custom trailing icon), an optional badge
 * and an optional text button, and a divider runs along the bottom. The text column stretches from
 * the start icon, or the row start, to the first trailing element present, so trailing items do
 * not overlap the labels. Taps reach onClick through a background box whose ripple takes
 * pressedColor, while accessibility clicks go through the row's merged semantics.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextButton
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.lottie.McdLottieAnimation
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun ListButtonLargeBase(
    idPath: String,
    modifier: Modifier,
    version: ListButtonVersion,
    highlighted: Boolean = true,
    showIcon: Boolean = true,
    labelOne: String,
    labelTwo: String? = "",
    badgeText: String? = null,
    buttonText: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    pressedColor: Color = Colors.interactiveSecondaryPressed(),
    onClick: () -> Unit,
    startIcon: (@Composable BoxScope.() -> Unit)? = null,
    showChevron: Boolean = true,
    trailingIcon: (@Composable (Modifier, Color) -> Unit)? = null,
    useLottie: Boolean = false,
    hideDivider: Boolean = false,
    labelStyle: Int = 3
) {
    // The enclosing method of this anonymous object is this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Test-tag prefix: idPath, a slash and this composable's name, or idPath and a slash when the
    // name is missing.
    val valueWithDefaultName = "$idPath/${composableName ?: ""}"
    // Clipped to a circle shape, which also clips the ripple and any content reaching the ends.
    ConstraintLayout(
        modifier = modifier
            .clip(shape = CircleShape)
            .semantics(mergeDescendants = true) {
                // The accessibility click calls onClick regardless of highlighted, which gates
                // only touch clicks on the background box.
                this.onClick {
                    onClick()
                    true
                }
            }
            .testTag(tag = valueWithDefaultName)
            .heightIn(min = 56.dp)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        val (startRef, columnRef, chevronRef, dividerRef, badgeRef, contentRef, buttonRef) = createRefs()

        // The ripple configuration is provided only to the background box, so only its ripple
        // takes pressedColor.
        CompositionLocalProvider(LocalRippleConfiguration provides getCustomRippleConfiguration(pressedColor)) {
            // An empty box filling the row behind the other children. It carries the touch click
            // and ripple, and with highlighted false it takes no taps.
            Box(
                modifier = Modifier
                    .constrainAs(contentRef) {
                        linkTo(parent.start, parent.top, parent.end, parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        enabled = highlighted,
                        onClick = onClick
                    )
            )
        }

        // The element the column's end attaches to, nearest first: the button if present, else the
        // badge, else the chevron. null links the column to the row's end. Example: a badge with
        // no button makes the column end at the badge's start.
        val columnStartConstraint = when {
            buttonText != null -> buttonRef.start
            badgeText != null -> badgeRef.start
            showChevron -> chevronRef.start
            else -> null
        }

        // Top and bottom are both linked and the height fills the constraints, so the column spans
        // the row's full height and its text starts at the top.
        Column(
            modifier = Modifier
                .constrainAs(columnRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    if (startIcon != null) {
                        start.linkTo(startRef.end)
                    } else {
                        start.linkTo(parent.start)
                    }
                    if (columnStartConstraint != null) {
                        end.linkTo(columnStartConstraint)
                    } else {
                        end.linkTo(parent.end)
                    }
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SINGLE_LABEL shows only labelOne. Any other version shows labelOne as a headline
            // over labelTwo, which becomes empty text when null.
            if (version == ListButtonVersion.SINGLE_LABEL) {
                TextButton(
                    idPath = valueWithDefaultName,
                    text = labelOne,
                )
            } else {
                Headline4(
                    idPath = valueWithDefaultName,
                    text = labelOne,
                    color = Colors.foregroundPrimary(),
                )

                TextMediumRegular(
                    idPath = valueWithDefaultName,
                    text = labelTwo.orEmpty(),
                    color = Colors.foregroundSecondary()
                )
            }
        }

        if (startIcon != null){
            // The start icon is held in an xxlarge square at the top start, with its semantics
            // cleared.
            Box(
                modifier = Modifier.clearAndSetSemantics {} // -> this will make sure nothing is displayed in SemanticTree
                    .size(SpatialSystem.xxlarge.value.dp)
                    .constrainAs(startRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                startIcon()
            }
        }

        if (badgeText != null){
            // The badge sits at the top, just before the chevron when one is shown, otherwise at
            // the row's end.
            Badge(
                idPath = valueWithDefaultName,
                modifier = Modifier.constrainAs(badgeRef) {
                    top.linkTo(parent.top)

                    if (showChevron){
                        end.linkTo(chevronRef.start)
                    }else{
                        end.linkTo(parent.end)
                    }
                    width = Dimension.wrapContent
                },
                text = badgeText
            )
        }

        if (buttonText != null){
            // The text button ends at the badge, then the chevron, then the row's end, whichever
            // exists first, following the same order as columnStartConstraint.
            TextButton(
                modifier = Modifier.constrainAs(buttonRef) {
                    top.linkTo(parent.top)
                    if (badgeText!=null) {
                        end.linkTo(badgeRef.start)
                    }else if (showChevron){
                        end.linkTo(chevronRef.start)
                    }else{
                        end.linkTo(parent.end)
                    }
                },
                idPath = valueWithDefaultName,
                text = buttonText
            )
        }

        if (showChevron) {
            // showIcon false leaves the tint unspecified. Otherwise, highlighted rows get the
            // primary color and the rest get the tertiary one.
            val chevronColor = when {
                !showIcon -> Color.Unspecified
                highlighted -> Colors.foregroundPrimary()
                else -> Colors.foregroundTertiary()
            }
            if (useLottie) {
                // The Lottie animation takes the chevron's ref and constraints, so the column and
                // badge link to it the same way. It ignores trailingIcon and chevronColor.
                McdLottieAnimation(
                    idPath = idPath,
                    modifier = Modifier
                        .size(SpatialSystem.xxxlarge.value.dp)
                        .constrainAs(chevronRef) { end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    isPlaying = true,
                    variant = LottieAnimationVariant.LOTTIE_CIRCLE_MEDIUM
                )
            } else {
                // Cleared semantics keep the chevron out of the row's merged description.
                val chevronModifier = Modifier
                    .clearAndSetSemantics {} // -> this will make sure nothing is displayed in SemanticTree
                    .size(SpatialSystem.xxxlarge.value.dp)
                    .constrainAs(chevronRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                // A custom trailing icon receives this same modifier, with its size, constraints
                // and cleared semantics, plus the computed tint.
                if (trailingIcon != null) {
                    trailingIcon(
                        chevronModifier,
                        chevronColor
                    )
                } else {
                    Icons.IcChevronRightDefault32(
                        modifier = chevronModifier,
                        tint = chevronColor
                    )
                }
            }
        }

        if (hideDivider.not()) {
            // Pinned to the bottom across the full row width.
            McDivider(
                modifier = Modifier.constrainAs(dividerRef) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        }
    }
}
