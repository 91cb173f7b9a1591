/*
 * Draws a rounded, icon-only button for the design system, with colors chosen by a type and
 * padding chosen by a size. The public ButtonIcon composable works out the container, border and
 * ripple colors and a test tag from its inputs. It then provides the ripple color through
 * LocalRippleConfiguration and hands everything to the private ButtonIconContent, which builds the
 * modifier chain and draws the icon. The enabled flag runs through both: it picks disabled colors,
 * drops the click handler and marks the node disabled for accessibility. A preview renders several
 * type and size combinations.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius
import com.ralnotra.gmao.design_assets.Asset
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.dp
import com.ralnotra.gmao.design_assets.Assets
import shared.tooling.McdOnePreview
import shared.tooling.PreviewColumn
import shared.utils.getCustomRippleConfiguration
import shared.utils.simplifyMethodName

/**
 * Namespace for the enums, so callers write ButtonIcon.Size and ButtonIcon.Type beside the
 * composable of the same name.
 */
object ButtonIcon {
    enum class Size { Small, Medium }
    enum class Type { Primary, Secondary, TabBar }
}

/**
 * A rounded icon-only button following the design system spec.
 *
 * The [type] ([ButtonIcon.Type.Primary], [ButtonIcon.Type.Secondary] or
 * [ButtonIcon.Type.TabBar]) selects the container, border and ripple colors;
 * the [size] ([ButtonIcon.Size.Small] or [ButtonIcon.Size.Medium]) selects the icon size.
 *
 * While [enabled], a [selected] button draws the selected border color.
 *
 * The test tag is built from [idPath] followed by the name of this composable.
 */
@Composable
fun ButtonIcon(
    idPath: String,
    icon: Asset,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonIcon.Type,
    size: ButtonIcon.Size,
    enabled: Boolean = true,
    selected: Boolean = false,
    contentDescription: String? = null,
) {
    // The anonymous object's enclosing method yields this composable's name.
    val composableName = object {}.javaClass.enclosingMethod
        ?.name
        ?.simplifyMethodName()
    // If reflection yields no name, the tag still ends with a slash, so idPath "preview" gives
    // "preview/".
    val testTag = "$idPath/${composableName ?: ""}"
    // Size only sets the padding around the icon, not the icon itself, so the two sizes differ by
    // twice the gap between Dimensions.m and Dimensions.xs across each side.
    val iconSize = when (size) {
        ButtonIcon.Size.Small -> Dimensions.xs
        ButtonIcon.Size.Medium -> Dimensions.m
    }

    // Each enabled type has its own fill, and every disabled type shares the disabled button fill;
    // the enabled TabBar fill is made partly see-through by setting its alpha to 0.9.
    val containerColor = when (type) {
        ButtonIcon.Type.Primary -> if (enabled) GalsaVikColors.Fill.Button.primary() else GalsaVikColors.Fill.Button.disabled()
        ButtonIcon.Type.Secondary -> if (enabled) GalsaVikColors.Fill.Button.secondary() else GalsaVikColors.Fill.Button.disabled()
        ButtonIcon.Type.TabBar -> if (enabled) GalsaVikColors.Fill.TabBar.defaultValue().copy(alpha = 0.9f) else GalsaVikColors.Fill.Button.disabled()
    }

    // Branch order matters: the selected border wins only while enabled, so a selected but
    // disabled Secondary button falls through to the disabled fill color. Disabled Primary and
    // Secondary borders match their disabled fill, and TabBar always reaches the else branch
    // whatever its state.
    val borderColor: Color = when {
        selected && enabled -> GalsaVikColors.Border.Common.selected
        type == ButtonIcon.Type.Secondary -> if (enabled) GalsaVikColors.Border.Button.secondary() else GalsaVikColors.Fill.Button.disabled()
        type == ButtonIcon.Type.Primary -> if (enabled) GalsaVikColors.Fill.Button.primary() else GalsaVikColors.Fill.Button.disabled()
        else -> GalsaVikColors.Border.Common.darkModeOnly
    }

    // The ripple color ignores enabled because a disabled button gets no clickable and so never
    // shows a ripple.
    val rippleColor = when (type) {
        ButtonIcon.Type.Primary -> GalsaVikColors.Fill.Button.primaryPressed
        ButtonIcon.Type.Secondary, ButtonIcon.Type.TabBar -> GalsaVikColors.Fill.Button.secondaryPressed
    }

    // Remembered so the same source survives recomposition and keeps tracking presses on the
    // clickable.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(Radius.xxl)

    // The ripple() indication inside ButtonIconContent reads LocalRippleConfiguration, so
    // providing the configuration here is what gives each type its pressed color.
    CompositionLocalProvider(LocalRippleConfiguration provides getCustomRippleConfiguration(rippleColor)) {
        ButtonIconContent(
            modifier = modifier,
            testTag = testTag,
            shape = shape,
            containerColor = containerColor,
            borderColor = borderColor,
            contentDescription = contentDescription,
            icon = icon,
            enabled = enabled,
            interactionSource = interactionSource,
            onClick = onClick,
            iconSize = iconSize,
            type = type
        )
    }
}

@McdOnePreview
@Composable
fun ButtonIconPreview() {
    // Shows Primary and Secondary in both sizes, then a Small Secondary with selected set to show
    // the selected border.
    PreviewColumn {
        ButtonIcon(
            idPath = "preview",
            type = ButtonIcon.Type.Primary,
            size = ButtonIcon.Size.Medium,
            icon = Assets.MonotoneIconsComponents.ArrowLeft,
            contentDescription = "Back",
            onClick = {}
        )
        ButtonIcon(
            idPath = "preview",
            type = ButtonIcon.Type.Secondary,
            size = ButtonIcon.Size.Medium,
            icon = Assets.MonotoneIconsComponents.ArrowLeft,
            contentDescription = "Back",
            onClick = {}
        )
        ButtonIcon(
            idPath = "preview",
            type = ButtonIcon.Type.Primary,
            size = ButtonIcon.Size.Small,
            icon = Assets.MonotoneIconsComponents.ArrowLeft,
            contentDescription = "Back",
            onClick = {}
        )
        ButtonIcon(
            idPath = "preview",
            type = ButtonIcon.Type.Secondary,
            size = ButtonIcon.Size.Small,
            icon = Assets.MonotoneIconsComponents.ArrowLeft,
            contentDescription = "Back",
            onClick = {}
        )
        ButtonIcon(
            idPath = "preview",
            type = ButtonIcon.Type.Secondary,
            size = ButtonIcon.Size.Small,
            selected = true,
            icon = Assets.MonotoneIconsComponents.ExternalLink,
            contentDescription = "Share",
            onClick = {}
        )
    }
}

/**
 * The button's surface: clipped, filled and bordered in [shape], clickable only while [enabled],
 * with the icon centred inside [iconSize] of padding. Only monotone icons on Secondary buttons are
 * tinted, following the enabled state.
 */
@Composable
private fun ButtonIconContent(
    modifier: Modifier,
    testTag: String,
    shape: RoundedCornerShape,
    containerColor: Color,
    borderColor: Color,
    contentDescription: String?,
    icon: Asset,
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    iconSize: Dp,
    type: ButtonIcon.Type,
) {
    // Clip comes before background and clickable so the fill and the press ripple stay inside the
    // rounded shape; the border is drawn after the background, on top of the fill.
    Box(
        modifier = modifier
            .testTag(testTag)
            .clip(shape = shape)
            .background(color = containerColor, shape = shape)
            .border(width = BorderWidth.widthDefaultValue.dp, color = borderColor, shape = shape)
            .semantics {
                role = Role.Button
                // Without a caller description, screen readers get the asset's name instead.
                this.contentDescription = contentDescription ?: icon.name
                // Marks the node disabled for accessibility, matching the clickable being left out
                // below, so taps on a disabled button do nothing.
                if (!enabled) disabled()
            }
            .then(
                if (!enabled) Modifier
                else Modifier.clickable(interactionSource = interactionSource, indication = ripple(), onClick = onClick),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // iconSize is applied as padding on all four sides, so the button grows by twice iconSize
        // around the icon in each direction.
        Box(modifier = Modifier.padding(all = iconSize), contentAlignment = Alignment.Center) {
            // A disabled Secondary monotone icon switches to the disabled text color; every other
            // combination passes Color.Unspecified to toIcon.
            val color = if (icon is Assets.MonotoneIconsComponents && type == ButtonIcon.Type.Secondary) {
                if (enabled) GalsaVikColors.Text.Common.highEmphasis() else GalsaVikColors.Text.Common.disabled()
            } else {
                Color.Unspecified
            }
            // The icon's own size is fixed at GalsaVikDynamicIconObject.icon24 for both button
            // sizes.
            icon.toIcon(modifier = Modifier.size(GalsaVikDynamicIconObject.icon24), tint = color)
        }
    }
}
