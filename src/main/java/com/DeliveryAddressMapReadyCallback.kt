/*
 * When the Google map finishes loading, stores it on the editor activity and then passes it to the
 * setup action, followed by the ready action.
 */
package com

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity

class DeliveryAddressMapReadyCallback(
    val activity: DeliveryAddressEditorActivity,
    val mapSetupAction: PathDrawAction,
    val mapReadyAction: DispatchLambda11
) : OnMapReadyCallback {

    override fun onMapReady(gm: GoogleMap) {
        activity.googleMap = gm
        mapSetupAction.invoke(gm)
        mapReadyAction.invoke(gm)
    }
}
