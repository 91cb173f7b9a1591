/*
 * Handles any item that no registered delegate claims. It inflates a placeholder layout and hides
 * it, so unknown items take no space in the list.
 */
package mcdonalds.core.delegatesadapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import mcdonalds.core.R
import mcdonalds.core.extension.inflateChild

class FallbackItemDelegate : AbsFallbackAdapterDelegate<List<AdapterDelegateItem>>() {

    inner class FallbackItemViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FallbackItemViewHolder(parent.inflateChild(R.layout.item_delegate_fallback))
    }

    override fun onBindViewHolder(items: List<AdapterDelegateItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The view is hidden on every bind, so an unmatched item shows as nothing rather than as
        // the placeholder.
        holder.itemView.visibility = View.GONE
    }
}
