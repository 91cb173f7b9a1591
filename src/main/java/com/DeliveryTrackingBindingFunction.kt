package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentDeliveryTrackingBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryTrackingBindingFunction(i: Int, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, c, s, s1, i1), Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless p0 is a View. The result is whatever
     * FragmentDeliveryTrackingBinding.bind builds from it.
     */
    override fun invoke(p0: Any?): Any? = FragmentDeliveryTrackingBinding.bind(p0 as View)

    companion object {
        // Shared single instance. Arity 1 and the signature string describe bind.
        @JvmField
        val INSTANCE = DeliveryTrackingBindingFunction(
            1,
            FragmentDeliveryTrackingBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/FragmentDeliveryTrackingBinding;",
            0
        )
    }
}
