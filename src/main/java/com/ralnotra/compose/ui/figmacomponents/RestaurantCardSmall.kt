package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundSecondary
import shared.utils.simplifyMethodName

@Composable
fun RestaurantCardSmall(
    idPath: String,
    modifier: Modifier = Modifier,
    restaurantInfoData: RestaurantInfoData,
    subtitle: String? = null,
    style: RestaurantCardButtonStyle?,
    onCtaClick: () -> Unit
) {
    // The id path of this composable is the caller's path plus this function's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the enclosing method name can't be found, composableName is empty and fullPath ends in a
    // bare "/".
    val fullPath = "$idPath/$composableName"

    Card(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(Dimensions.cornerRadiusXXLarge),
        backgroundColor = Colors.backgroundSecondary()
    ) {
        // Bottom alignment keeps the button level with the last line of the details column,
        // however many lines that column has.
        Row(
            modifier = Modifier.padding(
                start = Dimensions.padding20,
                top = Dimensions.padding20,
                end = Dimensions.padding20,
                bottom = Dimensions.padding24
            ),
            verticalAlignment = Alignment.Bottom
        ) {
            // Weight 1 gives the details column all the width the spacer and button leave over, so
            // the button is never squeezed.
            Column(
                modifier = Modifier.weight(1.0f)
            ) {
                RestaurantDetailsColumn(
                    fullPath = fullPath,
                    restaurantInfoData = restaurantInfoData,
                    subtitle = subtitle
                )
            }
            Spacer(Modifier.width(Dimensions.padding))
            // The button label is the restaurant's open-status text, so it may be null.
            CallToActionButton(
                style = style,
                idPath = fullPath,
                label = restaurantInfoData.openStatus.text,
                modifier = Modifier,
                onClick = onCtaClick
            )
        }
    }
}

/**
 * Picks the floating button variant for the card's call to action: only OrderHere uses the primary
 * style.
 */
@Composable
fun CallToActionButton(
    style: RestaurantCardButtonStyle?,
    idPath: String,
    label: String?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // A null style shows no button, but the caller's spacer before it is still laid out.
    when (style) {
        RestaurantCardButtonStyle.Directions -> FloatingSmallSecondary(
            idPath = idPath,
            modifier = modifier,
            enabled = true,
            label = label.orEmpty(),
            onClick = onClick
        )
        RestaurantCardButtonStyle.OrderHere -> FloatingSmallPrimary(
            idPath = idPath,
            modifier = modifier,
            enabled = true,
            label = label.orEmpty(),
            onClick = onClick
        )
        RestaurantCardButtonStyle.SelectRestaurant -> FloatingSmallSecondary(
            idPath = idPath,
            modifier = modifier,
            enabled = true,
            label = label.orEmpty(),
            onClick = onClick
        )
        else -> {}
    }
}
