/*
 * Shows a ConfirmAndPayNoteItemData as Compose content inside a RecyclerView row and turns link
 * taps into LinkClicked actions. onCreateViewHolder wraps a bare ComposeView. bind then sets
 * horizontal padding, resolves the optional drawable name to a resource id, and hands the fields
 * to the ConfirmAndPayNoteItem composable, turning a null title or description into an empty
 * string.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.compose.ui.figmacomponents.ConfirmAndPayNoteItem
import com.ralnotra.mds.R
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ConfirmAndPayNoteItemDelegate : AbsAdapterActionItemDelegate<ConfirmAndPayNoteItemData, ConfirmAndPayNoteItemDelegate.ViewHolder>() {

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) = item is ConfirmAndPayNoteItemData

    sealed class Action : AdapterDelegateAction {
        /**
         * The url is always present. The title is passed on as it is and may be null.
         */
        data class LinkClicked(val url: String, val title: String?) : Action()
    }

    override fun onCreateViewHolder(parent: ViewGroup): ConfirmAndPayNoteItemDelegate.ViewHolder {
        return ViewHolder(ComposeView(parent.context))
    }

    override fun onBindViewHolder(item: ConfirmAndPayNoteItemData, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Declared inner so the link callback can reach the delegate's actionCallback.
     */
    inner class ViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {
        fun bind(item: ConfirmAndPayNoteItemData) {
            // The grid dimension is converted to whole pixels and applied only to the left and
            // right. Top and bottom padding stay at zero.
            val padding = composeView.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
            val context = composeView.context
            // Look up the drawable by name; an identifier of 0 means it does not exist
            val drawableId = item.imageResource?.let { itemImageResource ->
                context.resources.getIdentifier(itemImageResource, "drawable", context.packageName)
            }?.takeUnless { it == 0 }
            composeView.setPadding(padding, 0, padding, 0)
            // Each bind replaces the view's previous content, so a recycled holder shows only the
            // item bound last.
            composeView.setContent {
                // icon is null when imageResource is missing or unresolved. onLinkClick is null
                // when linkUrl is null, so in that case no tap handler is supplied.
                ConfirmAndPayNoteItem(
                    idPath = "",
                    title = item.title ?: "",
                    body = item.description ?: "",
                    linkText = item.linkText,
                    icon = drawableId,
                    onLinkClick = item.linkUrl?.let { url ->
                        { actionCallback.onAction(Action.LinkClicked(url, item.title)) }
                    }
                )
            }
        }
    }
}
