@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel

class AddressGeocodeContinuation(private val model: DeliveryAddressEditorViewModel) {

    /**
     * Calls searchPlaceWithGeocode with null and returns its result as Any?.
     */
    suspend operator fun invoke(): Any? = model.searchPlaceWithGeocode(null)
}
