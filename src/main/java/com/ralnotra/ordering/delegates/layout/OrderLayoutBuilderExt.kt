package com.ralnotra.ordering.delegates.layout

import com.join
import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.mds.delegates.InfoBlockItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.Headline1Item
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.utils.UnitConverter
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

fun LayoutBuilder.headline1(text: String) = items.add(Headline1Item(text))

fun LayoutBuilder.headline2(text: String) = items.add(Headline2Item(text))

/**
 * A null restaurant adds no item, and the distance is then unused.
 */
fun LayoutBuilder.restaurantInfo(restaurant: MopRestaurant?, distance: Int) {
    restaurant?.let {
        // The full restaurant rides along as rawData, and the address is joined with the city by
        // ", ".
        items.add(InfoBlockItem(
            it.name,
            icon = R.drawable.ic_restaurant_location,
            title = UnitConverter.getDistanceString(distance),
            subtitle = it.address.join(", ", it.city),
            rawData = it,
        ))
    }
}
