/*
 * Base list-item delegate whose items are typed to AdapterDelegateItem.
 */
package mcdonalds.core.delegatesadapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

abstract class AbsAdapterItemDelegate<T : AdapterDelegateItem, VH : RecyclerView.ViewHolder>() :
    AbsListItemAdapterDelegate<T, AdapterDelegateItem, VH>() {

    /**
     * The default bind does nothing, so subclasses override it only when they show item data.
     */
    override fun onBindViewHolder(item: T, viewHolder: VH, payloads: MutableList<Any>) {

    }
}
