/*
 * Gives an address a Google Maps LatLng built from its latitude and longitude.
 */
package com.ralnotra.mds.base

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import com.google.android.gms.maps.model.LatLng

val MCMAddress.latLng get() = LatLng(lat, lng)
