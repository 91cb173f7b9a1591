/*
 * Turns address-search events into actions on AddressProviderActivity, with caseIndex choosing one
 * of four behaviours behind a single invoke entry point. Case 0 maps a UiState into adapter rows
 * and hands them to the activity's adapter. Case 1 forwards a typed query to the view model. Case
 * 2 handles a tapped search suggestion, and the last case handles a resolved current-location
 * result. Both of those record analytics and store a geocode place on the view model before
 * opening the address editor; case 2 stores the place only when the suggestion has a location.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.R
import com.ralnotra.mds.toGeocodeResults
import com.ralnotra.mds.address.provider.AddressProviderActivity
import com.ralnotra.mds.delegates.AddressProviderSearchNoResultItem
import com.ralnotra.mds.delegates.AddressProviderSearchResultItem
import com.ralnotra.mds.delegates.CurrentLocationItem
import com.ralnotra.mds.delegates.LocationDeniedInfoItem
import com.ralnotra.mds.delegates.SelectOnMapItem
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.ordering.address.uistate.UiState
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter

class AddressProviderCallback(
    val activity: AddressProviderActivity,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * param must match the type its case casts it to (UiState, String, DeliverySearchAddressData
     * or GeocodeResults), otherwise the cast throws ClassCastException. Every case returns Unit.
     */
    override fun invoke(param: Any?): Any? {
        return when (caseIndex) {

            0 -> {
                val state = param as UiState
                // Exactly one row list is built per state and passed whole to setItems, so the
                // adapter shows only the rows for the latest state.
                val adapterItems: List<AdapterDelegateItem> =
                    when (state) {
                        is UiState.EmptySearch -> {
                            // A denied permission yields three rows: the map picker, a spacer of
                            // the x4 grid dimension resolved to pixels for the current density,
                            // and the denial notice.
                            if (state.locationState == LocationState.PermissionDeniedByUser) {
                                listOf(
                                    SelectOnMapItem(),
                                    SpaceItem(
                                        activity.resources.getDimensionPixelSize(
                                            R.dimen.material_baseline_grid_x4
                                        )
                                    ),
                                    LocationDeniedInfoItem()
                                )
                            } else {
                                // Any other location state yields a single current-location row
                                // that carries that state.
                                listOf(
                                    CurrentLocationItem(state.locationState)
                                )
                            }
                        }
                        is UiState.SearchResult -> {
                            val items = state.items
                            // Each result becomes one row, in the same order. For example, three
                            // results give three rows, and the row appended below makes four; an
                            // empty result list still produces that one appended row.
                            val newItems =
                                ArrayList<AdapterDelegateItem>(
                                    if (items is Collection<*>) items.size else 10
                                )
                            for (item in items) {
                                newItems.add(
                                    AddressProviderSearchResultItem(
                                        item.placeId,
                                        item.addressName,
                                        item.addressDescription
                                    )
                                )
                            }
                            // The activity's geoHelper value is appended as the last row, and the
                            // cast throws if that value is not an AdapterDelegateItem.
                            newItems.toMutableList()
                                .apply { add(activity.geoHelper.value as AdapterDelegateItem) }
                        }
                        UiState.NoSearchResult -> {
                            listOf(
                                AddressProviderSearchNoResultItem(
                                    activity.getString(R.string.order_delivery_address_search_no_result)
                                )
                            )
                        }
                    }

                (activity.adapter.value as McdDelegatesAdapter)
                    .setItems(adapterItems)
                Unit
            }

            1 -> {
                val query = param as String
                activity.viewModel.search(query, true)
                Unit
            }

            2 -> {
                val item = param as DeliverySearchAddressData

                // Both events fire before any place is stored; the second one reports the length
                // of the last query the view model saw.
                activity.analyticsViewModel.trackAddAddressTextSearch()
                activity.analyticsViewModel.trackAddAddressAutoComplete(
                    activity.viewModel.getLastQueryLength()
                )

                val location = item.location
                // Without a location no geocode place is set, yet the editor still opens with the
                // suggestion's placeId.
                if (location != null) {
                    activity.viewModel.setGisPlace(
                        item.toGeocodeResults(location)
                    )
                }

                activity.openAddressEditor(item.placeId, true)
                Unit
            }

            else -> {
                // Unlike case 2, the place is always stored here, because the parameter already is
                // a GeocodeResults.
                val geoCodeResult = param as GeocodeResults

                activity.analyticsViewModel.trackAddAddressCurrentLocation()
                activity.viewModel.setGisPlace(geoCodeResult)
                activity.openAddressEditor(geoCodeResult.placeId, true)
                Unit
            }
        }
    }
}
