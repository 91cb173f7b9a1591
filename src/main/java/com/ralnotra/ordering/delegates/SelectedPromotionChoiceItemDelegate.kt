/*
 * Renders one chosen promotion product as a list row. The delegate claims
 * SelectedPromotionChoiceItem entries, inflates the row binding, and fills in the name, thumbnail,
 * an annotation area and a nested list of sub-items. Each ViewHolder gets an adapter through Koin,
 * registers BagSubItemDelegate on it in init and attaches it to subItems, so bind only supplies
 * new items. Taps on the edit and select buttons send EditAction or SelectAction through
 * actionCallback, each carrying the bound item.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemSelectedPromotionItemDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class SelectedPromotionChoiceItemDelegate : AbsAdapterActionItemDelegate<SelectedPromotionChoiceItem, SelectedPromotionChoiceItemDelegate.ViewHolder>(), KoinComponent {

    private val remoteString: RemoteString by inject()
    private val renriDexGlideUrlConstructor: RenriDexGlideUrlConstructor by inject()

    /**
     * Callbacks the host receives through actionCallback; each carries the whole bound item rather
     * than an adapter position.
     */
    sealed class Action : AdapterDelegateAction {
        @StabilityInferred(parameters = 0)
        data class EditAction(val item: SelectedPromotionChoiceItem) : Action()

        @StabilityInferred(parameters = 0)
        data class SelectAction(val item: SelectedPromotionChoiceItem) : Action()
    }

    override fun onCreateViewHolder(parent: ViewGroup): SelectedPromotionChoiceItemDelegate.ViewHolder {
        return ViewHolder(ItemSelectedPromotionItemDelegateBinding.inflate(parent.getInflater(), parent, false))
    }

    /**
     * Matches by type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is SelectedPromotionChoiceItem

    override fun onBindViewHolder(item: SelectedPromotionChoiceItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        // The base-class binding runs before the row-specific bind.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        private val binding: ItemSelectedPromotionItemDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Koin resolves this lazily, on first access, which happens in init.
         */
        private val adapter: McdDelegatesAdapter by inject()

        init {
            adapter.addDelegates(BagSubItemDelegate())

            with(binding) {
                subItems.adapter = adapter as RecyclerView.Adapter<*>
            }
        }

        fun bind(item: SelectedPromotionChoiceItem) {
            with(binding) {
                val strings = RemoteStringHelper(root.context, remoteString)
                // Builds one BagSubItem per bag product item, in order. An empty list yields no
                // sub-rows, so a recycled row drops the previous item's entries.
                val additionalNotesSubItems = ArrayList<BagSubItem>()
                item.bagProduct.items.forEach { bagItem ->
                    additionalNotesSubItems.add(BagSubItem(bagItem))
                }

                val annotations = item.bagProduct.additionalNote.findBottleDeposit()
                annotations.showIn(additionalNote, strings)
                adapter.setItems(additionalNotesSubItems)
                name.text = item.bagProduct.name
                // The OR adds the underline bit and keeps the other flags, so repeated binds leave
                // it unchanged.
                editButton.paintFlags = editButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Listeners are set again on every bind so that a recycled row reports its current
                // item, not the one it held before.
                editButton.setOnClickListener { actionCallback.onAction(Action.EditAction(item)) }
                selectButton.setOnClickListener { actionCallback.onAction(Action.SelectAction(item)) }

                Glide.with(root.context)
                    .load(renriDexGlideUrlConstructor.constructGlideUrl(item.bagProduct.thumbnailUrl))
                    .error(R.drawable.im_missing_image)
                    .into(image)

                image.contentDescription = item.bagProduct.imageAccessibilityString
                // The image is exposed to accessibility services only when a description exists.
                image.isImportantForAccessibility(item.bagProduct.imageAccessibilityString != null)

                // With 2 available items the button shows the "change" text. With 1 or 0 it is
                // hidden. Both branches set visibility, so a recycled row keeps no stale state.
                if (item.promotionProductChoice.availableItems.size > 1) {
                    selectButton.visibility = View.VISIBLE
                    selectButton.text = strings.get(R.string.general_change)
                } else {
                    selectButton.visibility = View.GONE
                }
            }
        }
    }
}
