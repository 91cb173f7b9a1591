/*
 * Wraps TimeSelectorBottomSheetBinding.bind as a function from View to binding, with one shared
 * instance for every caller.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.TimeSelectorBottomSheetBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class TimeSelectorBindingReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
    /**
     * The view must hold the bottom sheet layout's views; binding a view that lacks them throws.
     */
    override fun invoke(p1: View): Any? = TimeSelectorBottomSheetBinding.bind(p1)

    companion object {
        val instance = TimeSelectorBindingReference(
            1,
            TimeSelectorBottomSheetBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/TimeSelectorBottomSheetBinding;",
            0
        )
    }
}
