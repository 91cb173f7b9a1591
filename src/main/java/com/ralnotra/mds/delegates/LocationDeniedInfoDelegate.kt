/*
 * Shows a single information row with a description and a link, whose texts are looked up through
 * RemoteStringHelper from string resources. isForViewType claims only LocationDeniedInfoItem rows.
 * onCreateViewHolder inflates the binding, and onBindViewHolder defers to the base class before
 * filling the texts. Clicking the link sends RequestLocationPermission through the inherited
 * actionCallback.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemLocationDeniedInfoDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class LocationDeniedInfoDelegate : AbsAdapterActionItemDelegate<LocationDeniedInfoItem, LocationDeniedInfoDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * Koin resolves this lazily on first access, which first happens inside bind.
     */
    private val remoteString: RemoteString by inject()

    /**
     * Matching is by type alone, so the list and the position are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is LocationDeniedInfoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = ItemLocationDeniedInfoDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: LocationDeniedInfoItem, holder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, holder, payloads)
        // The item carries no data, so bind takes no arguments.
        holder.bind()
    }

    inner class ViewHolder(private val binding: ItemLocationDeniedInfoDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // A new helper is built on every bind from the view's context and the injected
            // RemoteString.
            val remoteStringHelper = RemoteStringHelper(getContext(), remoteString)
            with(binding) {
                infoDescription.text = remoteStringHelper.get(R.string.order_delivery_map_location_off_body)
                infoLink.text = remoteStringHelper.get(R.string.order_delivery_map_open_settings_button)
                // The action is a data-free object, so the handler learns only that the link was
                // tapped, not which row.
                infoLink.setOnClickListener { actionCallback.onAction(Action.RequestLocationPermission) }
            }
        }
    }

    /**
     * The class is sealed so handlers can match exhaustively; its only case is
     * RequestLocationPermission.
     */
    sealed class Action : AdapterDelegateAction {
        object RequestLocationPermission : Action()
    }
}
