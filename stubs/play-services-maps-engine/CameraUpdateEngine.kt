/*
 * Stand-in for the camera-update factory of the maps engine that Google Play services supplies on a device (the engine
 * is not rebuilt, and this device has no Play services: MapsInitializer finds none and leaves CameraUpdateFactory unset,
 * so a screen moving its map's camera ended the program with "CameraUpdateFactory is not initialized"). The factory's
 * members the app calls: each update holds the move asked for (the camera position, the point, or the bounds with their
 * padding). No engine draws a map here (MapView gets none), so no map takes the updates: a camera animation waits for a
 * map, as it does on a device until the map is ready. The device's start installs it, as MapsInitializer would.
 */
package playservices.maps

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdateEngine private constructor() : ICameraUpdateFactoryDelegate {
    /** A camera update of this engine: the position, point or bounds to show, and the padding around bounds. */
    data class Move(val to: Any, val padding: Int = 0)

    override fun newLatLng(latLng: LatLng): IObjectWrapper = ObjectWrapper.wrap(Move(latLng))
    override fun newLatLngZoom(latLng: LatLng, zoom: Float): IObjectWrapper = ObjectWrapper.wrap(Move(CameraPosition.fromLatLngZoom(latLng, zoom)))
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int): IObjectWrapper = ObjectWrapper.wrap(Move(bounds, padding))

    override fun newCameraPosition(position: CameraPosition): IObjectWrapper = notCalled()
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int): IObjectWrapper = notCalled()
    override fun scrollBy(x: Float, y: Float): IObjectWrapper = notCalled()
    override fun zoomBy(amount: Float): IObjectWrapper = notCalled()
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int): IObjectWrapper = notCalled()
    override fun zoomIn(): IObjectWrapper = notCalled()
    override fun zoomOut(): IObjectWrapper = notCalled()
    override fun zoomTo(zoom: Float): IObjectWrapper = notCalled()
    override fun asBinder(): IBinder? = null // in the app's process, not across a binder

    private fun notCalled(): Nothing = throw UnsupportedOperationException("not called by the app")

    companion object {
        fun install() = CameraUpdateFactory.zza(CameraUpdateEngine())
    }
}
