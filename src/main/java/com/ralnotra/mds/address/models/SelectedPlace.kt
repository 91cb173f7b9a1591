/*
 * Holds an optional Places result and optional geocode results, either of which may be null.
 */
package com.ralnotra.mds.address.models

import com.google.android.libraries.places.api.model.Place
import com.ralnotra.core.geolocation.GeocodeResults

data class SelectedPlace(val place: Place? = null, val results: GeocodeResults? = null)
