/*
 * Renders one sub-item of a bag entry as a row with a nested list of its customizations.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder hands the item to
 * ViewHolder.bind, whose nested adapter comes from Koin and gets BagSubCustomiseDelegate once in
 * init. bind picks one of three states: main items hide the name and the note, non-main items with
 * a non-Ok status show the outage views, and the rest show their customizations.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote
import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType

import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemBagItemDelegateSubItemBinding

import mcdonalds.core.delegatesadapter.AbsAdapterItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BagSubItemDelegate : AbsAdapterItemDelegate<BagSubItem, BagSubItemDelegate.ViewHolder>(), KoinComponent {

    /**
     * Resolved by Koin on first access in bind, then paired with the row's context in a
     * RemoteStringHelper for the note.
     */
    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(item: BagSubItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is BagSubItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): BagSubItemDelegate.ViewHolder {
        val binding = ItemBagItemDelegateSubItemBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemBagItemDelegateSubItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val subItemsAdapter by inject<McdDelegatesAdapter>()

        init {
            // Registered here rather than in bind, which runs on every rebind of a recycled
            // holder, so the delegate is added once per holder.
            subItemsAdapter.addDelegates(BagSubCustomiseDelegate())
            binding.subSubItems.adapter = subItemsAdapter as RecyclerView.Adapter<*>
        }

        fun bind(item: BagSubItem) {
            val remoteStringHelper = RemoteStringHelper(getContext(), remoteString)
            with(binding) {
                name.visibility = if (!item.bagItem.isMain) View.VISIBLE else View.GONE
                name.text = item.bagItem.name

                if (!item.bagItem.isMain) {
                    // Only non-main items look up a bottle deposit note; the result may be null
                    // and goes straight to showIn with the helper.
                    val bottleDeposit: AdditionalNote? = item.bagItem.additionalNote.findBottleDeposit()
                    bottleDeposit.showIn(additionalNote, remoteStringHelper)
                } else {
                    additionalNote.visibility = View.GONE
                }

                //check validation status
                if (item.bagItem.validationStatus != null && item.bagItem.validationStatus?.type != ValidationStatusType.Ok && !item.bagItem.isMain) {
                    // A null status counts like Ok, and main items never enter this branch.
                    // Example: a non-main item with a non-Ok status shows the outage icon and
                    // text, a warning-colored name and no nested list.
                    outageIcon.visibility = View.VISIBLE
                    outageText.visibility = View.VISIBLE
                    name.setTextColor(ContextCompat.getColor(binding.root.context, R.color.warning))
                    subSubItems.visibility = View.GONE
                } else {
                    outageIcon.visibility = View.GONE
                    outageText.visibility = View.GONE
                    name.setTextColor(ContextCompat.getColor(binding.root.context, R.color.mcd_dark))
                    subSubItems.visibility = View.VISIBLE

                    // Each customization becomes one BagSubCustomiseItem; an empty customization
                    // list leaves the nested list with no rows.
                    subItemsAdapter.setItems(item.bagItem.customization.map { BagSubCustomiseItem(it) })
                }
            }
        }
    }
}
