/*
 * Keeps delivery addresses in one state map keyed by market id, and each operation reads or
 * changes only this instance's market entry. Every write builds a new map and assigns it through
 * the delegated property instead of mutating the old one. getAddresses turns the state flow for
 * that attribute into this market's list. Removing an address can also clear it from the
 * selected-address map.
 */
package app.gmal.mop.mcd.delivery.repository

import app.gmal.mop.Environment
import app.gmal.mop.mcd.delivery.Address
import app.gmal.mop.mcd.delivery.DeliveryAttribute
import app.gmal.mop.state.State
import app.gmal.mop.state.StateStore
import app.gmal.mop.state.prop
import app.gmal.mop.util.PFlow
import app.gmal.mop.util.asPFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.LinkedHashMap
import java.util.UUID

class PersistentStateAddressRepository(
    private val state: State,
    private val stateStore: StateStore,
    private val environment: Environment,
    internal val marketId: String
) : AddressRepository {

    /**
     * Backed by the state attribute through prop, with an empty map as the default.
     */
    private var addressMap: Map<String, List<Address>> by prop(
        state, DeliveryAttribute.addressMapAttribute, emptyMap())

    private fun getAddressListFlow(): Flow<List<Address>> = state
        .flow(DeliveryAttribute.addressMapAttribute)
        .map { it?.get(marketId) ?: emptyList() }

    /**
     * Gives null when the market has no entry or no address has that id.
     */
    override fun getAddressById(addressId: String): Address? =
        addressMap[marketId]?.find { address -> address.id == addressId }

    override fun getAddresses(): PFlow<List<Address>?> {
        return asPFlow(getAddressListFlow(), environment)
    }

    override fun removeAddress(addressId: String) {
        // Only this market's list is filtered. If the market has no entry, the map's contents stay
        // the same.
        addressMap = addressMap.mapValues { (key, list) ->
            if (marketId == key) {
                list.filter { it.id != addressId }
            } else {
                list
            }
        }
        // Runs only when the removed id is this market's selected address. filterValues then drops
        // every market whose selected address has that id, not just this one.
        if (addressId == state.get(DeliveryAttribute.selectedDeliveryAddress)[marketId]?.id) {
            state.put(
                DeliveryAttribute.selectedDeliveryAddress,
                state.get(DeliveryAttribute.selectedDeliveryAddress).filterValues { it.id != addressId })
        }
    }

    override fun saveAddress(
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>
    ): Address {
        val address = Address(
            UUID.randomUUID().toString(),
            locationId,
            locationProviderId,
            lat,
            lng,
            addressMarketComponents,
            addressElements
        )
        // LinkedHashMap keeps insertion order, so a new market's entry comes first. For example,
        // {A:[a1]} with market B becomes {B:[x], A:[a1]}.
        val newAddressMap = LinkedHashMap<String, List<Address>>()
        // A market without saved addresses gets a new entry holding only this address
        if (marketId !in addressMap.map { it.key }) {
            newAddressMap[marketId] = listOf(address)
        }
        // For an existing market the address is appended, so {B:[b1]} becomes {B:[b1, x]}.
        addressMap.forEach { (key, list) ->
            newAddressMap[key] = if (marketId == key) {
                list + address
            } else {
                list
            }
        }
        addressMap = newAddressMap
        return address
    }

    override fun updateAddress(
        addressId: String,
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>
    ): Address {
        // Reuses the given id so the new address replaces the old one by id.
        val address = Address(
            addressId,
            locationId,
            locationProviderId,
            lat,
            lng,
            addressMarketComponents,
            addressElements
        )
        // Removing and then appending moves the updated address to the end of the list. An id that
        // was not present is simply added. A market with no entry is left unchanged, but the
        // address is still returned.
        addressMap = addressMap
            .mapValues { (key, list) -> if (marketId == key) list.filter { it.id != addressId } else list }
            .mapValues { (key, list) -> if (marketId == key) list + address else list }
        return address
    }
}
