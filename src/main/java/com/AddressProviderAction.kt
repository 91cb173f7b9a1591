/*
 * Runs one of several address-screen actions on the given activity, chosen by the invoker code.
 * Side-effect branches return Unit, while codes 3, 4 and 5 return a value to the caller.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.core.app.ActivityCompat
import com.ralnotra.compose.ui.utils.extensions.openAppSetting
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.R
import com.ralnotra.mds.address.provider.AddressProviderActivity
import com.ralnotra.mds.delegates.ImageItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class AddressProviderAction(
    val activity: AddressProviderActivity,
    val invoker: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (invoker) {
            0 -> {
                // Requests coarse and fine location together. The answer comes back through the
                // activity's permission-result callback, tagged with this request code.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                    1042
                )
            }
            1 -> {
                activity.openAppSetting()
            }
            2 -> {
                activity.getAnalyticsViewModel().trackSearchRefinement()
            }
            3 -> {
                return ImageItem(
                    R.drawable.places_powered_by_google_light,
                    activity.getResources().getDimensionPixelSize(R.dimen.material_baseline_grid_x2)
                )
            }
            4 -> {
                // An absent extra yields null. A present one must hold JSON for GeocodeResults, or
                // decodeFromString throws.
                val currentPlace: String? = activity.intent.getStringExtra("param.delivery.user_current_place")
                if (currentPlace == null) {
                    return null
                }
                val json = Json.Default
                return json.decodeFromString(json.serializersModule.serializer<GeocodeResults?>(), currentPlace)
            }
            5 -> {
                return AddressProviderActivity.wrapDelegate(activity)
            }
            else -> {
                // Any code outside 0 to 5, negative values included, closes the activity.
                activity.finish()
            }
        }
        return Unit
    }
}
