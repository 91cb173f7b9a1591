/*
 * forwards its four arguments unchanged and in order to createDataUiState on the held
 * DeliverySettingsViewModel as a suspend call, and returns that call's result untyped as Any?
 */
package com

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress

import com.ralnotra.mds.deliverysettings.DeliverySettingsViewModel

class CreateDataUiStateReference(
    private val receiver: DeliverySettingsViewModel
) {
    suspend operator fun invoke(
        z: Boolean,
        deliveryAddresses: List<MCMAddress>,
        addressname: MCMAddress,
        string: String?
    ): Any? {
        return receiver.createDataUiState(
            z,
            deliveryAddresses,
            addressname,
            string
        )
    }
}
