/*
 * Handles taps on the quantity stepper's buttons: mode 0 lowers the quantity and any other mode
 * raises it. After a change it reports the new quantity to the view's listener. It then shows the
 * quantity in the value text and in an accessibility description built from a remote string.
 */
package com

import android.view.View
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.LayoutQuantityViewBinding
import com.ralnotra.ordering.view.QuantityView
import mcdonalds.dataprovider.resources.RemoteStringHelper

class QuantityStepperClickListener(
    val quantityView: QuantityView,
    val binding: LayoutQuantityViewBinding,
    val remoteStringHelper: RemoteStringHelper,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (mode == 0) {
            // The value is decremented first and then clamped, so from 1 it goes to 0 and back to
            // 1, and the listener is still told 1.
            quantityView.quantity--
            if (quantityView.quantity < 1) {
                quantityView.quantity = 1
            }
            quantityView.onQuantityChangedListener.invoke(quantityView.quantity)
            binding.quantityValue.text = quantityView.quantity.toString()
            // The remote template's {productAmount} placeholder is replaced with the current
            // quantity.
            binding.quantityValue.contentDescription =
                (remoteStringHelper.get(R.string.stepper_amount_of_quantity_accessibility_label))
                    .replace("{productAmount}", quantityView.quantity.toString())
        } else {
            // At maxQuantity the tap does nothing, not even the listener call.
            if (quantityView.quantity < quantityView.maxQuantity) {
                quantityView.quantity++
                quantityView.onQuantityChangedListener.invoke(quantityView.quantity)
                binding.quantityValue.text = quantityView.quantity.toString()
                binding.quantityValue.contentDescription =
                    remoteStringHelper.get(R.string.stepper_amount_of_quantity_accessibility_label)
                        .replace("{productAmount}", quantityView.quantity.toString())
            }
        }
    }
}
