/*
 * Shows one tappable row with a headline and a description, both from remote-string lookups, and
 * reports taps through the base class's actionCallback. The adapter routes DontUseTinItem here
 * through isForViewType. onCreateViewHolder inflates the row layout. onBindViewHolder runs the
 * base bind first and then lets the holder set the texts and the click listener. RemoteString is
 * injected lazily by Koin and is first read inside bind.
 */
package com.ralnotra.tin.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.tin.R
import com.ralnotra.tin.databinding.ItemDontUseTinBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DontUseTinDelegate :
    AbsAdapterActionItemDelegate<DontUseTinItem, DontUseTinDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * Koin's inject is lazy, so the lookup happens on the first read of value in bind.
     */
    private val remoteStringLazy: Lazy<RemoteString> = inject()

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is DontUseTinItem

    override fun onCreateViewHolder(parent: ViewGroup): DontUseTinDelegate.ViewHolder {
        val binding = ItemDontUseTinBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: DontUseTinItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        // The item is not passed because the row takes no data from it, and all its text comes
        // from fixed string resources.
        viewHolder.bind()
    }

    inner class ViewHolder(private val binding: ItemDontUseTinBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val remoteString = RemoteStringHelper(getContext(), remoteStringLazy.value)
            with(binding) {
                title.text = remoteString[R.string.gmal_account_dont_use_tin_headline]
                description.text = remoteString[R.string.gmal_account_dont_use_tin_text]
                // The callback is captured at bind time
                val callback = actionCallback
                // If actionCallback was null at bind time, taps are ignored until the row is bound
                // again.
                root.setOnClickListener { callback?.onAction(Action.ItemClicked) }
            }
        }
    }

    /**
     * ItemClicked carries no payload, so receivers cannot tell one instance of this row from
     * another.
     */
    sealed class Action : AdapterDelegateAction {
        object ItemClicked : Action()
    }
}
