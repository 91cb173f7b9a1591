/*
 * A single shared function object that turns an inflated View into a
 * CancelOrderBottomSheetBinding.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.CancelOrderBottomSheetBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the signature string mark this object as a reference to the binding's static
 * bind(View) method.
 */
object CancelOrderBinderFunction : FunctionReferenceImpl(
    1,
    CancelOrderBottomSheetBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/CancelOrderBottomSheetBinding;",
    0
), Function1<View, Any?> {

    override fun invoke(view: View): CancelOrderBottomSheetBinding {
        return CancelOrderBottomSheetBinding.bind(view)
    }
}
