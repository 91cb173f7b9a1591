/*
 * Function-reference object that turns an inflated `View` into
 * `FragmentLimitedDeliveryRestaurantsBinding` through its static `bind`.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentLimitedDeliveryRestaurantsBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class LimitedDeliveryRestaurantsBinder(
    arity: Int,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, FragmentLimitedDeliveryRestaurantsBinding> {
    companion object {
        /**
         * Exposed as a static field so a single shared binder is reused; the arguments give arity
         * 1, the owner class, the name `bind` and its JVM signature.
         */
        @JvmField
        val BINDER = LimitedDeliveryRestaurantsBinder(1, FragmentLimitedDeliveryRestaurantsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/FragmentLimitedDeliveryRestaurantsBinding;",
            0)
    }

    /**
     * Delegates straight to `bind` and adds no checks of its own.
     */
    override fun invoke(p1: View): FragmentLimitedDeliveryRestaurantsBinding {
        return FragmentLimitedDeliveryRestaurantsBinding.bind(p1)
    }
}
