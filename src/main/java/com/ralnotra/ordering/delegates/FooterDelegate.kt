/*
 * Renders the footer row of a delegate list, with a change menu area and a how it works area whose
 * taps are reported as Actions holding the FooterItem. The adapter picks this delegate through
 * isForViewType, creates the holder in onCreateViewHolder, and onBindViewHolder passes the item to
 * bind. bind sets every title, button and disclaimer text from the injected RemoteString and
 * underlines both button texts.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemFooterDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FooterDelegate : AbsAdapterActionItemDelegate<FooterItem, FooterDelegate.ViewHolder>(), KoinComponent {
    /**
     * One action per tappable footer area, each carrying the bound item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ChangeMenuClicked(val item: FooterItem) : Action()
        data class HowItWorksClicked(val item: FooterItem) : Action()
    }

    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(
        item: FooterItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is FooterItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): FooterDelegate.ViewHolder {
        return ViewHolder(ItemFooterDelegateBinding.inflate(parent.getInflater(), parent, false))
    }

    /**
     * A plain RecyclerView.ViewHolder, so bind has no base class binding to call.
     */
    inner class ViewHolder(private val binding: ItemFooterDelegateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FooterItem) {
            val remoteStrings = RemoteStringHelper(binding.root.context, remoteString)
            // Listeners are attached only when actionCallback is non-null at bind time. A callback
            // set later takes effect only after the row is bound again, and a null callback leaves
            // any listeners from an earlier bind in place.
            actionCallback?.run {

                binding.changeMenu.setOnClickListener {
                    onAction(Action.ChangeMenuClicked(item))
                }
                binding.howItWorks.setOnClickListener {
                    onAction(Action.HowItWorksClicked(item))
                }

            }
            binding.changeMenuTitle.text = remoteStrings[R.string.order_orderwall_footer_menu_title]
            binding.changeMenuButton.text = remoteStrings[R.string.order_orderwall_footer_menu_button]

            binding.howItWorksTitle.text = remoteStrings[R.string.order_orderwall_footer_tutorial_title]
            binding.howItWorksButton.text = remoteStrings[R.string.order_orderwall_footer_tutorial_button]

            // OR keeps the existing paint flags and adds underline, so repeating this on every
            // rebind changes nothing further.
            binding.changeMenuButton.paintFlags = binding.changeMenuButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.howItWorksButton.paintFlags = binding.howItWorksButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.disclaimer.text = remoteStrings[R.string.order_orderwall_footer_text]

        }
    }
}
