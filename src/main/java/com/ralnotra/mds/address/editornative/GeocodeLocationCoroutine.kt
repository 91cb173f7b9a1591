/*
 * Reverse-geocodes one map position through the view model's places API and passes the result to
 * applyGeocodeResult. A null result or any thrown error instead sets a PlaceNotFound state that
 * carries the same position.
 */
package com.ralnotra.mds.address.editornative

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.core.geolocation.GeocodeRequest
import timber.log.Timber

internal class GeocodeLocationCoroutine(
  private val viewModel: DeliveryAddressEditorViewModel,
  private val latLng: LatLng,
) {

  suspend fun run() {
    try {
      val geocodeResult = viewModel.placesApi.getResultsFromGeolocation(
        GeocodeRequest.GoogleLocationByLatLng(latLng.latitude, latLng.longitude),
      )
      Timber.d("currentLocation test: 3 $geocodeResult")

      if (geocodeResult == null) {
        viewModel.setUiState(UiState.MapState.PlaceNotFound(latLng))
        return
      }

      viewModel.applyGeocodeResult(geocodeResult, latLng)
    } catch (e: Throwable) {
      viewModel.setUiState(UiState.MapState.PlaceNotFound(latLng))
    }
  }
}
