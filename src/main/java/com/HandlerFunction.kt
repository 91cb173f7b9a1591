/*
 * Shows or hides the customisation title and price views of a
 * ProductCustomizationsDelegate.ViewHolder, with kind picking the view and whether value fills it.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import android.view.View
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.delegates.ProductCustomizationsDelegate

class HandlerFunction(
    val holder: ProductCustomizationsDelegate.ViewHolder,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kinds 0 and 2 cast value and throw ClassCastException on any other type; kind 1 and
        // every kind other than 0, 1 and 2 ignore value and only hide a view.
        when (kind) {
            0 -> {
                val title = value as String
                with(holder.binding.customisationsTitle) {
                    // A blank title such as "   " hides the view, but the text is still assigned
                    // on the next statement.
                    visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
                }
                holder.binding.customisationsTitle.text = title
            }
            1 -> with(holder.binding.customisationsTitle) { visibility = View.GONE }
            2 -> {
                val values = value as Product.Values
                with(holder.binding.customisationsPrice) {
                    visibility = if (values.hasPrice) View.VISIBLE else View.GONE
                }
                holder.binding.customisationsPrice.text = values.pricePerUnit
            }
            else -> with(holder.binding.customisationsPrice) { visibility = View.GONE }
        }
    }
}
