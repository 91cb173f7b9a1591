package com.ralnotra.ordering.delegates.layout

import com.ralnotra.core.delegates.layout.LayoutBuilder
import com.ralnotra.mds.delegates.InfoBlockItem
import com.ralnotra.mds.delegates.layout.description
import com.ralnotra.mds.delegates.layout.spaceX3
import com.ralnotra.mds.delegates.layout.spaceX4
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.CollectItem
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
        // The full restaurant rides along as data, and the address is joined with the city by
        // ", ".
        items.add(InfoBlockItem(
            text = it.name,
            icon = R.drawable.ic_restaurant_location,
            title = UnitConverter.getDistanceString(distance),
            subText = "${it.address}, ${it.city}",
            data = it,
        ))
    }
}

/**
 * A pickup order's collect section, as the compiled layout lambdas of the pickup order screen build it: the title, the
 * restaurant, the [description] (the order number in it), then the collect picture [item] between large spaces.
 */
fun LayoutBuilder.collectSection(title: String, restaurant: MopRestaurant?, distance: Int, description: String, item: CollectItem) {
    spaceX3()
    headline1(title)
    spaceX3()
    restaurantInfo(restaurant, distance)
    spaceX3()
    description(description)
    spaceX4()
    items.add(item)
    spaceX4()
}
