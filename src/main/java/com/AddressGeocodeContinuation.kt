/*
 * Calls the view model's suspend searchPlaceWithGeocode with a null argument, casting the member
 * reference so it can be invoked as a plain suspend function.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel

class AddressGeocodeContinuation(private val model: DeliveryAddressEditorViewModel) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? =
        (DeliveryAddressEditorViewModel::searchPlaceWithGeocode as suspend (DeliveryAddressEditorViewModel, String?) -> Any?)(model, null)
}
