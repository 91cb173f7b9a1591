/*
 * Wraps FragmentDeliveryTrackingBinding.bind as a one-argument function reference object, so code
 * that expects a plain function from a view to a binding can be given INSTANCE.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentDeliveryTrackingBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryTrackingBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless view is a View. The result is whatever
     * FragmentDeliveryTrackingBinding.bind builds from it.
     */
    override fun invoke(view: Any?): Any? = FragmentDeliveryTrackingBinding.bind(view as View)

    companion object {
        // One shared reference with arity 1, the owner class, the name bind and its JVM signature,
        // and flags 0.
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
