/*
 * Draws one of several composables selected by caseIndex, feeding the captured text in as a test
 * tag, a plain label or the first argument. Cases 0, 1, 2 and 11 cast the receiver to
 * RestaurantOverview, case 3 to C3OfferData, and cases 4 and 5 to Modifier, while the remaining
 * cases ignore the receiver. The caller must pass a receiver of the type its index expects,
 * because a mismatched or null receiver throws at the cast. Any index outside 0 to 11 falls back
 * to the material Text rather than the material3 one.
 */
package com

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import com.galsavik.order.fulfillment.ListLocationContent
import com.galsavik.order.location.components.restaurantdetail.FacilityName
import com.galsavik.ui.customcomponents.facilityName
import com.galsavik.ui.customcomponents.ListLocation
import com.galsavik.ui.toBadge
import com.galsavik.ui.components.ProductTile
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.presentation.c3deals.models.C3OfferData
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import quavaza.platform_compose.R

/**
 * Composable content shared by several screens; [caseIndex] selects what is drawn
 * for the given receiver and the captured [text].
 */
class ComposeContentLambda9(
    private val text: String,
    private val caseIndex: Int
) {

    @Composable
    operator fun invoke(receiver: Any?) {
        // Cases 0, 1 and 2 produce identical output, and so do cases 7 to 10, so changing one of
        // them does not change its siblings.
        when (caseIndex) {
            0 -> {
                ListLocationContent(text, receiver as RestaurantOverview)
            }

            1 -> {
                ListLocationContent(text, receiver as RestaurantOverview)
            }

            2 -> {
                ListLocationContent(text, receiver as RestaurantOverview)
            }

            3 -> {
                val item = receiver as C3OfferData
                ProductTile(
                    testTag = text,
                    imageUrl = item.imageUrl,
                    imageDescription = item.imageDescription,
                    badge = item.toBadge(),
                    title = item.title,
                    subtitle = item.subtitle,
                    onClick = remember { {} },
                    enabled = true
                )
            }

            4 -> {
                facilityName(text, receiver as Modifier)
            }

            5 -> {
                FacilityName(text, receiver as Modifier)
            }

            6 -> {
                // The one spatial token sets equal top and bottom padding, and Dp(xxlarge.value)
                // rewraps its float, so a token of 32 gives 32.dp on both sides.
                val xxlarge = SpatialSystem.xxlarge
                EmptyState(
                    text,
                    Modifier.padding(top = Dp(xxlarge.value), bottom = Dp(xxlarge.value)),
                    stringResource(R.string.order_delivery_address_selection_no_result_title),
                    stringResource(R.string.order_delivery_address_selection_no_result_description),
                    R.drawable.im_wide_no_market
                )
            }

            7 -> {
                Text(text)
            }

            8 -> {
                Text(text)
            }

            9 -> {
                Text(text)
            }

            10 -> {
                Text(text)
            }

            11 -> {
                val overview = receiver as RestaurantOverview
                ListLocation(
                    testTag = text,
                    headerLabel = overview.headerLabel ?: "",
                    mainLabel = overview.mainLabel ?: "",
                    subLabel = overview.subLabel,
                    status = overview.status,
                    statusName = overview.statusName,
                    displayTime = overview.displayTime
                )
            }

            else -> {
                androidx.compose.material.Text(text)
            }
        }
    }
}
