/*
 * Wraps the payment fragment binding's static bind(View) as a one-argument function object, so
 * code that expects a View-to-binding function can take the shared INSTANCE; invoke casts its
 * argument to View and returns the bound result.
 */
package com

import android.view.View
import com.ralnotra.payment.databinding.FragmentPaymentMolpayBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class MolpayBindFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        return FragmentPaymentMolpayBinding.bind(view)
    }

    companion object {
        @JvmField
        val INSTANCE = MolpayBindFunction(
            1,
            FragmentPaymentMolpayBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/payment/databinding/FragmentPaymentMolpayBinding;",
            0
        )
    }
}
