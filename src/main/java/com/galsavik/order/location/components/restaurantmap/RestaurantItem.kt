/*
 * Wraps a RestaurantPin with a map position, optional title and snippet, and a selection flag so
 * the maps clustering library can handle it as a ClusterItem.
 */
package com.galsavik.order.location.components.restaurantmap

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.ralnotra.core.restaurant.models.RestaurantPin

data class RestaurantItem(
    val itemPosition: LatLng,
    val itemTitle: String? = null,
    val itemSnippet: String? = null,
    val restaurantInfo: RestaurantPin,
    val isSelected: Boolean = false
) : ClusterItem {
    override fun getPosition(): LatLng = itemPosition
    /**
     * A null title or snippet is returned as an empty string, never null.
     */
    override fun getTitle(): String = itemTitle ?: ""
    override fun getSnippet(): String = itemSnippet ?: ""
    override fun getZIndex(): Float = 0f
}
