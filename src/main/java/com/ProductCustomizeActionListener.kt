package com

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.gmal.mop.mcd.restaurantcatalog.Product
import com.ralnotra.ordering.productcustomize.ProductCustomizeFragment

/**
 * Click listener of the product customize screen. Mode 0 navigates back; any other mode saves
 * the state of the product being customised, sets the customise fragment result and then
 * navigates back.
 */
internal class ProductCustomizeActionListener(
    @JvmField val fragment: ProductCustomizeFragment,
    @JvmField val mode: Int
): (View) -> Unit {

    private val productToCustomise: Product get() = fragment.productToCustomise

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                productToCustomise.saveState()
                // Disabled first so the following back press is not routed to this fragment's own
                // callback.
                fragment.onBackPressedCallback.isEnabled = false
                // The key includes the product uuid, so only the listener for this product
                // receives the result.
                fragment.setFragmentResult(
                    requestKey = ProductCustomizeFragment.customiseRequestKey(productToCustomise.uuid.toString()),
                    result = bundleOf("customiseRequest.data" to true)
                )
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
