/*
 * Shows a single image row that loads a remote URL through Glide, can replace it with a bundled
 * drawable, and reports taps through the delegate's action callback. The Koin-injected URL
 * constructor turns ImageItem.url into the Glide load model. Each bind resets the click handling
 * because holders are recycled.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.OrderItemImageDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class ImageDelegate : AbsAdapterActionItemDelegate<ImageItem, ImageDelegate.ViewHolder>(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which is the first bind.
     */
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    override fun onBindViewHolder(
        item: ImageItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is ImageItem

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(OrderItemImageDelegateBinding.inflate(parent.getInflater(), parent, false))

    sealed class Action : AdapterDelegateAction {
        // Carries the bound item so the receiver knows which image was tapped.
        data class ClickAction(val item: ImageItem) : Action()
    }

    inner class ViewHolder(val binding: OrderItemImageDelegateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ImageItem) {
            // The URL load always starts, and a failed load shows im_missing_image in the view.
            Glide.with(binding.root.context).load(renriDexGlideUrlConstructor.constructGlideUrl(item.url))
                .error(R.drawable.im_missing_image).into(binding.image)

            // If we have a local image then load it over the existing url
            item.drawableResId?.let {
                // Clearing cancels the pending URL request so it cannot later overwrite the local
                // drawable.
                Glide.with(binding.root.context).clear(binding.image)
                binding.image.setImageResource(it)
            }

            // Holders are reused, so the listener and clickable state left by a previous item are
            // removed before deciding again. Setting a new listener makes the view clickable
            // again.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
            // A listener is attached only when the item is clickable and a callback is present, so
            // in every other case the row stays unclickable.
            if (item.clickable) {
                (actionCallback)?.let { binding.root.setOnClickListener { _ -> it.onAction(Action.ClickAction(item)) } }
            }
        }
    }
}

class ImageItem(
    @DrawableRes
    val drawableResId: Int? = null,
    val url: String? = null,
    val clickable: Boolean = false,
) : AdapterDelegateItem {
    /**
     * Nulls are printed as "null": url null, clickable false and drawableResId 5 give
     * "nullfalse5".
     */
    override fun comparisonId(): String = url + clickable.toString() + drawableResId.toString()
}
