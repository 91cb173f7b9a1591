/*
 * Shows a yes/no choice for adding a bag, with the Yes button carrying an optional price text and
 * taps reported as BagOptionClicked actions. The delegate claims only BagOptionItem entries,
 * inflates a fresh binding for each view holder, and hands every bound item to the view holder's
 * bind. Each bind resolves its texts through RemoteStringHelper, backed by a RemoteString that
 * Koin supplies lazily. The checked state follows isBagAdded, and only the unchecked button stays
 * clickable, so tapping the current choice sends no action.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemBagOptionDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Adapter item delegate that shows the bag option.
 */
class BagOptionDelegate : AbsAdapterActionItemDelegate<BagOptionItem, BagOptionDelegate.ViewHolder>(), KoinComponent {

    /**
     * The Koin lookup is deferred until value is first read, which happens in the first bind, not
     * when the delegate is constructed.
     */
    private val remoteStringLazy: Lazy<RemoteString> = inject()

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is BagOptionItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(binding = ItemBagOptionDelegateBinding.inflate(parent.getInflater(), parent, false),)
    }

    override fun onBindViewHolder(item: BagOptionItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val binding: ItemBagOptionDelegateBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BagOptionItem) {
            with(binding) {
                // A new helper is built on every bind, and each button's label and the title texts
                // are resolved from it rather than set from resources directly.
                val remoteString = RemoteStringHelper(
                    getContext(),
                    remoteStringLazy.value,
                )

                title.text = remoteString.get(R.string.order_confirm_bag_option_title)
                description.text = remoteString.get(R.string.order_confirm_bag_option_text)

                buttonNo.setText(remoteString.get(R.string.gmal_general_no))
                buttonNo.reLayoutParent()

                buttonYes.setText(remoteString.get(R.string.gmal_general_yes))
                // With a null price, the sub text is cleared here.
                buttonYes.setSubText(item.priceString ?: "")
                buttonYes.reLayoutParent()

                // Exactly one button is checked: isBagAdded true checks Yes, false checks No.
                buttonYes.setChecked(item.isBagAdded)
                buttonNo.setChecked(!item.isBagAdded)

                // Listeners are replaced on every bind, so a recycled holder never reports for an
                // earlier item; actionCallback belongs to the base delegate, and Yes sends true
                // while No sends false.
                buttonYes.setOnClickListener { actionCallback.onAction(Action.BagOptionClicked(true)) }
                buttonNo.setOnClickListener { actionCallback.onAction(Action.BagOptionClicked(false)) }

                // Only the option that is not selected yet reacts to clicks
                buttonYes.isClickable = !item.isBagAdded
                // Example: with isBagAdded false, Yes is clickable and No is not, so only a tap on
                // Yes emits BagOptionClicked(true).
                buttonNo.isClickable = item.isBagAdded
            }
        }
    }

    /**
     * includeBag carries the tapped button's meaning, true for Yes and false for No, for whoever
     * handles the callback.
     */
    sealed class Action : AdapterDelegateAction {

        data class BagOptionClicked(
            val includeBag: Boolean,
        ) : Action()
    }
}
