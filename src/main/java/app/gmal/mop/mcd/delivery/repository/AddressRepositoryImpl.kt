/*
 * Keeps delivery addresses in shared State as one map from market id to a list of addresses, and
 * works only on the list of the market it was built with. Reads go through the delegated
 * addressMap property, and observers use the state's flow of the same attribute. Every write
 * builds a fresh map and assigns it once, carrying the other markets' lists over unchanged.
 * Removing an address can also clear the selected delivery address attribute.
 */
package app.gmal.mop.mcd.delivery.repository

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.states.DeliveryAttribute
import app.gmal.mop.state.State
import app.gmal.mop.state.prop
import app.gmal.mop.util.asPFlow
import com.ralnotra.core.utils.PFlow
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalUuidApi::class)
internal class AddressRepositoryImpl(
    private val state: State,
    private val marketId: String,
) : AddressRepository {
    /**
     * Delegated to the state attribute with an empty map as its default, so reads and writes go
     * through state. The map is read-only, so it is always replaced as a whole rather than changed
     * in place.
     */
    private var addressMap: Map<String, List<MCMAddress>> by state.prop(DeliveryAttribute.addressMapAttribute, emptyMap())

    /**
     * Searches only this market's list, and yields null if the market has no entry or no address
     * has that id.
     */
    override fun getAddressById(addressId: String) =
        addressMap[marketId]?.find { it.id == addressId }

    /**
     * Emits this market's list each time the attribute changes. It emits an empty list when the
     * attribute or the market entry is missing.
     */
    override fun getAddresses() =
        state
            .flow(DeliveryAttribute.addressMapAttribute)
            .map { it?.get(marketId) ?: listOf() }
            .asPFlow()

    override fun saveAddress(
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>,
    ): MCMAddress {
        // A random UUID becomes the id, so saving the same location twice gives two entries.
        val address =
            MCMAddress(
                Uuid.random().toString(),
                locationId,
                locationProviderId,
                lat,
                lng,
                // Blank market components are not stored
                addressMarketComponents.filterValues { it.isNotBlank() },
                addressElements,
            )

        addressMap =
            buildMap {
                // The loop below only visits markets already in the map, so a first address for
                // this market is put here. For an existing market, the loop appends the address to
                // the end of its list instead.
                if (marketId !in addressMap) {
                    put(marketId, listOf(address))
                }

                addressMap.forEach { (currentMarketId, addresses) ->
                    if (marketId == currentMarketId) {
                        put(currentMarketId, addresses + address)
                    } else {
                        put(currentMarketId, addresses)
                    }
                }
            }

        return address
    }

    override fun updateAddress(
        addressId: String,
        locationId: String,
        locationProviderId: String,
        lat: Double,
        lng: Double,
        addressMarketComponents: Map<String, String>,
        addressElements: Map<String, String>,
    ): MCMAddress {
        val address =
            MCMAddress(
                addressId,
                locationId,
                locationProviderId,
                lat,
                lng,
                // Blank market components are not stored
                addressMarketComponents.filterValues { it.isNotBlank() },
                addressElements,
            )

        addressMap =
            buildMap {
                addressMap.forEach { (currentMarketId, addresses) ->
                    if (marketId == currentMarketId) {
                        // Dropping the old entry and then appending the new one moves the updated
                        // address to the end of the market's list.
                        put(currentMarketId, addresses.filterNot { it.id == addressId } + address)
                    } else {
                        put(currentMarketId, addresses)
                    }
                }
            }

        return address
    }

    override fun removeAddress(addressId: String) {
        addressMap =
            buildMap {
                addressMap.forEach { (currentMarketId, addresses) ->
                    if (marketId == currentMarketId) {
                        put(currentMarketId, addresses.filterNot { it.id == addressId })
                    } else {
                        put(currentMarketId, addresses)
                    }
                }
            }

        // The selection map is rewritten only when the removed address is this market's selected
        // one. The rewrite then drops every entry, in any market, whose address has the removed
        // id.
        if (addressId == state[DeliveryAttribute.selectedDeliveryAddress][marketId]?.id) {
            state.put(
                DeliveryAttribute.selectedDeliveryAddress,
                buildMap {
                    state[DeliveryAttribute.selectedDeliveryAddress].forEach { (key, address) ->
                        if (address.id != addressId) {
                            put(key, address)
                        }
                    }
                },
            )
        }
    }
}
