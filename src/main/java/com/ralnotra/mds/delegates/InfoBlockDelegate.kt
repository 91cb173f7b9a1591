/*
 * Renders InfoBlockItem rows in a delegate-based RecyclerView adapter. The adapter calls
 * isForViewType, which claims any InfoBlockItem, then onCreateViewHolder, which inflates the
 * layout, then onBindViewHolder, which runs the base binding and then the holder's bind. bind
 * copies each non-null field into its view. It turns actionText into an underlined button that
 * sends OnActionTextClicked with the item through actionCallback. The injected RemoteString is
 * used only to build that button's accessibility label.
 */
package com.ralnotra.mds.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.databinding.ItemInfoBlockDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoBlockDelegate
    : AbsAdapterActionItemDelegate<InfoBlockItem, InfoBlockDelegate.ViewHolder>(),
    KoinComponent {

    // Resolved from the dependency container on first access, not when the delegate is
    // constructed.
    private val remoteString: RemoteString by inject()

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemInfoBlockDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: InfoBlockItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)

        viewHolder.bind(item)
    }

    // Matches on type alone, so every InfoBlockItem is drawn here whatever fields it has.
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is InfoBlockItem

    // Inner so bind can reach the delegate's remoteString and actionCallback.
    inner class ViewHolder(val binding: ItemInfoBlockDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: InfoBlockItem) {
            // A fresh helper is built on each bind from the holder's context.
            val remoteStringHelper =
                RemoteStringHelper(getContext(), remoteString)

            with(item) {
                // A null field other than actionText leaves that view's text and visibility as they
                // already were. Only non-null fields switch their view to VISIBLE.
                title?.let {
                    binding.title.text = title
                    binding.title.visibility = View.VISIBLE
                }

                text?.let {
                    binding.text.text = text
                    binding.text.visibility = View.VISIBLE
                }

                subText?.let {
                    binding.subText.text = subText
                    binding.subText.visibility = View.VISIBLE
                }

                sideText?.let {
                    binding.sideText.text = sideText
                    binding.sideText.visibility = View.VISIBLE
                }

                // A null icon keeps whatever image the recycled view last showed, and the icon's
                // visibility is never changed here.
                icon?.let { binding.icon.setImageResource(it) }

                actionText?.let {
                    binding.actionButton.apply {
                        text = actionText
                        // OR adds the underline and keeps the existing flags, so repeated binds
                        // leave it set once.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        // The whole item is sent, so the receiver can read its data field.
                        setOnClickListener { actionCallback.onAction(Action.OnActionTextClicked(item)) }
                        visibility = View.VISIBLE
                        // The action text followed by a space and the localized label, e.g. "Main
                        // St" gives "Main St " plus the label.
                        contentDescription = "$actionText ${remoteStringHelper[R.string.open_in_navigation_app_link_icon_accessibility_label]}"
                    }
                } ?: binding.actionButton.apply {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        data class OnActionTextClicked(val item: InfoBlockItem) : Action()
    }
}
