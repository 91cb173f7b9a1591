/*
 * Renders a single current-location row whose text and tap behaviour follow the item's
 * LocationState. The adapter routes any CurrentLocationItem here and inflates the row binding. On
 * bind, the ViewHolder sets the localized title and then picks the loading, error or permission,
 * or found-address presentation. Taps are reported through actionCallback, either as a permission
 * request or as a LocationSelectedAction carrying the found place id.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemCurrentLocationDelegateBinding
import com.ralnotra.ordering.address.uistate.LocationState
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CurrentLocationDelegate :
    AbsAdapterActionItemDelegate<CurrentLocationItem, CurrentLocationDelegate.ViewHolder>(), KoinComponent {

    private val remoteString: RemoteString by inject()
    override fun onBindViewHolder(
        item: CurrentLocationItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matching is by item type only; the list and position are ignored.
        return item is CurrentLocationItem
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemCurrentLocationDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    sealed class Action : AdapterDelegateAction {

        data class LocationSelectedAction(val placeId: String) : Action()
        /**
         * This is emitted for the error state and both permission-denied states, and it carries no
         * data.
         */
        object RequestLocationPermission : Action()
    }

    inner class ViewHolder(private val binding: ItemCurrentLocationDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CurrentLocationItem) {
            val remoteStringHelper = RemoteStringHelper(context, remoteString)
            with(binding) {
                currentLocationTitle.text =
                    remoteStringHelper.get(R.string.order_delivery_map_current_location_title)
                // The listener is cleared first because the Loading branch sets none, so a
                // recycled row stays untappable while loading.
                root.setOnClickListener(null)
                // Error and the two permission-denied states share one message and one handler.
                // AddressFoundState is matched with is because it carries a result, which is
                // smart-cast below.
                when (item.locationState) {
                    LocationState.Loading -> {
                        currentLocationLoading.isVisible = true
                        // The text is blanked so a recycled row does not show an earlier address
                        // while the spinner is visible.
                        currentLocationAddress.text = ""
                    }

                    LocationState.Error, LocationState.PermissionDenied,
                    LocationState.PermissionDeniedByUser -> {
                        currentLocationLoading.isVisible = false
                        currentLocationAddress.text =
                            remoteStringHelper.get(R.string.order_delivery_map_location_not_granted)
                        root.setOnClickListener {
                            actionCallback.onAction(Action.RequestLocationPermission)
                        }
                    }

                    is LocationState.AddressFoundState -> {
                        currentLocationLoading.isVisible = false
                        currentLocationAddress.text =
                            item.locationState.result.formattedAddress
                        root.setOnClickListener {
                            // orEmpty sends an empty string instead of null when the result has no
                            // placeId.
                            actionCallback.onAction(Action.LocationSelectedAction(item.locationState.result.placeId.orEmpty()))
                        }
                    }
                }
            }
        }
    }
}
