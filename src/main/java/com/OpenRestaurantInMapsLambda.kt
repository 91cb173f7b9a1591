/*
 * Opens a restaurant's location in Google Maps from a fragment, or shows a dialog when no app can
 * handle it. If the fragment has a context and a last known location exists, that location is
 * converted to LatLng and passed to getGoogleMapsIntent. The resulting intent is then limited to
 * the Maps package. If the intent resolves, it is started; if not, a dialog is shown with four
 * string-resource labels and a callback that calls restoreGoogleMaps. The dialog's subscription is
 * disposed on the fragment's ON_DESTROY event.
 */
package com

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.google.android.gms.maps.model.LatLng
import com.ralnotra.mds.R
import com.ralnotra.mds.utils.getLastKnownLocation
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import kotlinx.coroutines.CoroutineScope

import mcdonalds.core.extension.toLatLng
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.extension.isIntentAvailable
import mcdonalds.dataprovider.extension.restoreGoogleMaps
import mcdonalds.dataprovider.restaurant.model.MopRestaurant

class OpenRestaurantInMapsLambda(
    val fragment: Fragment,
    val restaurant: MopRestaurant?,
    val dialogBuilder: Lazy<McDialogBuilder>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context
        // A detached fragment has no context, so the intent is built with a null location.
        val location: LatLng? = if (context != null) {
            context.getLastKnownLocation()?.let { loc ->
                loc.toLatLng()
            }
        } else {
            null
        }
        val mapIntent = restaurant?.getGoogleMapsIntent(location)
        // With the package set, isIntentAvailable checks for that one app instead of any app that
        // handles the intent.
        mapIntent?.setPackage("com.google.android.apps.maps")
        val currentContext: Context? = fragment.context
        // Nothing happens if the restaurant is null, no intent was built, or the fragment has no
        // context.
        if (currentContext != null && mapIntent != null) {
            if (currentContext.isIntentAvailable(mapIntent)) {
                fragment.context?.startActivity(mapIntent)
            } else {
                dialogBuilder.value.showDefault(
                    fragment.requireContext(),
                    fragment.getString(R.string.restaurant_finder_no_compatible_map_found_popup_title),
                    fragment.getString(R.string.restaurant_finder_no_compatible_map_found_popup_body),
                    fragment.getString(
                        R.string.restaurant_finder_no_compatible_map_found_popup_show_in_platform_store_button
                    ),
                    fragment.getString(R.string.restaurant_finder_no_compatible_map_found_popup_cancel_button),
                    { currentContext.restoreGoogleMaps() }
                ).`as`(
                    AutoDispose.autoDisposable<Any>(
                        AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)
                    )
                ).subscribe()
            }
        }
    }
}
