/*
 * Exposes FragmentPaymentMbwayBinding.bind as a function reference object that turns a View into
 * its generated view binding.
 */
package com

import android.view.View

import com.ralnotra.payment.databinding.FragmentPaymentMbwayBinding

import kotlin.jvm.internal.FunctionReferenceImpl

class PaymentMbwayBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentPaymentMbwayBinding {
    override fun invoke(view: View): FragmentPaymentMbwayBinding = FragmentPaymentMbwayBinding.bind(view)
    companion object {
        // A single shared instance, with arity 1 and bind's JVM signature, that callers reuse
        // instead of building new references.
        @JvmField
        val binder = PaymentMbwayBinder(
            1,
            FragmentPaymentMbwayBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/payment/databinding/FragmentPaymentMbwayBinding;",
            0
        )
    }
}
