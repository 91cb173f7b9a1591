/*
 * Attaches a DividerItemDecoration built from a drawable resource, by default the module divider
 * with skipLast on, and adds nothing if getDrawable returns null.
 */
package mcdonalds.core.decoration

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import mcdonalds.core.R

fun RecyclerView.addItemDecorationDivider(@DrawableRes divider: Int = R.drawable.divider, skipLast: Boolean = true) {
    context.getDrawable(divider)?.let {
        addItemDecoration(DividerItemDecoration(it, skipLast))
    }
}
