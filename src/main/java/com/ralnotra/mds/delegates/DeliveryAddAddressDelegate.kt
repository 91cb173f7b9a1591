/*
 * Supplies the list row that lets the user add a new delivery address. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder runs the base binding and then the holder's bind. bind sets
 * the label from a remote string and sends a tap to the AddAddress action through the inherited
 * actionCallback. bind reads nothing from the item, so every add-address row looks and acts the
 * same.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemDeliveryAddAddressDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeliveryAddAddressDelegate: AbsAdapterActionItemDelegate<DeliveryAddAddressItem, DeliveryAddAddressDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Koin's inject is lazy, so the remote strings are resolved on first use, which is the first
     * bind.
     */
    private val remoteString: RemoteString by inject()

    inner class ViewHolder(val binding: ItemDeliveryAddAddressDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Bind layout
         */
        fun bind() {
            // A new helper is built on every bind to resolve the label text through the injected
            // remote strings.
            val s = RemoteStringHelper(getContext(), remoteString)
            binding.name.text = s[R.string.order_delivery_settings_add_address]

            // The whole row is the tap target, and each tap sends the same AddAddress object with
            // no payload.
            binding.root.setOnClickListener {
                actionCallback.onAction(DeliveryAddAddressDelegate.Action.AddAddress)
            }
        }
    }

    override fun onBindViewHolder(
        item: DeliveryAddAddressItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        // The match is by item type alone, so any DeliveryAddAddressItem in the list gets this
        // row.
        return item is DeliveryAddAddressItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): DeliveryAddAddressDelegate.ViewHolder {
        val binding = ItemDeliveryAddAddressDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The only action this row emits; it is a singleton object because the row has no data to pass
     * on.
     */
    sealed class  Action: AdapterDelegateAction {
        object AddAddress: Action()
    }
}
