/*
 * Draws a map pin whose asset is picked by MapPinStyle and sized square by the Dp passed as alpha,
 * plus helpers that turn a RestaurantPin.Style into a MapPinStyle and run an action only for a
 * usable coordinate.
 */
package shared.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.core.restaurant.models.RestaurantPin
import com.ralnotra.gmal.design_assets.Assets

@Composable
fun RestaurantMapPin(
    modifier: Modifier = Modifier,
    label: String? = null,
    mapPinStyle: MapPinStyle,
    selected: Boolean,
    alpha: Dp,
) {
    when (mapPinStyle) {
        MapPinStyle.Default -> {
            // Selected and unselected Default pins both get MapPinSingleDefault.
            if (selected) {
                Assets.MapPinsSingle.MapPinSingleDefault.toIcon(
                    label,
                    modifier.size(alpha)
                )
            } else {
                Assets.MapPinsSingle.MapPinSingleDefault.toIcon(
                    label,
                    modifier.size(alpha)
                )
            }
        }
        MapPinStyle.NoMobileOrder -> {
            Assets.MapPinsSingle.MapPinSingleNoMobileOrderDefault.toIcon(
                label,
                modifier.size(alpha)
            )
        }
    }
}

fun LatLng?.doIfValid(action: (LatLng) -> Unit) {
    // Null or any point with latitude or longitude exactly 0.0 is skipped: (0.0, 12.5) never
    // reaches action, while (48.1, 11.6) does.
    if (!(this == null || this.latitude == 0.0 || this.longitude == 0.0)) action(this)
}

/**
 * Maps each style to the MapPinStyle entry of the same name; with no else branch, both enums must
 * stay in step.
 */
fun RestaurantPin.Style.toMapPinStyle(): MapPinStyle = when (this) {
    RestaurantPin.Style.Default -> MapPinStyle.Default
    RestaurantPin.Style.NoMobileOrder -> MapPinStyle.NoMobileOrder
}
