/*
 * Exposes FragmentAddFieldBottomSheetBinding.bind as a reusable (View) -> Any? function object
 * that also carries reflection metadata about that method.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentAddFieldBottomSheetBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class AddFieldBottomSheetBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, Any?> {
    companion object {
        /**
         * One shared instance; arity 1 and the signature string describe bind taking a View and
         * returning the binding.
         */
        @JvmField
        val bindFunction =
            AddFieldBottomSheetBinder(
                1,
                FragmentAddFieldBottomSheetBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/FragmentAddFieldBottomSheetBinding;",
                0,
            )
    }
    override fun invoke(view: View): FragmentAddFieldBottomSheetBinding = FragmentAddFieldBottomSheetBinding.bind(view)
}
