/*
 * Binds a row with a title, optional text, an optional icon and a status label that appears only
 * for cancelled deliveries. The delegate matches DeliveryOrderInfoBlockItem and injects a
 * RemoteString through Koin. On each bind, the ViewHolder wraps that RemoteString with the view's
 * context in a RemoteStringHelper to look up the cancelled label.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemDeliveryOrderInfoBlockDelegateBinding
import com.ralnotra.mds.isCancelled
import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DeliveryOrderInfoBlockDelegate :
    AbsAdapterItemDelegate<DeliveryOrderInfoBlockItem, DeliveryOrderInfoBlockDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Because ViewHolder is an inner class, every holder this delegate creates reads this single
     * injected instance.
     */
    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(
        item: DeliveryOrderInfoBlockItem,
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
    ): Boolean = item is DeliveryOrderInfoBlockItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(ItemDeliveryOrderInfoBlockDelegateBinding.inflate(parent.inflater, parent, false))

    inner class ViewHolder(
        private val binding: ItemDeliveryOrderInfoBlockDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DeliveryOrderInfoBlockItem) {
            // A new helper is built on every bind, from the holder's view context.
            val remote = RemoteStringHelper(context, remoteString)

            binding.title.text = item.title
            binding.text.text = item.text
            // The title is always assigned, even when null. The text view is hidden only when text
            // is null.
            binding.text.isVisible = item.text != null
            // The image is set only when icon is non-null, and a null icon leaves it unchanged.
            item.icon?.let {
                binding.icon.setImageResource(it)
            }
            when {
                // Status is nullable, so it is checked before isCancelled. Both a null status and
                // a non-cancelled status hide the label, so a recycled view never keeps a stale
                // label.
                item.status != null && item.status.isCancelled() -> {
                    binding.status.text = remote[R.string.order_orderwall_delivery_cancelled]
                    binding.status.isVisible = true
                }
                else -> binding.status.isVisible = false
            }
        }
    }
}
