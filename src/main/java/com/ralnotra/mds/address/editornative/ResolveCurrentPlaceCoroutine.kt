/*
 * Turns a map position into a full place. It reverse-geocodes the position for a place id, fetches
 * that place's details and passes them to applyPlaceSelection. A missing id or any error gives
 * PlaceNotFound.
 */
package com.ralnotra.mds.address.editornative

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.core.geolocation.GeocodeRequest
import timber.log.Timber

internal class ResolveCurrentPlaceCoroutine(
  private val viewModel: DeliveryAddressEditorViewModel,
  private val latLng: LatLng,
) {

  suspend fun run() {
    try {
      val api = viewModel.placesApi
      val geocodeResult = api.getResultsFromGeolocation(
        GeocodeRequest.GoogleLocationByLatLng(latLng.latitude, latLng.longitude),
      )
      val placeId = geocodeResult?.placeId
      Timber.d("currentLocation test: placeId $placeId")
      if (placeId == null) {
        viewModel.setUiState(UiState.MapState.PlaceNotFound(latLng))
        return
      }
      // On a cache miss, getPlace is called and its result is stored under that id, so a repeat
      // lookup skips the request.
      val place = viewModel.placeCache[placeId]
        ?: api.getPlace(placeId).also { viewModel.placeCache[placeId] = it }
      viewModel.applyPlaceSelection(place)
    } catch (e: Throwable) {
      viewModel.setUiState(UiState.MapState.PlaceNotFound(latLng))
    }
  }
}
