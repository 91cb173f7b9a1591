/*
 * Declares the channels for pickup location choices: curbside numbers as strings and table choices
 * as MopPodData. Only tableNumber is required; the other arguments default to null or false.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.presentation.mop.models.MopPodData
import com.telnevel.revolver.flow.CSharedFlow

interface MopPickupLocationProvider {
    val selectedCurbsideLocationObservable: CSharedFlow<String>
    val selectedTableLocationObservable: CSharedFlow<MopPodData>
    suspend fun setSelectedTableNumberLocation(
        tableNumber: String?,
        restaurantId: String? = null,
        podType: Route.OrderPickupLocationInput.LocationType? = null,
        qrCodeScanned: Boolean = false
    )

    suspend fun setSelectedCurbsideLocation(curbsideNumber: String)
}
