/*
 * Resolves a delivery address and delivery option for an ordering screen and drives that screen's
 * loading, unavailable or content state. load first shows loading UI. It keeps the selected
 * address only if that address is saved, and otherwise selects the first saved one. It stops at
 * settings or an unavailable message when it finds no address or an Unavailable status. It then
 * revalidates the bag, ignoring failures, reuses a cached option on the order wall or fetches one,
 * and hands success to finishSuccess.
 */
package com

import android.view.View
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryStatus
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import com.ralnotra.core.utils.getOrThrow
import com.ralnotra.mds.view.AddressInfoView
import com.ralnotra.mds.view.State
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.orderwall.OrderWallFragmentDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import org.koin.android.ext.android.get
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.firstOrNull
import mcdonalds.core.mcm.containsProductOrDeal

class DeliveryAddressLoader(private val host:OrderingBaseFragmentLce) {

    /**
     * openSettingsIfEmpty chooses navigation to delivery settings over an unavailable message when
     * no address exists; refreshOnResume is only used by finishSuccess on the order wall.
     */
    suspend fun load(openSettingsIfEmpty: Boolean, refreshOnResume: Boolean) {
        val delivery = host.get<Delivery>()
        host.orderViewModel.setDeliveryMode()
        host.showLceLoading()

        // With no binding the view setup is skipped, but address resolution still runs.
        val b = host.lceBinding
        if (b != null) {
            b.restaurantInfo.visibility = View.GONE
            b.switchOrderType.textToggleView.setSelected(State.RIGHT)
            b.switchOrderType.root.visibility = if (host is OrderWallFragment) View.VISIBLE else View.GONE
            b.addressInfo.state = AddressInfoView.UiState.Loading()
            b.addressInfo.visibility = if (host is OrderWallFragment || host is BagFragment) View.VISIBLE else View.GONE
        }

        // Only the first emission of the saved addresses flow is checked, and an empty flow counts
        // as no addresses, so a selected address that is missing from that list becomes null here.
        var address = delivery.selectedDeliveryAddress().takeIf {
            it in (delivery.getAddresses().firstOrNull() ?: emptyList())
        }

        var autoSelected = false
        if (address == null) {
            address = selectFirstAddress(delivery)
            if (address != null) autoSelected = true
        }

        // Rereads the selection after selectFirstAddress, so a selection that still reads null is
        // handled like having no address.
        if (address == null || delivery.selectedDeliveryAddress() == null) {
            if (openSettingsIfEmpty) {
                host.navigateToDeliverySettings()
            } else {
                host.showDeliveryUnavailable(host.translations.get(R.string.order_delivery_message_no_address_saved))
            }
            return
        }

        if (delivery.deliveryStatus() is DeliveryStatus.Unavailable) {
            host.showDeliveryUnavailable(
                delivery.addressLine1(
                    address.addressElements + address.addressMarketComponents
                ),
                deliveryStatus = delivery.deliveryStatus()
            )
            return
        }

        val addressText = delivery.addressLine1(address.addressElements + address.addressMarketComponents)
        host.lceBinding?.addressInfo?.state = AddressInfoView.UiState.Loading(addressText)

        // Failures while revalidating the bag are ignored
        try {
            // Revalidation runs only on the order wall, with a cached delivery restaurant and a
            // bag that holds a product or deal.
            if (host.order.cachedDeliveryRestaurantId() != null && host is OrderWallFragment) {
                val bag = host.order
                if (bag.containsProductOrDeal()) {
                    host.order.validateBagWithoutUserSelectedPriceType()
                }
            }
        } catch (_: Throwable) {
        }

        try {
            // On the order wall, a cached option with Available status skips the fetch.
            if (host is OrderWallFragment
                && delivery.deliveryOptionOrNull() != null
                && delivery.deliveryStatus() is DeliveryStatus.Available
            ) {
                val option = delivery.deliveryOptionOrNull()
                if (option != null) {
                    finishSuccess(refreshOnResume, autoSelected, address, option)
                } else {
                    host.showDeliveryUnavailable(addressText, deliveryStatus = delivery.deliveryStatus())
                }
                return
            }

            // If getOrThrow raises an exception, it reaches the Throwable handler and is shown as
            // unavailable with that error; a false result also leads to the unavailable state.
            val fetched = delivery.fetchDeliveryOption().getOrThrow()
            if (fetched) {
                val option = delivery.deliveryOptionOrNull()
                if (option != null && delivery.deliveryStatus() is DeliveryStatus.Available) {
                    // A cached reserved offer takes precedence over finishSuccess, so the
                    // restaurant is not selected before the offer detail opens.
                    if (host.orderViewModel.cachedReservedOffer != null) {
                        val reserved = host.orderViewModel.cachedReservedOffer
                        host.navigateToOfferDetailViewFromOrderWall(reserved!!)
                    } else {
                        finishSuccess(refreshOnResume, autoSelected, address, option)
                    }
                } else {
                    host.showDeliveryUnavailable(addressText, deliveryStatus = delivery.deliveryStatus())
                }
            } else {
                host.showDeliveryUnavailable(addressText, deliveryStatus = delivery.deliveryStatus())
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            host.showDeliveryUnavailable(addressText, throwable = error)
        }
    }
    /**
     * Takes the first address of the flow's first emission and selects it by id; returns null and
     * selects nothing when the flow or the list is empty.
     */
    private suspend fun selectFirstAddress(delivery: Delivery): MCMAddress? {
        val list = delivery.getAddresses().firstOrNull() ?: return null
        val first = list.firstOrNull() ?: return null
        delivery.selectAddress(first.id)
        return first
    }

    private suspend fun finishSuccess(
        refreshOnResume: Boolean,
        autoSelected: Boolean,
        address: MCMAddress,
        option: DeliveryOption
    ) {
        host.orderViewModel.clearAddressUnavailableError()
        host.orderViewModel.selectDeliveryRestaurant(option.restaurantId)

        if (host is OrderWallFragment && refreshOnResume) {
            host.orderViewModel.refreshMenuTypes()
            host.orderViewModel.refreshOrdersAsync()
        }

        // Auto-selection is announced with a dialog routed through the order wall destination.
        if (autoSelected) {
            Router(host, R.id.orderWallFragment).navigate(
                OrderWallFragmentDirections.showDeliveryAddressAutoSelectedDialog()
            )
        }

        host.showFarAwayDialog(address)
        host.subscribeForDeliveryToolbarState(address, option)

        // Only the order wall switches to content here.
        if (host is OrderWallFragment) {
            host.showLceContent()
        }
    }

}
