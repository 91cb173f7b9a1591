package com.ralnotra.compose.ui.figmacomponents

import com.google.android.gms.maps.model.LatLng
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundAccent2
import com.ralnotra.compose.ui.theme.foregroundError
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.compose.ui.utils.extensions.visible
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Generic data model for a single restaurant.
 */
data class RestaurantInfoData(
    val id                   : String,
    val distanceText         : String? = null,
    val name                 : String? = null,
    val address              : String? = null,
    val location             : LatLng? = null,
    val restaurantStatus     : RestaurantStatus? = null,
    val rushHourText         : String? = null,
    val ctaButtonVisible     : Boolean = false,
    val ctaButtonText        : String? = null,
    val viewDetailsText      : String? = null,
    val warningBannerText    : String? = null
)

/**
 * Displays a restaurant's distance, name, address, opening status and rush hour text.
 * The Small variant gives the name and the address up to two lines each.
 */
@Composable
fun RestaurantInfo(
    idPath: String,
    variant: InfoVariant = InfoVariant.Regular,
    modifier: Modifier = Modifier,
    restaurantInfoData: RestaurantInfoData,
) {
    // Takes the JVM name of the method enclosing this anonymous object. If it can't be found, the
    // name is empty and every child path ends in "/".
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    val finalPath = "$idPath/$composableName"

    // Missing texts become empty so the blank checks below alone decide what is shown.
    val statusText = restaurantInfoData.restaurantStatus?.statusText ?: ""
    val timeText = restaurantInfoData.restaurantStatus?.timeText ?: ""
    val rushHourText = restaurantInfoData.rushHourText ?: ""

    // Merging descendants lets accessibility services read the whole block as one item.
    ConstraintLayout(modifier.semantics(mergeDescendants = true) { }) {
        val (organism, second, text, dot) = createRefs()

        // The label is always composed, even without a distance, because the column below is
        // anchored to it.
        Label(
            finalPath,
            Modifier
                .padding(
                    start = SpatialSystem.medium.value.dp,
                ).visible(restaurantInfoData.distanceText != null)
                .constrainAs(second) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            restaurantInfoData.distanceText ?: "",
        )

        Column(
            Modifier
                .padding(
                    end = SpatialSystem.touchAreaMinimum.value.dp,
                ).constrainAs(organism) {
                    when (variant) {
                        InfoVariant.Small -> {
                            top.linkTo(second.bottom)
                            // With preferredWrapContent, the Small column wraps its content but
                            // stays between the parent start and the distance label.
                            linkTo(parent.start, second.start)
                            width = Dimension.preferredWrapContent
                            height = Dimension.preferredWrapContent
                        }
                        else -> top.linkTo(second.bottom)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            restaurantInfoData.name?.let { safeName ->
                Headline3(
                    finalPath,
                    modifier = Modifier.padding(
                        end = if (variant == InfoVariant.Small) 40.dp else 0.dp,
                        bottom = 0.dp,
                    ),
                    text = safeName,
                    maxLines = if (variant == InfoVariant.Small) 2 else 1,
                )
            }

            restaurantInfoData.address?.let { safeAddress ->
                TextMediumRegular(
                    finalPath,
                    maxLines = if (variant == InfoVariant.Small) 2 else Int.MAX_VALUE,
                    text = safeAddress,
                    minLines = if (variant != InfoVariant.Small) 1 else 2,
                    color = Colors.foregroundSecondary(),
                )
            }
        }

        // Whitespace-only texts count as empty, so the row is not composed for them.
        val isCurrentTimeTextEmpty = statusText.isBlank() && timeText.isBlank()

        if (!isCurrentTimeTextEmpty) {
            Row(
                Modifier
                    .constrainAs(text) {
                        top.linkTo(organism.bottom)
                        linkTo(organism.start, organism.end)
                    }
                    .semantics(mergeDescendants = true) { },
                Arrangement.spacedBy(SpatialSystem.xsmall.value.dp),
                Alignment.CenterVertically,
            ) {
                if (statusText.isNotBlank()) {
                    TextMediumRegular(
                        finalPath,
                        text = statusText,
                        minLines = 1,
                        color = restaurantInfoData.restaurantStatus?.state?.toColor() ?: Colors.foregroundPrimary(),
                    )
                }

                // The dot appears only when both texts show, and its semantics are cleared so it
                // is not read aloud.
                if (statusText.isNotBlank() && timeText.isNotBlank()) {
                    TextMediumRegular(
                        finalPath,
                        modifier = Modifier.clearAndSetSemantics { },
                        text = "·",
                        color = Colors.foregroundPrimary(),
                    )
                }

                if (timeText.isNotBlank()) {
                    TextMediumRegular(
                        finalPath,
                        text = timeText,
                        color = Colors.foregroundPrimary(),
                    )
                }
            }
        }

        if (rushHourText.isNotBlank()) {
            TextMediumRegular(
                finalPath,
                modifier = Modifier.constrainAs(dot) {
                    // Same test as isCurrentTimeTextEmpty. When the status row is not composed,
                    // the text reference has no constraints, so rush hour hangs off the column
                    // instead.
                    if (statusText.isBlank() && timeText.isBlank()) {
                        top.linkTo(organism.bottom)
                        linkTo(organism.start, organism.end)
                    } else {
                        top.linkTo(text.bottom)
                        linkTo(text.start, text.end)
                    }
                },
                text = rushHourText,
                color = Colors.foregroundError(),
            )
        }
    }
}

/**
 * The when has no else branch, so adding a RestaurantState value will not compile until it gets a
 * color.
 */
@Composable
fun RestaurantState.toColor(): Color =
    when (this) {
        RestaurantState.OPEN -> Colors.foregroundPrimary()
        RestaurantState.CLOSED -> Colors.foregroundError()
        RestaurantState.CLOSING_SOON -> Colors.foregroundAccent2()
    }
