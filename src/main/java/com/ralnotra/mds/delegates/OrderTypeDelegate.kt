/*
 * Renders each OrderTypeItem as a row with an icon picked by order type, a name and a description,
 * and turns a tap on the row into an Action.ClickAction for the adapter's action callback.
 * isForViewType claims the item, onCreateViewHolder inflates a new binding per holder, and
 * onBindViewHolder runs the base bind before ViewHolder.bind fills the views.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemOrderTypeDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Adapter delegate for order-type rows; a click sends the bound item to the action callback.
 */
class OrderTypeDelegate(
) : AbsAdapterActionItemDelegate<OrderTypeItem, OrderTypeDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int,
    ): Boolean = item is OrderTypeItem

    override fun onCreateViewHolder(parent: ViewGroup): OrderTypeDelegate.ViewHolder =
        ItemOrderTypeDelegateBinding.inflate(parent.getInflater(), parent, false).let(::ViewHolder)

    override fun onBindViewHolder(item: OrderTypeItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        with(viewHolder) {
            bind(item)
        }
    }

    /**
     * The holder is inner so that its click lambda can reach the outer delegate's actionCallback.
     */
    inner class ViewHolder(val binding: ItemOrderTypeDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderTypeItem) {
            with(binding) {
                // The listener is replaced on every bind and captures this item, so a recycled row
                // reports the item it shows now.
                root.setOnClickListener { actionCallback.onAction(Action.ClickAction(item)) }

                // This when is an expression with no else branch, so a new OrderType value will
                // not compile until it gets an icon here.
                val iconRes = when (item.orderType) {
                    OrderType.Pickup -> R.drawable.ic_pickup
                    OrderType.Delivery -> R.drawable.ic_delivery
                }
                image.setImageResource(iconRes)

                name.setText(item.name)
                description.setText(item.description)
            }
        }
    }

    /**
     * Sealed, so a handler of the callback can match every action this delegate emits without an
     * else branch.
     */
    sealed class Action : AdapterDelegateAction {

        data class ClickAction(val item: OrderTypeItem) : Action()
    }
}
