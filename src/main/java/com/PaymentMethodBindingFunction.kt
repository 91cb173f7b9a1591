/*
 * A function object that binds an already inflated View to FragmentPaymentMethodBinding, for any
 * place expecting a View-to-binding factory.
 */
package com

import android.view.View
import com.ralnotra.payment.databinding.FragmentPaymentMethodBinding

object PaymentMethodBindingFunction : (View) -> FragmentPaymentMethodBinding {
    override fun invoke(view: View): FragmentPaymentMethodBinding = FragmentPaymentMethodBinding.bind(view)
}
