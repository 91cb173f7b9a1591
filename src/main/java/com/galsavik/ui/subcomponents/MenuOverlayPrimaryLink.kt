/*
 * Renders a full-width, rounded, clickable menu row with an optional leading asset icon, a title
 * with an optional subtitle, and an optional trailing monotone icon. Semantics are merged at the
 * row, so accessibility services read a single description: the given contentDescription,
 * otherwise "title, subtitle" or just the title. The isZoomed flag and whether a subtitle is
 * present together pick the vertical padding and the size of the trailing icon.
 */
@file:JvmName("MenuOverlayPrimaryLinkKt")

package com.galsavik.ui.subcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets

@Composable
fun MenuOverlayPrimaryLink(
    modifier: Modifier = Modifier,
    idPath: String,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit = {},
    asset: Asset? = null,
    components: Assets.MonotoneIconsComponents? = null,
    contentDescription: String? = null,
    isZoomed: Boolean = false,
) {
    // An empty subtitle counts as absent, so "" gives no subtitle text, a title-only description
    // and the larger padding.
    val hasSubtitle = !subtitle.isNullOrEmpty()
    // Zoom is checked first, so a zoomed row with a subtitle still gets Dimensions.m, and only a
    // non-zoomed row with a subtitle gets Dimensions.xs.
    val verticalPadding =
        when {
            isZoomed -> Dimensions.m
            hasSubtitle -> Dimensions.xs
            else -> Dimensions.m
        }

    // Clip comes before background and clickable, so both the fill and the ripple take the rounded
    // shape. Padding comes last, so the padded area is also part of the touch target.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Radius.m))
                .background(color = GalsaVikColors.Fill.Surface.interactiveLayer)
                .clickable(onClick = onClick)
                .semantics(mergeDescendants = true) {
                    // The texts below clear their own semantics, so the row describes them
                    this.contentDescription =
                        contentDescription ?: if (hasSubtitle) "$title, $subtitle" else title
                }
                .padding(
                    horizontal = Dimensions.m,
                    vertical = verticalPadding,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an asset, the spacer is skipped too, so the text starts right at the horizontal
        // padding.
        if (asset != null) {
            asset.toIcon()
            Spacer(Modifier.width(Dimensions.xs))
        }
        // The weight lets the column take all remaining width, which pushes the trailing icon to
        // the end edge.
        Column(
            modifier = Modifier.clearAndSetSemantics {}.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = GalsaVikTypographyStyles.title18Bold,
            )

            // This repeats the hasSubtitle check inline so that Kotlin smart-casts subtitle to a
            // non-null String for Text.
            if (!subtitle.isNullOrEmpty()) {
                Spacer(Modifier.height(Dimensions.xxxs))

                Text(
                    text = subtitle,
                    style = GalsaVikTypographyStyles.body14Regular,
                )
            }
        }

        // This gap is added even when there is no trailing icon.
        Spacer(Modifier.width(Dimensions.xs))

        if (components != null) {
            // A zoomed row uses the smaller icon24 size, and a normal row uses icon30.
            val iconSize =
                if (isZoomed) {
                    GalsaVikDynamicIconObject.icon24()
                } else {
                    GalsaVikDynamicIconObject.icon30()
                }

            components.toIcon(
                modifier = Modifier.size(iconSize),
                tint = GalsaVikColors.Text.Common.highEmphasis(),
            )
        }
    }
}
