/*
 * Draws one full-width, clickable row for a restaurant: a left column with name and address,
 * optional opening hours and an optional alert line, and a right-hand chevron inside a circle.
 * Tapping anywhere on the row passes the same RestaurantOverview back through onClick. A path
 * string is built from idPath plus this function's resolved name and handed to every child that
 * takes an idPath.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.HorizontalSpacer
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.gmal.design_assets.Assets
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.telnevel.figma.tokens.android.tokens.IconSize
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun RestaurantListButton(
    idPath: String,
    data: RestaurantOverview,
    onClick: (RestaurantOverview) -> Unit,
    modifier: Modifier = Modifier,
    alertText: String? = null
) {
    // Anonymous object used to look up the name of the enclosing function
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // With idPath "screen" and a resolved name N this gives "screen/N"; if the name lookup yields
    // null the path ends in a bare slash, "screen/".
    val thisComposableName = "$idPath/${composableName ?: ""}"

    // The caller's modifier comes first, and clickable sits before background and padding, so the
    // click area covers the whole padded, coloured row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick(data) }
            .background(Colors.backgroundSecondary())
            .padding(vertical = SpatialSystem.large.value.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all width left after the chevron box takes its own size,
        // keeping the chevron at the end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RestaurantNameAddress(idPath = thisComposableName, headline = data.mainLabel, subtitle = data.subLabel)
            VerticalSpacer(SpatialSystem.medium.value.dp)
            // The hours row appears only when displayTime is non-null; statusName and status are
            // passed as they are.
            data.displayTime?.let {
                OpeningHours(
                    idPath = thisComposableName,
                    statusName = data.statusName,
                    displayTime = it,
                    status = data.status
                )
            }
            // Shown for any non-null alertText, an empty string included.
            alertText?.let {
                // One small spacing value serves both the gap above the alert and the gap between
                // icon and text.
                val spatialSystem = SpatialSystem.small
                VerticalSpacer(spatialSystem.value.dp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Assets.Status.IcStatusAlert16.toIcon(
                        modifier = Modifier.size(IconSize.xs.value.dp)
                    )
                    HorizontalSpacer(spatialSystem.value.dp)
                    TextMediumRegular(
                        idPath = thisComposableName,
                        text = it,
                        color = Colors.foregroundSecondary()
                    )
                }
            }
        }
        // The circle clip comes before the background, so the background is drawn in the circle's
        // shape.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(color = Colors.backgroundSecondary()),
            contentAlignment = Alignment.Center
        ) {
            Assets.FeelGoodNavigation.IcChevronRightDefault32.toIcon(
                modifier = Modifier
                    .size(IconSize.l.value.dp)
            )
        }
    }
}
