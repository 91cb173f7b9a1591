/*
 * Lets a delegate-based adapter show FeatureBanner items: it claims every item of that type, gives
 * each row a bare ComposeView, and on each bind sets the view's background and Compose content
 * from the item, which FeatureBannerView draws as a padded title and optional subtext.
 */
package com.ralnotra.ordering

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import android.view.ViewGroup
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.DelegatesAdapterViewHolder

class FeatureBannerDelegate : AbsAdapterActionItemDelegate<FeatureBanner, FeatureBannerDelegate.ViewHolder>() {

    override fun onBindViewHolder(item: FeatureBanner, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        // This override ignores payloads, so partial updates still rebuild the whole banner
        // content.
        viewHolder.bind(item)
    }

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        // Chosen by type alone; position and neighbouring items play no part.
        return item is FeatureBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val composeView = ComposeView(parent.context)
        return ViewHolder(composeView)
    }

    inner class ViewHolder(private val composeView: ComposeView) : DelegatesAdapterViewHolder<FeatureBanner>(composeView) {

        override fun bind(item: FeatureBanner) {
            super.bind(item)
            with(composeView) {
                // A FeatureBanner built without a colour passes 0, which Android treats as fully
                // transparent.
                setBackgroundColor(item.backgroundColor)
                // setContent replaces the previous composition, so a recycled view shows only the
                // newly bound item.
                setContent {
                    FeatureBannerView(item)
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {
        class BannerShown: Action()
        data class BannerClicked(val item: FeatureBanner): Action()
    }

}

/**
 * The banner's content: its title and, when there is one, its sub text.
 */
@Composable
fun FeatureBannerView(item: FeatureBanner) {
    Column(Modifier.padding(16.dp)) {
        Text(item.title)
        item.subtext?.let { Text(it) }
    }
}
