/*
 * Renders one item of a restaurant details lazy list based on its index. Index 0 shows the remarks
 * title and body. Any other index shows the facilities title and list.
 */
package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.galsavik.order.location.components.restaurantdetail.AvailableServices
import com.galsavik.order.location.components.restaurantdetail.TitleAndBody
import com.galsavik.order.location.model.RestaurantDetailTranslations
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails

@Composable
fun LazyItemScope.RestaurantDetailItemContent(
    translations: RestaurantDetailTranslations,
    details: RestaurantDetails,
    index: Int
) {
    when (index) {
        // Index 0 still renders when remarksInfo is null, with an empty body.
        0 -> TitleAndBody(
            translations.remarksInfoTitle,
            details.remarksInfo ?: ""
        )
        else -> AvailableServices(translations.facilitiesTitle, details.facilities)
    }
}
