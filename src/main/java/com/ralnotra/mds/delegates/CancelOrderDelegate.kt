/*
 * Shows a cancel-order card with a nested list of cancellation reasons above a confirm button that
 * reports the chosen reason. Each view holder hosts its own injected adapter running
 * CancelOrderReasonDelegate. It listens to that adapter's reason clicks to remember the selection
 * and enable the button. When the button is pressed, it emits this delegate's ClickAction with the
 * remembered reason.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.cancelorder.model.CancellationReason
import com.ralnotra.mds.databinding.ItemCancelOrderDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class CancelOrderDelegate :
    AbsAdapterActionItemDelegate<CancelOrderItem, CancelOrderDelegate.ViewHolder>(), KoinComponent {

    inner class ViewHolder(private val binding: ItemCancelOrderDelegateBinding) :
        RecyclerView.ViewHolder(binding.root), AdapterDelegateAction.Callback {

        val items = mutableListOf<AdapterDelegateItem>()

        private val adapter: McdDelegatesAdapter by inject()
        private var selectedReason: CancellationReason? = null

        /**
         * Registers the reason delegate and sets this holder as the adapter's callback before
         * attaching the adapter, so reason clicks reach onAction from the first bind onward.
         */
        init {
            adapter.addDelegates(CancelOrderReasonDelegate())
            adapter.setActionCallback(this)
            binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        }

        fun bind(item: CancelOrderItem) {
            items.clear()
            items.add(CancelOrderReasonItem(items = item.items))
            binding.apply {
                button.text = item.buttonText
                // selectedReason is not reset by bind, so the button starts enabled whenever this
                // holder has already recorded a reason.
                button.isEnabled = selectedReason != null
                button.setOnClickListener {
                    // A click before any reason is chosen sends nothing; otherwise the reason goes
                    // out through the outer delegate's action callback.
                    selectedReason?.let {
                        actionCallback.onAction(Action.ClickAction(selectedReason!!))
                    }
                }
            }
            adapter.setItems(items)
        }

        override fun onAction(action: AdapterDelegateAction) {
            // Only reason clicks from the nested adapter matter here; any other action is ignored.
            when (action) {
                is CancelOrderReasonDelegate.Action.ClickAction -> {
                    selectedReason = action.item
                    binding.button.isEnabled = true
                }
                else -> Unit
            }
        }
    }

    sealed class Action : AdapterDelegateAction {

        data class ClickAction(
            val item: CancellationReason,
        ) : Action()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is CancelOrderItem
    }

    override fun onBindViewHolder(
        item: CancelOrderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemCancelOrderDelegateBinding.inflate(parent.getInflater(), parent, false)
        )
    }
}
