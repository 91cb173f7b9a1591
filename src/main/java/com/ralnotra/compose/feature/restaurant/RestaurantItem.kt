/*
 * Wraps a restaurant pin as a map cluster item at a fixed position, returning empty strings for an
 * absent title or snippet and a constant zero z-index.
 */
package com.ralnotra.compose.feature.restaurant

import androidx.compose.runtime.Stable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.ralnotra.core.restaurant.models.RestaurantPin

@Stable
data class RestaurantItem(
    val itemPosition: LatLng,
    val itemTitle: String? = null,
    val itemSnippet: String? = null,
    val restaurantInfo: RestaurantPin,
) : ClusterItem {
    override fun getPosition(): LatLng = itemPosition
    override fun getTitle(): String = itemTitle ?: ""
    override fun getSnippet(): String = itemSnippet ?: ""
    override fun getZIndex(): Float = 0.0f
}
