/*
 * Renders an order details header: two title/value pairs, one for the order number and one for the
 * restaurant, each with its own icon, followed by an optional cancel button. OrderDetailsHeader
 * places the pairs side by side or stacked, depending on isLandscape(). It hands each pair to
 * headerInfoItem, so both layouts share the same icon and text styling. The preview calls
 * OrderDetailsHeader with sample strings and the button switched on.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.ButtonDefault
import com.galsavik.ui.components.ButtonDefaults
import com.ralnotra.gmao.design_assets.Assets

import shared.tooling.McdOnePreview
import shared.utils.extensions.isLandscape

/**
 * Every argument is passed straight through. internalIdPath reaches only the cancel button, and
 * onCancelButtonPressed can fire only when showCancelButton is true.
 */
@Composable
fun OrderDetailsHeader(
    orderNumberTitle: String,
    orderNumber: String,
    restaurantTitle: String,
    restaurantAddress: String,
    internalIdPath: String,
    showCancelButton: Boolean,
    cancelButtonText: String,
    onCancelButtonPressed: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The branches differ only in container and gap: a Row spaced by Dimensions.l, or a Column
        // spaced by Dimensions.m. Both keep the order number before the restaurant.
        if (isLandscape()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimensions.l),
                verticalAlignment = Alignment.Top,
            ) {
                headerInfoItem(
                    orderNumberTitle,
                    orderNumber,
                    Assets.MonotoneIconsComponents.Receipt,
                )
                headerInfoItem(
                    restaurantTitle,
                    restaurantAddress,
                    Assets.MonotoneIconsComponents.MapMarker,
                )
            }
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(Dimensions.m),
                horizontalAlignment = Alignment.Start,
            ) {
                headerInfoItem(
                    orderNumberTitle,
                    orderNumber,
                    Assets.MonotoneIconsComponents.Receipt,
                )
                headerInfoItem(
                    restaurantTitle,
                    restaurantAddress,
                    Assets.MonotoneIconsComponents.MapMarker,
                )
            }
        }
        // When false, no button is composed, so the header ends right after the info items with no
        // space reserved for it.
        if (showCancelButton) {
            ButtonDefault(
                internalIdPath,
                cancelButtonText,
                onCancelButtonPressed,
                Modifier.padding(top = Dimensions.m)
                    .width(IntrinsicSize.Max),
                ButtonDefaults.Secondary.ExtraSmall,
            )
        }
    }
}

/**
 * Lays out one pair as an icon beside a title-over-value column. Top alignment keeps the icon
 * level with the title even when the value takes several lines.
 */
@Composable
fun headerInfoItem(
    title: String,
    value: String,
    icon: Assets.MonotoneIconsComponents,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon size is fixed at icon24, whatever the text sizes are.
        icon.toIcon(
            null,
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon24),
        )
        // Start padding xxs keeps the text off the icon, and xxxs spacing separates the title from
        // the value.
        Column(
            modifier =
                Modifier
                    .padding(start = Dimensions.xxs),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxxs),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = GalsaVikTypographyStyles.title18Bold,
            )
            // Keeps body14Regular and replaces only its colour with the medium-emphasis text
            // colour, so the value reads lighter than the bold title above it.
            Text(
                text = value,
                style = GalsaVikTypographyStyles.body14Regular.copy(
                    color = GalsaVikColors.Text.Common.mediumEmphasis(),
                ),
            )
        }
    }
}

/**
 * showCancelButton is true here, so the preview shows every part of the header, including the
 * button.
 */
@McdOnePreview
@Composable
fun OrderDetailsHeaderPreview() {
    OrderDetailsHeader(
        orderNumberTitle = "Order Number",
        orderNumber = "1234",
        restaurantTitle = "Restaurant",
        restaurantAddress = "1 Sample Road",
        internalIdPath = "",
        showCancelButton = true,
        cancelButtonText = "Cancel order",
        onCancelButtonPressed = {},
    )
}
