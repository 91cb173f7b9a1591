/*
 * Passes pickup location choices to observers through two shared flows, one for curbside numbers
 * and one for table data. A table choice is packed into MopPodData in parameter order. When the
 * choice came from a QR scan, an add_shipping_info analytics event is logged before the emit.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.ralnotra.presentation.mop.models.MopPodData
import com.ralnotra.repository.analytics.generated.ContentId
import com.telnevel.revolver.flow.CSharedFlow
import com.telnevel.revolver.flow.cSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

class MopPickupLocationProviderImpl(
    private val firebaseAnalytics: FirebaseAnalytics
) : MopPickupLocationProvider {
    /**
     * Default shared flows keep no replay. A choice emitted with no collector is lost, and emit
     * suspends until each active collector has taken it.
     */
    private val curbsideNumberSource = MutableSharedFlow<String>()
    private val curbsideNumberFlow = curbsideNumberSource.cSharedFlow()
    private val tableLocationSource = MutableSharedFlow<MopPodData>()
    private val tableLocationFlow = tableLocationSource.cSharedFlow()

    override val selectedCurbsideLocationObservable: CSharedFlow<String>
        get() = curbsideNumberFlow
    override val selectedTableLocationObservable: CSharedFlow<MopPodData>
        get() = tableLocationFlow

    override suspend fun setSelectedCurbsideLocation(curbsideNumber: String) {
        curbsideNumberSource.emit(curbsideNumber)
    }

    override suspend fun setSelectedTableNumberLocation(
        tableNumber: String?,
        restaurantId: String?,
        podType: Route.OrderPickupLocationInput.LocationType?,
        qrCodeScanned: Boolean
    ) {
        if (qrCodeScanned) {
            firebaseAnalytics.logEvent("add_shipping_info") {
                param(AnalyticsParameters.ItemListName, ContentId.ScanQrCode.key)
            }
        }
        val mopPodData = MopPodData(
            tableNumber,
            restaurantId,
            podType,
            qrCodeScanned
        )
        tableLocationSource.emit(mopPodData)
    }
}
