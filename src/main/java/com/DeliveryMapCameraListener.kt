/*
 * Reacts to camera moves on the delivery address editor map. When a move starts, it marks the map
 * as pending, disables the next-action button, lifts the pin and cancels the activity's flow job.
 * A cancelled move clears only the pending flag.
 */
package com

import com.google.android.gms.maps.GoogleMap
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import kotlinx.coroutines.Job
import timber.log.Timber

class DeliveryMapCameraListener(
    @JvmField val activity: DeliveryAddressEditorActivity,
) : GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveCanceledListener {

    override fun onCameraMoveCanceled() {
        activity.mapPending = false
        Timber.tag("CAMERA").d("MoveCanceled ${System.currentTimeMillis()}")
    }

    override fun onCameraMoveStarted(reason: Int) {
        activity.mapPending = true
        activity.binding.nextActionBtn.isEnabled = false
        activity.binding.deliveryMapPin.lift()
        // Any flow job still running from the previous camera position is stopped here before the
        // map settles on a new spot.
        activity.flowJob?.cancel()
        Timber.tag("CAMERA").d("MoveStarted ${System.currentTimeMillis()}")
    }
}
