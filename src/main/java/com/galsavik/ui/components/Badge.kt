/*
 * Draws a small rounded pill that shows an optional icon followed by the badge text, both taken
 * from BadgeData. The badge type selects the fill: a two-colour gradient brush for
 * LoyaltyGradient, or a solid token colour for every other type. badgeTextColor supplies the text
 * colour and also the tint for monotone icons, so the icon and text always match. Semantics are
 * replaced by a test tag and a content description, and padding comes last in the chain so the
 * fill covers the padded area.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag
import com.galsavik.figma.tokens.android.tokens.BorderRadius
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.BadgeData
import com.galsavik.ui.BadgeIcon
import com.galsavik.ui.BadgeType
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

@Composable
fun Badge(
    idPath: String,
    badgeData: BadgeData,
    modifier: Modifier = Modifier,
) {
    // Name of this composable, resolved from the enclosing method of an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the name cannot be resolved, the tag ends in a bare slash, for example "home/card/".
    val fullIdPath = "$idPath/$composableName"
    // A single shape is shared by both background branches, so gradient and solid fills are
    // clipped to the same corner radius.
    val shape = RoundedCornerShape(BorderRadius.m.dp)
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xxs),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .then(
                if (badgeData.type == BadgeType.LoyaltyGradient) {
                    // With no start or end given, linearGradient runs from the top-left to the
                    // bottom-right of the badge.
                    Modifier.background(
                        brush =
                            Brush.linearGradient(
                                colors =
                                    listOf(
                                        GalsaVikColors.Fill.Gradient.loyalty1,
                                        GalsaVikColors.Fill.Gradient.loyalty2,
                                    ),
                            ),
                        shape = shape,
                    )
                } else {
                    Modifier.background(
                        color =
                            when (badgeData.type) {
                                BadgeType.BrandGold -> GalsaVikColors.Fill.Badge.brandGold
                                // This case is never reached because the if branch already handles
                                // this type. It is listed only so the when stays exhaustive over
                                // the nullable enum.
                                BadgeType.LoyaltyGradient -> Color.Transparent
                                BadgeType.White -> GalsaVikColors.Fill.Surface.topLayer
                                BadgeType.Gray -> GalsaVikColors.Fill.Badge.gray
                                BadgeType.Green -> GalsaVikColors.Fill.Badge.green
                                // A null type gives Color.Unspecified, the same result
                                // badgeTextColor returns for null.
                                null -> Color.Unspecified
                            },
                        shape = shape,
                    )
                },
            )
            .clearAndSetSemantics {
                // clearAndSetSemantics discards the Text child's own semantics, so the badge text
                // is exposed again here as the content description.
                testTag = fullIdPath
                contentDescription = badgeData.text
            }
            .padding(
                horizontal = Dimensions.xs,
                vertical = Dimensions.xxxs,
            ),
    ) {
        // A null icon leaves the Text as the only child, so spacedBy adds no leading gap.
        val icon: Asset? =
            when (badgeData.icon) {
                BadgeIcon.Checkmark -> Assets.MonotoneIconsComponents.Checkmark
                BadgeIcon.Lock -> Assets.MonotoneIconsComponents.Lock
                BadgeIcon.LoyaltyHalfcoinActive -> Assets.MulticoloredIconsComponents.LoyaltyHalfcoinActive
                null -> null
            }

        // Only MonotoneIconsComponents assets are tinted with the text colour; every other asset,
        // such as the multicoloured loyalty coin, gets Color.Unspecified.
        icon?.let { asset ->
            asset.toIcon(
                modifier = Modifier.size(GalsaVikDynamicIconObject.icon16()),
                tint =
                    when (asset) {
                        is Assets.MonotoneIconsComponents -> badgeTextColor(badgeData.type)
                        else -> Color.Unspecified
                    },
            )
        }
        // The copy overrides only the colour and keeps the rest of the title14Bold style.
        Text(
            text = badgeData.text,
            style =
                GalsaVikTypographyStyles.title14Bold.copy(
                    color = badgeTextColor(badgeData.type),
                ),
        )
    }
}

/**
 * Maps each type to its text colour. Green and LoyaltyGradient share the constant light colour,
 * and a null type yields Color.Unspecified.
 */
@Composable
private fun badgeTextColor(badgeType: BadgeType?): Color =
    when (badgeType) {
        BadgeType.Green -> GalsaVikColors.Text.Constant.light
        BadgeType.Gray -> GalsaVikColors.Text.Inverse.highEmphasis
        BadgeType.BrandGold -> GalsaVikColors.Text.Constant.dark
        BadgeType.White -> GalsaVikColors.Text.Common.highEmphasis
        BadgeType.LoyaltyGradient -> GalsaVikColors.Text.Constant.light
        null -> Color.Unspecified
    }
