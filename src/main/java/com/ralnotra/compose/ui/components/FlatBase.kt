/*
 * Draws a full-width, shape-clipped button that shows either a one-line centered label or a
 * spinning loader, with colors picked by a two-way version and by the enabled flag. All colors are
 * computed first, then one modifier chain carries the padding, test tag, clip, border and
 * background, with semantics added on top so the button reads as a single Button node. Inside a
 * ConstraintLayout, a clickable box stretched over the whole parent handles taps and the ripple,
 * and the content drawn over it has its own semantics cleared. The remembered interaction source
 * feeds the ripple, whose pressed color depends on the version.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundBrand
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.interactivePrimaryDisabled
import com.ralnotra.compose.ui.theme.interactivePrimaryPressed
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.theme.strokePrimary
import com.ralnotra.compose.ui.theme.strokeSecondary
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import com.telnevel.figma.tokens.android.tokens.AppTypography
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
fun FlatBase(
    idPath: String,
    modifier: Modifier,
    version: ComponentVersion,
    enabled: Boolean = true,
    loading: Boolean = false,
    label: String,
    onClick: (() -> Unit)? = null,
    selected: Boolean = false,
    description: String? = null,
    shape: Shape = CircleShape,
) {
    // The anonymous object's enclosing method yields this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // Joins idPath and the simplified name with a slash; if the name can't be found the tag ends
    // in a bare slash, so idPath "cart" gives "cart/".
    val globalTestTag = "$idPath/${composableName ?: ""}"
    // remember keeps one interaction source across recompositions, so the press state that drives
    // the ripple isn't lost on redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // Both versions show disabled text as the same token color at 0.6 alpha rather than as a
    // separate disabled token.
    val foregroundColor: Color = when (version) {
        ComponentVersion.PRIMARY -> {
            if (enabled) Colors.foregroundColorOnBrand() else Colors.foregroundColorOnBrand().copy(alpha = 0.6f)
        }

        ComponentVersion.SECONDARY -> {
            if (enabled) Colors.foregroundPrimary() else Colors.foregroundPrimary().copy(alpha = 0.6f)
        }
    }
    val containerColor: Color = when (version) {
        ComponentVersion.PRIMARY -> Colors.backgroundBrand()
        ComponentVersion.SECONDARY -> Colors.backgroundSecondary()
    }
    // For SECONDARY the disabled fill equals the enabled one, so only the 0.6-alpha text and the
    // border show that it is disabled.
    val containerDisabledColor: Color = when (version) {
        ComponentVersion.PRIMARY -> Colors.interactivePrimaryDisabled()
        ComponentVersion.SECONDARY -> Colors.backgroundSecondary()
    }
    val containerColorUsed: Color = if (enabled) containerColor else containerDisabledColor
    val pressedColor: Color = when (version) {
        ComponentVersion.PRIMARY -> Colors.interactivePrimaryPressed()
        ComponentVersion.SECONDARY -> Colors.interactiveSecondaryPressed()
    }
    // Branch order matters: the first branch takes every PRIMARY and the second takes a disabled
    // SECONDARY, so only an enabled SECONDARY gets strokeSecondary.
    val borderColor: Color =
        when {
            version == ComponentVersion.PRIMARY -> Colors.strokePrimary()
            version == ComponentVersion.SECONDARY && !enabled -> Colors.strokePrimary()
            else -> Colors.strokeSecondary()
        }
    // Spacing comes from the token system's raw values turned into dp, so a token change resizes
    // the button.
    val verticalDynamicDistanceUsed = SpatialSystem.small.value.dp
    val horizontalStaticDistanceUsed = SpatialSystem.medium.value.dp
    // The 12dp vertical padding comes before clip, border and background, so it adds uncolored
    // space outside the visible shape. Clip comes before background, so the fill follows the
    // shape. The caller's modifier is not in this chain; it goes on the outer Box.
    val buttonModifier: Modifier =
        Modifier
            .padding(
                vertical = 12.dp
            )
            .testTag(globalTestTag)
            .clip(shape = shape)
            .border(
                width = Dimensions.strokeWidth,
                color = borderColor,
                shape = shape,
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = containerColorUsed
            )
    // mergeDescendants gathers the button into one accessibility node that screen readers treat as
    // a single element.
    val semanticsModifier: Modifier =
        buttonModifier.semantics(mergeDescendants = true) {
            // Marked disabled only when not loading and either disabled or enabled with a null
            // onClick. For example, enabled=true, onClick=null, loading=false gives disabled.
            // While loading the node is never marked disabled. In the other branch, selected is
            // written only when true.
            when {
                ((onClick == null && enabled) || !enabled) && !loading -> disabled()
                else -> if (selected) this.selected = selected
            }
            this.role = Role.Button
            // While loading no description is set, so the node keeps only its role and any
            // selected state. Otherwise description takes precedence over label.
            if (!loading) contentDescription = description ?: label
        }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(
            modifier = semanticsModifier
        ) {
            val (clickArea, content, leadingReference, trailingReference) = createRefs()
            // The ripple configuration is provided only around the click area, so the version's
            // pressed color applies just to that box's ripple.
            CompositionLocalProvider(
                LocalRippleConfiguration provides getCustomRippleConfiguration(pressedColor)
            ) {
                // All four edges are linked to the parent with fillToConstraints, so this box
                // covers the whole button surface. The content laid out after it has no click
                // handler of its own.
                Box(
                    modifier =
                        Modifier
                            .constrainAs(ref = clickArea) {
                                // Tapping runs onClick only when enabled. A null onClick still
                                // gets a ripple but runs nothing, and a loading button stays
                                // clickable if it is enabled.
                                linkTo(
                                    start = parent.start,
                                    top = parent.top,
                                    end = parent.end,
                                    bottom = parent.bottom
                                )
                                width = Dimension.fillToConstraints
                                height = Dimension.fillToConstraints
                            }
                            .clickable(
                                interactionSource = interactionSource,
                                indication = ripple(),
                                enabled = enabled,
                                onClick = { onClick?.invoke() }
                            )
                )
            }
            // The content is centered with a 64dp minimum height and token padding. Its semantics
            // are cleared so the label isn't announced twice next to the outer node's description.
            ConstraintLayout(
                modifier =
                    Modifier
                        .clearAndSetSemantics {}
                        .heightIn(min = 64.dp)
                        .padding(
                            horizontal = horizontalStaticDistanceUsed,
                            vertical = verticalDynamicDistanceUsed
                        )
                        .constrainAs(
                            ref = content,
                            constrainBlock = { centerTo(parent) }
                        )
            ) {
                val (spinnerLoading, labelReference) = createRefs()
                // Loading replaces the label entirely with a spinner of the xxlarge token size.
                // The spinner gets the same test tag as the button.
                when (loading) {
                    true -> {
                        LottieSpinningLoaderView(
                            globalTestTag,
                            Modifier
                                .clearAndSetSemantics {}
                                .size(SpatialSystem.xxlarge.value.dp)
                                .constrainAs(ref = spinnerLoading, constrainBlock = { centerTo(parent) })
                        )
                    }

                    else -> {
                        // The label is clipped to one line and centered, using the
                        // enabled-dependent foreground color and the button typography.
                        Text(
                            text = label,
                            modifier =
                                Modifier
                                    .clearAndSetSemantics {}
                                    .constrainAs(
                                        ref = labelReference,
                                        constrainBlock = { centerTo(parent) }
                                    ),
                            color = foregroundColor,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = AppTypography.button
                        )
                    }
                }
            }
        }
    }
}
