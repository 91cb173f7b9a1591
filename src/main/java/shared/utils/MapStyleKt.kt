/*
 * Picks one of four raw map style resources from two flags and loads it, returning null instead of
 * throwing when loading fails.
 */
package shared.utils

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions
import quavaza.utils.R

fun Context.mapStyleOptions(hidePoliticalBorderLines: Boolean, allowDarkMode: Boolean): MapStyleOptions? {
    // Both flags together pick the no-borders style; each flag alone picks its own variant;
    // neither picks the light-only default.
    val styleResId = if (hidePoliticalBorderLines && allowDarkMode) {
        R.raw.map_style_no_borders_or_country_labels
    } else if (hidePoliticalBorderLines) {
        R.raw.map_style_no_borders_or_country_labels_light_only
    } else if (allowDarkMode) {
        R.raw.map_style
    } else {
        R.raw.map_style_light_only
    }
    // Any exception from loading yields null.
    return try {
        MapStyleOptions.loadRawResourceStyle(this, styleResId)
    } catch (e: Exception) {
        // Failed to load map style.
        null
    }
}
