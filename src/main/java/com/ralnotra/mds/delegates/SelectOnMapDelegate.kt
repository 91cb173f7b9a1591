/*
 * Shows one fixed "select on map" row. Its title comes from a string resource, and a tap sends
 * Action.SelectOnMap to the action callback. SelectOnMapItem carries no data, so onBindViewHolder
 * ignores the item it is given and calls a bind with no argument.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemSelectOnMapDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SelectOnMapDelegate(
) : AbsAdapterActionItemDelegate<SelectOnMapItem, SelectOnMapDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int,
    ): Boolean = item is SelectOnMapItem

    override fun onCreateViewHolder(parent: ViewGroup): SelectOnMapDelegate.ViewHolder =
        ItemSelectOnMapDelegateBinding.inflate(parent.getInflater(), parent, false).let(::ViewHolder)

    override fun onBindViewHolder(item: SelectOnMapItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        with(viewHolder) {
            bind()
        }
    }

    /**
     * Inner so that the click lambda can reach the outer delegate's actionCallback.
     */
    inner class ViewHolder(val binding: ItemSelectOnMapDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            with(binding) {
                // The title is read through the holder's context on each bind, not taken from the
                // item.
                title.text = this@ViewHolder.getContext().getText(R.string.order_delivery_map_select_on_map_title)

                root.setOnClickListener { actionCallback.onAction(Action.SelectOnMap) }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        /**
         * An object because the action has no payload; each tap sends the same instance.
         */
        object SelectOnMap : Action()
    }
}
