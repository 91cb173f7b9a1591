/*
 * Shows one tappable row whose title comes from a remote-string lookup, and reports taps through
 * the base class's actionCallback. The adapter routes AddNewTinItem here through isForViewType.
 * onCreateViewHolder inflates the row layout. onBindViewHolder runs the base bind first and then
 * lets the holder set the title and the click listener. RemoteString is injected lazily by Koin
 * and is first read inside bind.
 */
package com.ralnotra.tin.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.tin.R
import com.ralnotra.tin.databinding.ItemAddNewTinBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AddNewTinDelegate :
    AbsAdapterActionItemDelegate<AddNewTinItem, AddNewTinDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * Koin's inject is lazy, so the lookup happens on the first read of value in bind, not when
     * the delegate is built.
     */
    private val remoteStringLazy: Lazy<RemoteString> = inject()

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is AddNewTinItem

    override fun onCreateViewHolder(parent: ViewGroup): AddNewTinDelegate.ViewHolder {
        val binding = ItemAddNewTinBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: AddNewTinItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class's bind runs before the holder's own bind, so the title and listener are
        // set afterwards.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val binding: ItemAddNewTinBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddNewTinItem) {
            val remoteString = RemoteStringHelper(getContext(), remoteStringLazy.value)
            with(binding) {
                title.text = remoteString[R.string.gmal_account_add_new_tin]
                // The callback is captured at bind time
                val callback = actionCallback
                // If actionCallback was null at bind time, taps do nothing until the row is bound
                // again.
                root.setOnClickListener { callback?.onAction(Action.ItemClicked) }
            }
        }
    }

    /**
     * The only action, ItemClicked, carries no data, so a receiver learns only that this row was
     * tapped.
     */
    sealed class Action : AdapterDelegateAction {
        object ItemClicked : Action()
    }
}
