/*
 * View holder that keeps the item last bound to it; ItemDelegatesAdapter reads that item when the
 * view attaches, to report it as rendered.
 */
package mcdonalds.core.delegatesadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class DelegatesAdapterViewHolder<T : AdapterDelegateItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
        var item: T? = null

    open fun bind(item: T) {
        this.item = item
    }
}
