/*
 * Appends the chosen invoice method to the caller's list as a clickable row, followed by a spacer
 * of x2 grid height. Each call to build appends both items again.
 */
package com.ralnotra.ordering.checkout.viewmodel

import android.content.Context
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.SelectedInvoiceMethodItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class SelectedInvoiceMethodItemsBuilder(
    private val checkOutData: CheckOutFragmentViewModel.CheckOutFragmentData,
    private val items: ArrayList<AdapterDelegateItem>,
    private val context: Context,
) {
    fun build() {
        val note = checkOutData.invoiceMethod
        items.add(
            SelectedInvoiceMethodItem(
                id = note.id,
                name = note.name,
                clickable = true,
            ),
        )
        items.add(SpaceItem(context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2)))
    }
}
