package shared.utils.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Extension function to include a list of lat/lng points in the given LatLngBounds Builder
 */
fun LatLngBounds.Builder.includeAll(items: List<LatLng>): LatLngBounds.Builder {
    // An empty list adds nothing; build() still needs at least one included point.
    items.forEach { item ->
        include(item)
    }
    return this
}
