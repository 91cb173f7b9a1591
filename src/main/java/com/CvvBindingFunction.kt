/*
 * Wraps FragmentCvvBottomSheetBinding.bind in a one-argument function reference, so code that
 * expects a (View) -> Any? can turn an inflated view into its binding through the shared INSTANCE.
 */
package com

import android.view.View
import com.ralnotra.payment.databinding.FragmentCvvBottomSheetBinding
import kotlin.jvm.internal.FunctionReferenceImpl

 class CvvBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
), (View) -> Any? {
    /**
     * The shared instance records arity 1, the owning class and the JVM signature of the static
     * bind method that invoke calls.
     */
    companion object {
        @JvmField
        val INSTANCE = CvvBindingFunction(
            1,
            FragmentCvvBottomSheetBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/payment/databinding/FragmentCvvBottomSheetBinding;",
            0
        )
    }

     override fun invoke(
         view: View,
     ): FragmentCvvBottomSheetBinding {
        return FragmentCvvBottomSheetBinding.bind(view)
    }
}
