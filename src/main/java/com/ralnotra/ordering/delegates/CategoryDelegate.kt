/*
 * Renders one catalog category as a tappable row with a thumbnail, its short name and an optional
 * divider. The adapter inflates the row in onCreateViewHolder. onBindViewHolder runs the base
 * binding and then ViewHolder.bind, which sets the divider, the click listener, the Glide image
 * load and the text. A tap reports a ClickAction carrying the bound item through actionCallback.
 */
package com.ralnotra.ordering.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemCategoryDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryDelegate :
    AbsAdapterActionItemDelegate<CategoryItem, CategoryDelegate.ViewHolder>(),
    KoinComponent {
    /**
     * Resolved lazily through Koin, and turns each category's thumbnailUrl into the URL that Glide
     * loads.
     */
    private val glideUrlConstructor by inject<RenriDexGlideUrlConstructor>()

    sealed class Action : AdapterDelegateAction {
        // Carries the whole item, so the receiver gets the category that was bound when the row
        // was tapped.
        data class ClickAction(val item: CategoryItem) : Action()
    }

    inner class ViewHolder(val binding: ItemCategoryDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryItem) {
            // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
            binding.divider.visibility = if(item.showDivider){
                View.VISIBLE
            } else {
                View.GONE
            }

            // The listener is set only when a callback exists at bind time. Its lambda captures
            // this item, so each tap reports the item bound then.
            actionCallback?.run {
                binding.root.setOnClickListener {
                    onAction(
                        Action.ClickAction(
                            item
                        )
                    )
                }
            }
            // If the load fails, the row shows the missing-image drawable instead of the
            // thumbnail.
            Glide.with(binding.root.context)
                .load(glideUrlConstructor.constructGlideUrl(item.category.thumbnailUrl))
                .error(R.drawable.im_missing_image)
                .into(binding.image)
            binding.image.contentDescription = item.category.imageAccessibilityString
            // A category with no accessibility string is marked not important, so screen readers
            // skip its image.
            binding.image.isImportantForAccessibility(item.category.imageAccessibilityString != null)
            binding.name.text = item.category.shortName
        }
    }

    override fun onBindViewHolder(
        item: CategoryItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is CategoryItem

    override fun onCreateViewHolder(parent: ViewGroup): CategoryDelegate.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(
            ItemCategoryDelegateBinding.inflate(
                parent.getInflater(),
                parent,
                false
            )
        )
    }
}
