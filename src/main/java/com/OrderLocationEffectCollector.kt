/*
 * Reacts to each order-location effect collected from a flow. Most effects replace
 * sheetState.value with a modified copy, so Compose observers see a new value and every field that
 * is not named keeps its old value. The directions effect opens a maps intent instead, and reports
 * NoCompatibleMapFound to the view model when the intent check fails. The display and navigation
 * effects do nothing here.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import com.galsavik.order.location.SheetState
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEffect
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel

import kotlinx.coroutines.flow.FlowCollector

import shared.utils.extensions.isIntentAvailable

class OrderLocationEffectCollector(
    val sheetState: MutableState<SheetState>,
    val context: Context,
    val viewModel: C3OrderLocationViewModel
) : FlowCollector<Any> {

  override suspend fun emit(value: Any) {
        // The cast is unchecked, so a value that is not a C3OrderLocationEffect throws
        // ClassCastException before any branch runs.
        when (value as C3OrderLocationEffect) {
            is C3OrderLocationEffect.AskLocationPermission -> {
                // Only requestLocationPermission is set; nothing here resets it to false.
                sheetState.value = sheetState.value.copy(requestLocationPermission = true)
            }

            is C3OrderLocationEffect.DisplayFilterSelection,
            is C3OrderLocationEffect.DisplaySearchSection,
            is C3OrderLocationEffect.DisplayOpeningHourSection,
            -> Unit

            is C3OrderLocationEffect.GotoLocation -> {
                (value as? C3OrderLocationEffect.GotoLocation)?.centerCoordinates?.let {
                    // goToLocation changes only when centerCoordinates is non-null; otherwise
                    // state is untouched.
                    sheetState.value = sheetState.value.copy(
                        goToLocation = LatLng(it.latitude, it.longitude)
                    )
                }
            }

            is C3OrderLocationEffect.HandleDirectionsOptions -> {
                // Only the first navigation option is used. An empty or null list leaves
                // navigationOption null.
                val navigationOption = (value as? C3OrderLocationEffect.HandleDirectionsOptions)
                    ?.navigationOptions
                    ?.firstOrNull()

                // uri stays null when there is no option or the option's url is null, and the
                // intent is still built with that null data.
                val uri = navigationOption?.url?.let { Uri.parse(it) }

                val navigationIntent =
                    Intent(Intent.ACTION_VIEW, uri)
                        .apply {
                            // Limiting the intent to one package means the availability check and
                            // the launch consider only that app.
                            setPackage("com.google.android.apps.maps")
                        }

                when {
                    // When the check fails, no activity starts and the view model receives
                    // NoCompatibleMapFound instead.
                    context.isIntentAvailable(navigationIntent) ->
                        context.startActivity(navigationIntent)

                    else -> viewModel.emit(C3OrderLocationEvent.NoCompatibleMapFound)
                }
            }

            is C3OrderLocationEffect.Navigation -> Unit

            is C3OrderLocationEffect.ShowLocationOutsideBoundsPopup -> {

                (value as? C3OrderLocationEffect.ShowLocationOutsideBoundsPopup)?.let {
                    // The whole effect object is stored as the dialog info next to the flag that
                    // shows the dialog.
                    sheetState.value = sheetState.value.copy(
                        showLocationOutsideBoundsDialog = true,
                        noShowLocationOutsideBoundsDialogInfo = it
                    )
                }
            }
            is C3OrderLocationEffect.ShowRestaurantDetails -> {
                (value as? C3OrderLocationEffect.ShowRestaurantDetails)?.let {
                    // Selecting a restaurant also moves goToLocation to that restaurant's
                    // coordinates.
                    val location = it.restaurantDetails.restaurantCoordinates

                    // The restaurant id and coordinates both come from the same restaurantDetails.
                    // For example, coordinates of (48.1, 11.5) become LatLng(48.1, 11.5).
                    sheetState.value = sheetState.value.copy(
                        restaurantDetails = it,
                        selectedRestaurantId = it.restaurantDetails.restaurantId,
                        goToLocation = location.let { LatLng(it.latitude, it.longitude) }
                    )
                }

            }

            is C3OrderLocationEffect.ShowRestaurantList -> {
                // Clears the selected restaurant id and details while showing the list
                sheetState.value = sheetState.value.copy(
                    false,
                    value as? C3OrderLocationEffect.ShowRestaurantList,
                    null,
                    null
                )
            }

            is C3OrderLocationEffect.MopUnavailable -> {
                // Because this branch matched MopUnavailable, the as? cast here always yields the
                // effect, never null.
                sheetState.value = sheetState.value.copy(
                    showMopUnavailableDialog = true,
                    mopUnavailableDialogInfo = value as? C3OrderLocationEffect.MopUnavailable
                )


            }

            is C3OrderLocationEffect.ShowNoCompatibleMapFoundPopup -> {
                // Unlike the other dialog branches, this one uses a hard cast, which cannot fail
                // once the branch has matched.
                sheetState.value = sheetState.value.copy(
                    showNoCompatibleMapAppFoundDialog = true,
                    noCompatibleMapAppFoundDialogInfo = value as C3OrderLocationEffect.ShowNoCompatibleMapFoundPopup
                )
            }
        }
    }
}
