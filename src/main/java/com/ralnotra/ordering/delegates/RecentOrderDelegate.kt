/*
 * Shows one recent order as a list row with a collapsible nested list of its products. The
 * delegate claims RecentOrderItem rows, builds a view-binding-backed ViewHolder and hands each
 * item to ViewHolder.bind. The row shows the first product's name and thumbnail, a pluralized
 * count of the other products, and a details button that toggles the nested list. Each holder
 * keeps its own nested adapter and expanded state, and every bind resets that state to collapsed.
 * The reorder button reports a ReorderClickAction through the inherited action callback.
 */
package com.ralnotra.ordering.delegates

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.ItemRecentOrderDelegateBinding
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.util.isImportantForAccessibility
import mcdonalds.dataprovider.isNotSupportedOrderMode
import mcdonalds.dataprovider.quavaza3.RenriDexGlideUrlConstructor
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import mcdonalds.dataprovider.rx.ignoreDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecentOrderDelegate : AbsAdapterActionItemDelegate<RecentOrderItem, RecentOrderDelegate.ViewHolder>(),
        KoinComponent {

    private val remoteString by inject<RemoteString>()
    private val renriDexGlideUrlConstructor by inject<RenriDexGlideUrlConstructor>()

    override fun onCreateViewHolder(parent: ViewGroup): RecentOrderDelegate.ViewHolder =
        ItemRecentOrderDelegateBinding.inflate(parent.getInflater(), parent, false).let(::ViewHolder)

    /**
     * Only RecentOrderItem rows are claimed; the list and position are ignored.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is RecentOrderItem

    override fun onBindViewHolder(item: RecentOrderItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }


    /**
     * This is the only action this delegate emits; it carries the whole row item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ReorderClickAction(val item: RecentOrderItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemRecentOrderDelegateBinding) :
            RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * Resolved lazily through Koin, first reached in init when the sub-item delegate is
         * registered.
         */
        private val adapter by inject<McdDelegatesAdapter>()

        /**
         * Seeded with false so that value is non-null before any toggle, which the click handler's
         * !! relies on.
         */
        private val expandedSubject = BehaviorSubject.createDefault(false)

        /**
         * Holds the subscription from the previous bind so that a recycled holder can drop it
         * before subscribing again.
         */
        private var expandedDisposable: Disposable? = null

        init {
            val remoteStringHelper = RemoteStringHelper(binding.root.context, remoteString)
            binding.detailsButton.paintFlags = binding.detailsButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            adapter.addDelegates(RecentOrderSubItemDelegate())
            // The cast throws ClassCastException if the injected adapter is not a
            // RecyclerView.Adapter.
            binding.expanded.adapter = adapter as RecyclerView.Adapter<*>
            // Toggles the expanded product list
            binding.detailsButton.setOnClickListener{ expandedSubject.onNext(!expandedSubject.value!!) }
            // These labels do not depend on the item, so they are set once per holder rather than
            // on every bind.
            with(binding) {
                reorderButton.text = remoteStringHelper.get(R.string.order_orderwall_my_orders_reorder_button)
                detailsButton.text = remoteStringHelper.get(R.string.order_orderwall_recent_orders_order_view_details)
            }
        }

        fun bind(item: RecentOrderItem) {
            val remoteStringHelper = RemoteStringHelper(binding.root.context, remoteString)
            with(binding) {
                dateTime.text = item.order.recentOrderDate
                // An empty date string removes the date row from layout instead of leaving a blank
                // line.
                dateTime.visibility =
                        if (item.order.recentOrderDate.isNotEmpty()) View.VISIBLE else View.GONE
                val firstProduct = item.order.products.firstOrNull()
                title.text = firstProduct?.name
                Glide.with(binding.root.context)
                    .load(renriDexGlideUrlConstructor.constructGlideUrl(firstProduct?.thumbnailUrl))
                    .error(R.drawable.im_missing_image)
                    .into(image)
                image.contentDescription = firstProduct?.imageAccessibilityString
                // The image is exposed to accessibility services only when the first product has a
                // description.
                image.isImportantForAccessibility(firstProduct?.imageAccessibilityString != null)
                // The count excludes the first product: three products give quantity 2, and the
                // text becomes the plural form with "{productAmount}" replaced by "2".
                extraCount.text = binding.root.resources.getQuantityString(
                    R.plurals.order_orderwall_recent_orders_order_number_of_products,
                    item.order.products.size - 1
                ).replace("{productAmount}", (item.order.products.size - 1).toString())
                // With one product, or none, the count above is 0 or -1 and this hides it.
                extraCount.visibility =
                    if (item.order.products.size > 1) View.VISIBLE else View.GONE
                // Keeps every item except a main item with no customization, so a plain single
                // main item leaves this list empty.
                val mainProduct = firstProduct?.items?.filterNot {
                    it.isMain && it.customization.isEmpty()
                } ?: emptyList()
                // For example, one product holding only an uncustomized main item hides the
                // button, because there is nothing more to show.
                detailsButton.visibility =
                    if (item.order.products.size > 1 || mainProduct.isNotEmpty()) View.VISIBLE else View.GONE

                // The nested list holds every product, including the first one shown in the
                // header.
                adapter.setItems(item.order.products.map {
                    RecentOrderSubItem(it)
                })

                // The listener is replaced on each bind so that it captures the current item and
                // not one from an earlier binding.
                reorderButton.setOnClickListener {
                    actionCallback.onAction(
                        Action.ReorderClickAction(
                            item
                        )
                    )
                }
                reorderButton.visibility = if (!item.order.isNotSupportedOrderMode()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The old subscription is disposed and the state is reset before subscribing, so
                // the replayed false collapses the reused row exactly once.
                expandedDisposable?.dispose()
                expandedSubject.onNext(false)
                expandedDisposable = expandedSubject.subscribe(
                    { isExpanded ->
                        expanded.isVisible = isExpanded
                        detailsButton.text =
                            remoteStringHelper.get(R.string.order_orderwall_recent_orders_order_view_details)
                    },
                    {

                    }
                )
            }
        }
    }
}
