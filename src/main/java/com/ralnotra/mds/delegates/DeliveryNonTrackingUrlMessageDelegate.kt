/*
 * Shows a single fixed text message as a list row built with Jetpack Compose. onCreateViewHolder
 * makes a bare ComposeView from the parent's context. Each bind sets horizontal padding from a
 * dimension resource and sets the composable content to the localized message string. The item
 * carries no data, so every bound row shows the same text.
 */
package com.ralnotra.mds.delegates

import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.ralnotra.mds.R
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.DelegatesAdapterViewHolder

internal class DeliveryNonTrackingUrlMessageDelegate :
    AbsAdapterActionItemDelegate<DeliveryNonTrackingUrlMessageItem, DeliveryNonTrackingUrlMessageDelegate.ViewHolder>() {

    override fun onBindViewHolder(
        item: DeliveryNonTrackingUrlMessageItem,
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
    ): Boolean = item is DeliveryNonTrackingUrlMessageItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val composeView = ComposeView(parent.context)
        return ViewHolder(composeView)
    }

    inner class ViewHolder(val composeView: ComposeView) :
        DelegatesAdapterViewHolder<DeliveryNonTrackingUrlMessageItem>(composeView) {
        override fun bind(item: DeliveryNonTrackingUrlMessageItem) {
            composeView.apply {
                val horizontalPadding =
                    resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x3)
                // Only the left and right padding use the grid dimension, and top and bottom are
                // reset to zero on every bind.
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                // setContent replaces any earlier composition, so rebinding a recycled view shows
                // one Text rather than adding another.
                setContent {
                    Text(
                        text = stringResource(
                            id = R.string.delivery_non_tracking_url_message,
                        )
                    )
                }
            }
        }
    }
}
