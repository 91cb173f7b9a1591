/*
 * Wraps the generated view binding's static bind as a (View) -> Any? function object that also
 * carries the reflection metadata of a function reference. The shared binder instance can be
 * passed wherever a view-to-binding function is expected.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentDeliveryOrderDetailsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class DeliveryOrderBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {

    /**
     * Binds to an already inflated view rather than inflating one, so the view must already hold
     * the layout's expected children.
     */
    override fun invoke(view: View): FragmentDeliveryOrderDetailsBinding {
        return FragmentDeliveryOrderDetailsBinding.bind(view)
    }

    companion object {
        @JvmField
        val binder = DeliveryOrderBindFunction(1, FragmentDeliveryOrderDetailsBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/FragmentDeliveryOrderDetailsBinding;", 0)
    }
}
