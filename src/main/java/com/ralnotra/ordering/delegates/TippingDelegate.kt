/*
 * Displays a tipping section with a title, a description and a Compose row of tipping options
 * hosted inside a RecyclerView item. onCreateViewHolder sets the ComposeView's disposal strategy
 * once per inflated view. Each bind replaces the composed content with the item's option states.
 * An option click is forwarded as TippingOptionClicked carrying the chosen TippingOption.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.gmal.mop.mcd.order.internalmodels.TippingOption
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.TippingDelegateBinding
import com.ralnotra.ordering.tipping.TippingOptionsRow
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class TippingDelegate : AbsAdapterActionItemDelegate<TippingItem, TippingDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: TippingItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is TippingItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return with(TippingDelegateBinding.inflate(parent.getInflater(), parent, false)) {
            // With this strategy, the composition survives the view being detached and reattached
            // while the list scrolls. It is disposed only when the view tree's lifecycle owner is
            // destroyed.
            tippingOptionsComposeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            ViewHolder(this)
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class TippingOptionClicked(val optionClicked: TippingOption) : Action()
    }

    inner class ViewHolder(private val binding: TippingDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TippingItem) {
            binding.title.text = item.title
            binding.description.text = item.description
            // Renders one selectable button per tipping option
            binding.tippingOptionsComposeView.setContent {
                TippingOptionsRow(
                    idPath = "",
                    options = item.optionStates,
                    onOptionClick = {
                        actionCallback.onAction(Action.TippingOptionClicked(it))
                    }
                )
            }
        }
    }
}
