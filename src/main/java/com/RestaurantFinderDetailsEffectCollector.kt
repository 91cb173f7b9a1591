/*
 * Handles effects from the restaurant details view model: directions open in a map app when one
 * can take the intent, otherwise a NoCompatibleMapFound event goes back to the view model, and the
 * popup effect is stored in Compose state to show a dialog. Navigation effects do nothing here.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.ralnotra.compose.ui.utils.extensions.isIntentAvailable
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsEffect
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsEvent
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import kotlinx.coroutines.flow.FlowCollector

class RestaurantFinderDetailsEffectCollector(
    private val context: Context,
    private val viewModel: RestaurantFinderDetailsViewModel,
    private val selectedEffect: MutableState<RestaurantFinderDetailsEffect?>,
    private val isPopupVisible: MutableState<Boolean>
) : FlowCollector<RestaurantFinderDetailsEffect> {

    override suspend fun emit(value: RestaurantFinderDetailsEffect) =
        when (value) {
            is RestaurantFinderDetailsEffect.Navigation -> {}
            is RestaurantFinderDetailsEffect.HandleDirectionsOptions -> {
                // Only the first navigation option is used; an empty list does nothing.
                val navigationOption = value.navigationOptions.firstOrNull()
                if (navigationOption != null) {
                    val intentUri = Uri.parse(navigationOption.url)
                    val mapIntent = Intent(Intent.ACTION_VIEW, intentUri).apply {
                        // Pinning the package restricts the intent to that one map app rather than
                        // any viewer.
                        setPackage("com.google.android.apps.maps")
                    }
                    with(context) {
                        // The availability check comes before startActivity, which would throw if
                        // no activity matches the intent.
                        if (isIntentAvailable(mapIntent)) {
                            startActivity(mapIntent)
                        } else {
                            viewModel.emit(RestaurantFinderDetailsEvent.NoCompatibleMapFound)
                        }
                    }
                } else {
                }
            }
            is RestaurantFinderDetailsEffect.ShowNoCompatibleMapFoundPopup -> {
                selectedEffect.value = value
                isPopupVisible.value = true
            }
        }
}
