/*
 * Shows ProductWarningBanner items in the delegates adapter by hosting a Compose MessageBanner
 * inside a ComposeView made for each view holder. The delegate claims an item only when it is a
 * ProductWarningBanner. Binding sets horizontal padding on the view, then replaces its Compose
 * content with the banner's text and type inside AppTheme.
 */
package com.ralnotra.ordering.delegates

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.compose.ui.figmacomponents.MessageBanner
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.mds.R
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class ProductWarningBannerDelegate : AbsAdapterActionItemDelegate<ProductWarningBanner, ProductWarningBannerDelegate.ViewHolder>(), KoinComponent {

    /**
     * Koin resolves this lazily on first access during bind.
     */
    private val remoteString: RemoteString by inject()

    override fun onBindViewHolder(
        item: ProductWarningBanner,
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
    ): Boolean {
        return item is ProductWarningBanner
    }

    /**
     * The ComposeView is created with the parent's context but not added to the parent;
     * RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ProductWarningBannerDelegate.ViewHolder =
        ViewHolder(ComposeView(parent.context))

    /**
     * This is a plain RecyclerView.ViewHolder rather than a DelegatesAdapterViewHolder, so
     * onBindViewHolder calls bind on it directly.
     */
    inner class ViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

        fun bind(item: ProductWarningBanner) {
            composeView.apply {
                val context: Context = context
                val remoteStringHelper = RemoteStringHelper(context, remoteString)
                // Left and right padding both use the material_baseline_grid_x2 dimension, top and
                // bottom are zero, and the dimension is read from resources on each bind.
                this.setPadding(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2), 0, resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2), 0)
                // setContent replaces any earlier composition, so a recycled holder shows only the
                // newly bound banner.
                this.setContent {
                    AppTheme {
                        // The banner has no close button, so it cannot be dismissed from the list.
                        MessageBanner(
                            "",
                            modifier = Modifier.fillMaxWidth(),
                            bannerType = item.bannerType,
                            text = item.text
                        )
                    }

                }
            }
        }
    }
}
