/*
 * Declares the contract for delivery addresses: lookup by id, an observable list, and create,
 * replace and delete operations keyed by address id.
 */
package app.gmal.mop.mcd.delivery.repository

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import com.ralnotra.core.utils.PFlow

interface AddressRepository {
    fun getAddressById(addressId: String): MCMAddress?

    fun getAddresses(): PFlow<List<MCMAddress>>

    /**
     * Creates a new address and returns it; the caller supplies no id.
     */
    fun saveAddress(
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>,
    ): MCMAddress

    fun updateAddress(
        addressId: String,
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>,
    ): MCMAddress

    fun removeAddress(addressId: String)
}
