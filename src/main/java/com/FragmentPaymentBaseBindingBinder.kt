/*
 * Function reference that maps a View to a FragmentPaymentBaseBinding through the binding's bind;
 * the shared INSTANCE records arity 1 and the owner class, name and JVM signature of that
 * reference.
 */
package com

import android.view.View

import com.ralnotra.payment.databinding.FragmentPaymentBaseBinding

import kotlin.jvm.internal.FunctionReferenceImpl

class FragmentPaymentBaseBindingBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {

    /**
     * Narrows the Any? result of Function1, so callers holding this type get the binding directly.
     */
    override fun invoke(view: View): FragmentPaymentBaseBinding {
        return FragmentPaymentBaseBinding.bind(view)
    }

    companion object {
        @JvmField
        val INSTANCE = FragmentPaymentBaseBindingBinder(
            1, FragmentPaymentBaseBinding::class.java, "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/payment/databinding/FragmentPaymentBaseBinding;", 0
        )
    }
}
