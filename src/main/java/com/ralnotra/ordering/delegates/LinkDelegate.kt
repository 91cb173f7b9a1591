/*
 * Renders a LinkItem as a clickable text row in a delegate-based RecyclerView adapter.
 * isForViewType claims LinkItem entries, onCreateViewHolder inflates the row binding, and
 * onBindViewHolder runs the base bind before the ViewHolder copies text, gravity and underline
 * state onto the view. Clicks are reported outward as a ClickAction that carries the bound item,
 * through the inherited action callback.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import mcdonalds.core.databinding.ItemLinkDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class LinkDelegate :
    AbsAdapterActionItemDelegate<LinkItem, LinkDelegate.ViewHolder>() {
  sealed class Action : AdapterDelegateAction {
    /**
     * Wraps the whole bound item, so the handler receives its text, gravity and underline values.
     */
    data class ClickAction(val item: LinkItem) : Action()
  }

  override fun isForViewType(
    item: AdapterDelegateItem,
    items: MutableList<AdapterDelegateItem>,
    position: Int,
  ) = item is LinkItem

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    // The parent is passed only for layout parameters, because the RecyclerView attaches the row
    // itself.
    val binding = ItemLinkDelegateBinding.inflate(parent.getInflater(), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(
    item: LinkItem,
    viewHolder: ViewHolder,
    payloads: MutableList<Any>,
  ) {
    super.onBindViewHolder(item, viewHolder, payloads)
    viewHolder.bind(item)
  }

  inner class ViewHolder(private val binding: ItemLinkDelegateBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: LinkItem) {
      binding.text.text = item.text
      // Gravity is set on every bind, so a recycled row never keeps the alignment of an earlier
      // item.
      binding.text.gravity = item.gravity
      // Only an explicit true adds the underline; false and null clear it. The flag is OR-ed in
      // so other paint flags stay set.
      binding.text.paintFlags = if (item.underline == true) binding.text.paintFlags or Paint.UNDERLINE_TEXT_FLAG else binding.text.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
      // The callback is read when the link is clicked.
      binding.text.setOnClickListener { actionCallback?.onAction(Action.ClickAction(item)) }
    }
  }
}
