/*
 * Draws a full-width rounded button whose colors, border, paddings, icon size and text style all
 * come from a ButtonDefaults.Style. ButtonDefault uses a ConstraintLayout to stack two layers: a
 * clickable box, given its own ripple color, and above it a content row. The row holds up to two
 * SideIcon slots, and between them either a progress spinner or the centered label. The preview
 * functions pass the three sizes of one style family to GetPreviewButtonTabs. That function shows
 * each size in a tab through ButtonDefaultVariantShowcase.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.Radius
import com.ralnotra.gmao.design_assets.Assets
import shared.tooling.McdOnePreview
import shared.tooling.PreviewTabs
import shared.utils.getCustomRippleConfiguration
import shared.utils.simplifyMethodName

/**
 * The caller's modifier applies only to the outer Box. The inner surface always fills the width it
 * is given and wraps its height, so width limits must come from the caller's modifier. Label,
 * description, enabled, loading and onClick all go to the clickable layer, while enabled and
 * loading also pick the colors and contents of the visible row.
 */
@Composable
fun ButtonDefault(
    idPath: String,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonDefaults.Style = ButtonDefaults.Primary.Medium,
    placement: ButtonDefaults.IconPlacement = ButtonDefaults.IconPlacement.None,
    components: Assets.MonotoneIconsComponents? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    description: String? = null,
) {
    // Metrics are read once and reused for the content padding and the label text style.
    val metrics = style.metrics()
    val vPad = metrics.verticalPadding
    val hPad = metrics.horizontalPadding

    // The test tag is the id path followed by the simplified name of this composable.
    val composableName =
        object {}.javaClass.enclosingMethod
            ?.name
            ?.simplifyMethodName()
            .orEmpty()
    // For example, idPath "test" gives "test/" followed by the simplified name. If the enclosing
    // method cannot be found, the name part is empty and the tag is just "test/".
    val componentName = "$idPath/$composableName"
    val bgColor = style.containerColor(enabled)
    val cornerRadius = RoundedCornerShape(Radius.xxl)
    // The background and the border use the same rounded shape. The clip comes before the border,
    // so children drawn inside the surface, including the ripple, stay within the rounded corners.
    val wrapHeight =
        Modifier
            .testTag(componentName)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(bgColor, cornerRadius)
            .clip(cornerRadius)
            .border(1.dp, style.borderColor(enabled), cornerRadius)

    Box(
        modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        ConstraintLayout(
            modifier = wrapHeight,
        ) {
            // One reference positions the clickable touch layer and the other positions the
            // visible content.
            val (clickableBox, content) = createRefs()

            // The custom ripple color from style.pressedColor() is provided only around the
            // clickable box, so it affects just that layer's press feedback.
            CompositionLocalProvider(
                LocalRippleConfiguration provides getCustomRippleConfiguration(style.pressedColor()),
            ) {
                ConstrainedClickableBox(
                    scope = this@ConstraintLayout,
                    description = description,
                    enabled = enabled,
                    loading = loading,
                    onClick = onClick,
                    constraintRef = clickableBox,
                    label = label,
                )
            }

            // Visible content sits on top of the clickable area; its semantics are cleared.
            Box(
                modifier =
                    Modifier
                        .clearAndSetSemantics {}
                        .padding(horizontal = hPad, vertical = vPad)
                        .constrainAs(content) {
                            // Linking to all four parent edges centers the padded content inside
                            // the surface.
                            linkTo(parent.start, parent.top, parent.end, parent.bottom)
                        },
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Loading hides both icons; otherwise the placement shows at most one.
                    val showLeadingIcon = !loading && placement == ButtonDefaults.IconPlacement.Leading
                    val showTrailingIcon = !loading && placement == ButtonDefaults.IconPlacement.Trailing
                    // showIcon is true only when loading is false and placement is Leading or
                    // Trailing. With None, or while loading, no icon slot is drawn.
                    val showIcon = showLeadingIcon || showTrailingIcon
                    // Both slots are drawn whenever showIcon is true, but only one gets its icon.
                    // With Trailing, this first call gets false and draws an empty slot of icon
                    // size, which balances the trailing icon so the label stays centered.
                    if (showIcon) SideIcon(showLeadingIcon, components, style, enabled)
                    if (loading) {
                        // weight(1f) lets the spinner's box take all the width left in the row, so
                        // the spinner sits in the middle of the button.
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(Dimensions.l),
                                color = style.iconColor(enabled),
                                strokeWidth = 2.dp,
                            )
                        }
                    } else {
                        // The xs padding on each side is applied before the weight, so it is taken
                        // out of the label's weighted slot rather than added to it.
                        Box(
                            modifier = Modifier.padding(horizontal = Dimensions.xs).weight(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The label fills its slot and is centered, and it wraps onto as many
                            // lines as it needs instead of being truncated.
                            Text(
                                text = label,
                                modifier = Modifier.fillMaxWidth(),
                                color = style.textColor(enabled),
                                textAlign = TextAlign.Center,
                                maxLines = Int.MAX_VALUE,
                                style = metrics.textStyle,
                            )
                        }
                    }
                    // This mirrors the leading call: with Leading placement it gets false and
                    // leaves an empty slot on the right.
                    if (showIcon) SideIcon(showTrailingIcon, components, style, enabled)
                }
            }
        }
    }
}

/**
 * Each preview shows the Medium, Small and ExtraSmall variants of one style family.
 */
@McdOnePreview
@Composable
fun ButtonDefaultPreview() =
    GetPreviewButtonTabs(
        ButtonDefaults.Primary.Medium,
        ButtonDefaults.Primary.Small,
        ButtonDefaults.Primary.ExtraSmall,
    )

@McdOnePreview
@Composable
fun ButtonDefaultPreviewDestructive() =
    GetPreviewButtonTabs(
        ButtonDefaults.Destructive.Medium,
        ButtonDefaults.Destructive.Small,
        ButtonDefaults.Destructive.ExtraSmall,
    )

@McdOnePreview
@Composable
fun ButtonDefaultPreviewSecondary() =
    GetPreviewButtonTabs(
        ButtonDefaults.Secondary.Medium,
        ButtonDefaults.Secondary.Small,
        ButtonDefaults.Secondary.ExtraSmall,
    )

@McdOnePreview
@Composable
fun ButtonDefaultPreviewTabBar() =
    GetPreviewButtonTabs(
        ButtonDefaults.TabBar.Medium,
        ButtonDefaults.TabBar.Small,
        ButtonDefaults.TabBar.ExtraSmall,
    )

/**
 * The three styles map in order to the tab titles Medium, Small and Extra Small.
 */
@Composable
fun GetPreviewButtonTabs(
    medium: ButtonDefaults.Style,
    small: ButtonDefaults.Style,
    extraSmall: ButtonDefaults.Style,
) {
    PreviewTabs(
        listOf("Medium", "Small", "Extra Small"),
    ) {
        // The tab index picks the style; an index other than 0, 1 or 2 renders nothing.
        when (it) {
            0 -> ButtonDefaultVariantShowcase(medium, "test")
            1 -> ButtonDefaultVariantShowcase(small, "test")
            2 -> ButtonDefaultVariantShowcase(extraSmall, "test")
        }
    }
}

/**
 * Renders one style in six states, spaced 20 dp apart: enabled, loading, disabled, long wrapping
 * text, trailing icon and leading icon.
 */
@Composable
fun ButtonDefaultVariantShowcase(
    style: ButtonDefaults.Style,
    id: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ButtonDefault(
            idPath = "test",
            label = "Enabled",
            onClick = {},
            style = style,
            description = "Enabled",
        )
        // With loading set, the spinner replaces the label and both icon slots are hidden.
        ButtonDefault(
            idPath = "test",
            label = "Loading",
            onClick = {},
            style = style,
            loading = true,
            description = "Loading",
        )
        ButtonDefault(
            idPath = "test",
            label = "Submit",
            onClick = {},
            style = style,
            enabled = false,
            description = "Submit",
        )
        // This long label shows how the text wraps and the button grows taller.
        ButtonDefault(
            idPath = "test",
            label = "Long text: this button has a very long text that should extend to multiple lines.",
            onClick = {},
            style = style,
            description = "Long text: this button has a very long text that should extend to multiple lines.",
        )
        // Trailing placement with an icon: an empty slot appears on the left and the arrow on the
        // right.
        ButtonDefault(
            idPath = "test",
            label = "Continue",
            onClick = {},
            style = style,
            placement = ButtonDefaults.IconPlacement.Trailing,
            components = Assets.MonotoneIconsComponents.ArrowRight,
            description = "Continue",
        )
        ButtonDefault(
            idPath = "test",
            label = "Go back",
            onClick = {},
            style = style,
            placement = ButtonDefaults.IconPlacement.Leading,
            components = Assets.MonotoneIconsComponents.ArrowLeft,
            description = "Go Back",
        )
    }
}

/**
 * Always lays out a box of the style's icon size, even when showIcon is false or components is
 * null. That reserved space is what keeps the label centered.
 */
@Composable
fun SideIcon(
    showIcon: Boolean,
    components: Assets.MonotoneIconsComponents?,
    style: ButtonDefaults.Style,
    enabled: Boolean,
) {
    val iconSize = style.metrics().iconSize
    Box(
        Modifier.size(iconSize),
        contentAlignment = Alignment.Center,
    ) {
        if (showIcon) {
            components?.let {
                // The tint follows the enabled state, the same way the spinner color does.
                val tint = style.iconColor(enabled)
                it.toIcon(
                    null,
                    Modifier.size(iconSize),
                    tint,
                )
            }
        }
    }
}
