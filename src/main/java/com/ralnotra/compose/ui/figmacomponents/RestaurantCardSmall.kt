/*
 * Draws a full-width rounded card on the secondary background that shows a small restaurant info
 * block and, only when a subtitle is given, a call-to-action button below it. The card appends its
 * own function name to the caller's id path and passes that same path to the info block and the
 * button. CallToActionButton picks the floating button from the style: a primary button for
 * OrderHere, a secondary button for Directions and SelectRestaurant, and nothing for a null or
 * unmatched style.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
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
    // If the enclosing method name cannot be found, the name is empty, so a caller path of
    // "screen" gives "screen/".
    val fullPath = "$idPath/$composableName"

    // The caller's modifier is applied first, and then the card fills the width and wraps its
    // content's height.
    Card(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(Dimensions.cornerRadiusXXLarge),
        backgroundColor = Colors.backgroundSecondary()
    ) {
        // The info block comes first; the call to action shows only with a subtitle, which is its
        // label.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(10.dp)
        ) {
            RestaurantInfo(
                idPath = fullPath,
                variant = InfoVariant.Small,
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                restaurantInfoData = restaurantInfoData
            )
            // The spacer is drawn even without a subtitle, so the card keeps this gap below the
            // info block.
            showVerticalSpacer(SpatialSystem.small)
            subtitle?.let {
                // A subtitle with a null style still draws the spacer but no button, because
                // CallToActionButton does nothing for null.
                CallToActionButton(
                    style = style,
                    idPath = fullPath,
                    label = it,
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    onClick = onCtaClick
                )
            }
        }
    }
}

@Composable
fun CallToActionButton(
    style: RestaurantCardButtonStyle?,
    idPath: String,
    label: String?,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The label arrives as a nullable String and each branch turns null into an empty label. From
    // RestaurantCardSmall it is never null, because the subtitle has already been checked. Every
    // branch passes enabled as true.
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
