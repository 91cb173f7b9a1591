/*
 * Diffs item lists asynchronously and picks a delegate for each item, with FallbackItemDelegate
 * catching unmatched items. Action delegates receive internal forwarders that call whatever
 * external callbacks are set later. When a holder's view attaches, its item is reported as
 * rendered: always in vertical lists, and in horizontal ones only near the first fully visible
 * position.
 */
package mcdonalds.core.delegatesadapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ItemDelegatesAdapter : AsyncListDifferDelegationAdapter<AdapterDelegateItem>(AdapterDelegateItemDiffer),
    McdDelegatesAdapter {

    /**
     * Set only when the attached layout manager is a LinearLayoutManager; horizontal render
     * reports are skipped while it is null.
     */
    private var layoutManager: LinearLayoutManager? = null
    var orientation: Int = LinearLayoutManager.VERTICAL
    private var screenWidth: Int = 0
    private var externalActionCallback: AdapterDelegateAction.Callback? = null
    private var externalRenderedCallback: AdapterDelegateRendered.Callback? = null
    /**
     * Stable forwarders handed to delegates; they read the external callback at call time, so a
     * callback set later still reaches delegates that were already added.
     */
    private val internalActionCallback: AdapterDelegateAction.Callback = object : AdapterDelegateAction.Callback {
        override fun onAction(action: AdapterDelegateAction) {
            externalActionCallback?.onAction(action)
        }
    }
    private val internalRenderedCallback: AdapterDelegateRendered.Callback = object : AdapterDelegateRendered.Callback {
        override fun onRendered(item: AdapterDelegateItem) {
            externalRenderedCallback?.onRendered(item)
        }
    }

    init {
        addDelegates()
        // Items that no delegate accepts go to this fallback, which hides them.
        delegatesManager.setFallbackDelegate(FallbackItemDelegate())
        addDelegates()
    }

    object AdapterDelegateItemDiffer : DiffUtil.ItemCallback<AdapterDelegateItem>() {
        override fun areItemsTheSame(oldItem: AdapterDelegateItem, newItem: AdapterDelegateItem): Boolean {
            return oldItem.isItemTheSame(newItem)
        }

        override fun areContentsTheSame(oldItem: AdapterDelegateItem, newItem: AdapterDelegateItem): Boolean {
            return oldItem.isContentTheSame(newItem)
        }

        /**
         * A non-null payload rebinds changed items on the same holder, with a non-empty payload
         * list, instead of as a full change.
         */
        override fun getChangePayload(oldItem: AdapterDelegateItem, newItem: AdapterDelegateItem): Any? {
            return ""
        }
    }

    override fun addDelegates(vararg delegates: AdapterDelegate<List<AdapterDelegateItem>>) {
        delegates.forEach { delegate ->
            if (delegate is AbsAdapterActionItemDelegate<*, *>) {
                delegate.actionCallback = internalActionCallback
                delegate.renderedCallback = internalRenderedCallback
            }
            delegatesManager.addDelegate(delegate)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
            this.layoutManager = layoutManager
            orientation = layoutManager.orientation
            // The screen width, not the RecyclerView width, is used to estimate how many items
            // fit.
            screenWidth = recyclerView.context.resources.displayMetrics.widthPixels
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? DelegatesAdapterViewHolder<*>)?.item?.let { item ->
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Every attach is reported, so an item that scrolls away and comes back is
                // reported again.
                externalRenderedCallback?.onRendered(item)
            } else {
                // Horizontal lists only report items that fit within the first screen of visible items
                layoutManager?.let { layoutManager ->
                    holder.itemView.measure(0, 0)
                    val viewWidth = holder.itemView.measuredWidth
                    val position = holder.adapterPosition
                    val firstVisibleElement = layoutManager.findFirstCompletelyVisibleItemPosition()
                    // coerceAtLeast(1) avoids dividing by zero for zero-width views. Example: a
                    // 1080px screen and 300px items give 3 per screen; with the first fully
                    // visible item at 2, positions up to 5 are reported. If no item is fully
                    // visible, -1 lowers the limit by one.
                    val itemsPerScreen = screenWidth / viewWidth.coerceAtLeast(1)
                    if (position <= firstVisibleElement + itemsPerScreen) {
                        externalRenderedCallback?.onRendered(item)
                    }
                }
            }
        }
    }

    override fun setActionCallback(actionCallback: AdapterDelegateAction.Callback) {
        this.externalActionCallback = actionCallback
    }

    override fun setRenderedCallback(renderedCallback: AdapterDelegateRendered.Callback) {
        this.externalRenderedCallback = renderedCallback
    }
}
