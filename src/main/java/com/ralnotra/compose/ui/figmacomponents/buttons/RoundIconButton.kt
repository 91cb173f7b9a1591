/*
 * Draws circular icon buttons. Each public variant fixes a background colour and a ripple colour,
 * then calls RoundIconButton. RoundIconButton turns the two size enums into a circle diameter and
 * an icon box size, adds optional shadow and border modifiers, and supplies a ripple configuration
 * that the private RoundIconButtonContent uses when it draws the clickable circle. Each variant
 * first appends its own simplified method name to the caller's id path, and RoundIconButton then
 * appends its own name, so the default test tag is a slash-joined chain of names. The preview
 * helper picks a variant by its string name.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.backgroundInverted
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.theme.interactivePrimaryPressed
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.theme.strokePrimary
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Base button that all variants delegate to. size and iconSize are independent, so any pairing is
 * allowed. With the defaults MEDIUM/MEDIUM the circle is SpatialSystem.xxxlarge across and the
 * icon box is xxlarge. liveRegion and borderColor are reachable only through this function,
 * because the variants never pass them.
 */
@Composable
public fun RoundIconButton(
    idPath: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Colors.backgroundSecondary(),
    rippleColor: Color = Colors.interactiveSecondaryPressed(),
    borderColor: Color = Colors.strokePrimary(),
    hasBorder: Boolean = false,
    hasShadow: Boolean = false,
    size: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    iconSize: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    onClick: (() -> Unit)? = null,
    testTag: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    liveRegion: LiveRegionMode? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // SMALL and MEDIUM take their diameter from spatial tokens, while LARGE and XLARGE use fixed
    // dp values. Adding an enum entry forces a new branch here and in contentSize, because both
    // when expressions are exhaustive.
    val diameter = when (size) {
        RoundIconButtonSize.SMALL -> SpatialSystem.xxlarge.value.dp
        RoundIconButtonSize.MEDIUM -> SpatialSystem.xxxlarge.value.dp
        RoundIconButtonSize.LARGE -> 44.dp
        RoundIconButtonSize.XLARGE -> 56.dp
    }

    // Each icon size equals the diameter of the next smaller button. For example, iconSize XLARGE
    // gives 44.dp, which is the LARGE diameter, and LARGE gives xxxlarge, which is the MEDIUM
    // diameter. So a matching size and iconSize leave a margin of one step around the icon.
    val contentSize = when (iconSize) {
        RoundIconButtonSize.SMALL -> SpatialSystem.xlarge.value.dp
        RoundIconButtonSize.MEDIUM -> SpatialSystem.xxlarge.value.dp
        RoundIconButtonSize.LARGE -> SpatialSystem.xxxlarge.value.dp
        RoundIconButtonSize.XLARGE -> 44.dp
    }

    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // For example, idPath "Home" becomes "Home/" plus this function's simplified name. If
    // reflection finds no enclosing method, the name is empty and the id ends in a bare slash. The
    // id is used only as the test tag fallback when testTag is null.
    val id = "$idPath/$composableName"
    // Shadow and border are appended after the caller's modifier, so caller padding or offsets
    // wrap around them. Both come before the clip in RoundIconButtonContent, so that clip cuts
    // neither of them; it only affects the background, ripple and content that follow it.
    var updatedModifier = modifier
    if (hasShadow) {
        updatedModifier = updatedModifier.then(
            Modifier.shadow(
                elevation = SpatialSystem.xsmall.value.dp,
                shape = CircleShape,
            )
        )
    }
    // The configuration is built from rippleColor on every composition and reaches the ripple()
    // call in RoundIconButtonContent through LocalRippleConfiguration, provided below.
    val customRippleConfig = getCustomRippleConfiguration(rippleColor)

    if (hasBorder) {
        updatedModifier = updatedModifier.then(
            Modifier.border(
                Dimensions.strokeWidth,
                borderColor,
                CircleShape,
            )
        )
    }
    // The provider wraps the whole content call, so the caller's content lambda also sees this
    // ripple configuration.
    CompositionLocalProvider(LocalRippleConfiguration provides customRippleConfig) {
        RoundIconButtonContent(
            modifier = updatedModifier,
            size = diameter,
            backgroundColor = backgroundColor,
            onClick = onClick,
            interactionSource = interactionSource,
            liveRegion = liveRegion,
            testTag = testTag,
            id = id,
            contentSize = contentSize,
            content = content,
        )
    }
}

/**
 * The button itself: a clipped circle of [size] in [backgroundColor], clickable when [onClick] is
 * given, merged into one accessibility node, with [content] centred at [contentSize].
 */
@Composable
private fun RoundIconButtonContent(
    modifier: Modifier,
    size: Dp,
    backgroundColor: Color,
    onClick: (() -> Unit)?,
    interactionSource: MutableInteractionSource,
    liveRegion: LiveRegionMode?,
    testTag: String?,
    id: String,
    contentSize: Dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // Without onClick no clickable is added, so there is no ripple, no click semantics and no
    // press events on interactionSource. The circle then only draws.
    val clickModifier = if (onClick != null) Modifier.clickable(interactionSource, ripple(), onClick = onClick) else Modifier
    // The order matters. The size is fixed first, then the clip makes the background and the
    // ripple from clickable round. mergeDescendants folds the children's remaining semantics into
    // this single button node, and a live region is set only when liveRegion is non-null.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor)
            .then(clickModifier)
            .semantics(mergeDescendants = true) { liveRegion?.let { this.liveRegion = it } },
    ) {
        // The test tag sits to the left of clearAndSetSemantics, so the tag stays on this node
        // while any semantics that the icon content declares are discarded. The icon box is
        // contentSize, centred in the circle, and the content lambda receives this inner BoxScope.
        Box(
            modifier = Modifier
                .testTag(testTag ?: id)
                .clearAndSetSemantics {}
                .size(contentSize)
                .align(Alignment.Center),
            content = content,
        )
    }
}

/**
 * Inverted variant: inverted background with a foregroundSecondary ripple. With idPath "Home" the
 * final default tag becomes "Home/", then this name, then "/" and RoundIconButton's name.
 */
@Composable
public fun RoundIconButtonInverted(
    idPath: String,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    hasShadow: Boolean = false,
    size: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    iconSize: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    onClick: (() -> Unit)? = null,
    testTag: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val id = "$idPath/$composableName"
    RoundIconButton(
        idPath = id,
        modifier = modifier,
        backgroundColor = Colors.backgroundInverted(),
        rippleColor = Colors.foregroundSecondary(),
        hasBorder = hasBorder,
        hasShadow = hasShadow,
        size = size,
        iconSize = iconSize,
        onClick = onClick,
        testTag = testTag,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Primary variant: brand background with the primary pressed ripple colour. All other options pass
 * straight through, and border colour and live region keep RoundIconButton's defaults.
 */
@Composable
public fun RoundIconButtonPrimary(
    idPath: String,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    hasShadow: Boolean = false,
    size: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    iconSize: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    onClick: (() -> Unit)? = null,
    testTag: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val id = "$idPath/$composableName"
    RoundIconButton(
        idPath = id,
        modifier = modifier,
        backgroundColor = Colors.backgroundBrand(),
        rippleColor = Colors.interactivePrimaryPressed(),
        hasBorder = hasBorder,
        hasShadow = hasShadow,
        size = size,
        iconSize = iconSize,
        onClick = onClick,
        testTag = testTag,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Quaternary variant: accent background at 70 percent alpha with the secondary pressed ripple. It
 * is the only variant that accepts a contentDescription.
 */
@Composable
public fun RoundIconButtonQuaternary(
    idPath: String,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    hasShadow: Boolean = false,
    size: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    iconSize: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    onClick: (() -> Unit)? = null,
    testTag: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentDescription: String? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val id = "$idPath/$composableName"
    // The description is attached to the caller's modifier, which ends up on the outer merged
    // node, so screen readers announce it for the whole button. When it is null, no description is
    // set.
    RoundIconButton(
        idPath = id,
        modifier = modifier.semantics { contentDescription?.let { this.contentDescription = it } },
        backgroundColor = Colors.backgroundAccent()
            .copy(alpha = 0.7f),
        rippleColor = Colors.interactiveSecondaryPressed(),
        hasBorder = hasBorder,
        hasShadow = hasShadow,
        size = size,
        iconSize = iconSize,
        onClick = onClick,
        testTag = testTag,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Secondary variant: it uses the same background and ripple colours as RoundIconButton's defaults,
 * so the only visible difference from calling the base directly is the extra id path segment.
 */
@Composable
public fun RoundIconButtonSecondary(
    idPath: String,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    hasShadow: Boolean = false,
    size: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    iconSize: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    onClick: (() -> Unit)? = null,
    testTag: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val id = "$idPath/$composableName"
    RoundIconButton(
        idPath = id,
        modifier = modifier,
        backgroundColor = Colors.backgroundSecondary(),
        rippleColor = Colors.interactiveSecondaryPressed(),
        hasBorder = hasBorder,
        hasShadow = hasShadow,
        size = size,
        iconSize = iconSize,
        onClick = onClick,
        testTag = testTag,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Tertiary variant: tertiary background with a foregroundTertiary ripple, otherwise a plain
 * pass-through to RoundIconButton.
 */
@Composable
public fun RoundIconButtonTertiary(
    idPath: String,
    modifier: Modifier = Modifier,
    hasBorder: Boolean = false,
    hasShadow: Boolean = false,
    size: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    iconSize: RoundIconButtonSize = RoundIconButtonSize.MEDIUM,
    onClick: (() -> Unit)? = null,
    testTag: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.() -> Unit,
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val id = "$idPath/$composableName"
    RoundIconButton(
        idPath = id,
        modifier = modifier,
        backgroundColor = Colors.backgroundTertiary(),
        rippleColor = Colors.foregroundTertiary(),
        hasBorder = hasBorder,
        hasShadow = hasShadow,
        size = size,
        iconSize = iconSize,
        onClick = onClick,
        testTag = testTag,
        interactionSource = interactionSource,
        content = content,
    )
}

/**
 * Preview helper that renders one variant chosen by its exact function name. Every branch passes
 * an empty onClick, so the button is clickable and shows its ripple. Every branch also passes the
 * test tag "Clear", which replaces the id chain, and empty content, so only the circle is drawn.
 */
@Composable
private fun PreviewRoundIconButton(
    variant: String,
    modifier: Modifier,
    size: RoundIconButtonSize,
    iconSize: RoundIconButtonSize,
    hasShadow: Boolean,
    hasBorder: Boolean,
) {
    // Name of this composable, used as the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // A variant string that matches no branch renders nothing, because the when has no else.
    when (variant) {
        "RoundIconButtonSecondary" -> {
            RoundIconButtonSecondary(
                idPath = composableName,
                modifier = modifier,
                hasBorder = hasBorder,
                hasShadow = hasShadow,
                size = size,
                iconSize = iconSize,
                onClick = {},
                testTag = "Clear",
                content = {
                },
            )
        }
        "RoundIconButtonQuaternary" -> {
            RoundIconButtonQuaternary(
                idPath = composableName,
                modifier = modifier,
                hasBorder = hasBorder,
                hasShadow = hasShadow,
                size = size,
                iconSize = iconSize,
                onClick = {},
                testTag = "Clear",
                content = {
                },
            )
        }
        "RoundIconButtonTertiary" -> {
            RoundIconButtonTertiary(
                idPath = composableName,
                modifier = modifier,
                hasBorder = hasBorder,
                hasShadow = hasShadow,
                size = size,
                iconSize = iconSize,
                onClick = {},
                testTag = "Clear",
                content = {
                },
            )
        }
        "RoundIconButtonPrimary" -> {
            RoundIconButtonPrimary(
                idPath = composableName,
                modifier = modifier,
                hasBorder = hasBorder,
                hasShadow = hasShadow,
                size = size,
                iconSize = iconSize,
                onClick = {},
                testTag = "Clear",
                content = {
                },
            )
        }
        "RoundIconButtonInverted" -> {
            RoundIconButtonInverted(
                idPath = composableName,
                modifier = modifier,
                hasBorder = hasBorder,
                hasShadow = hasShadow,
                size = size,
                iconSize = iconSize,
                onClick = {},
                testTag = "Clear",
                content = {
                },
            )
        }
    }
}
