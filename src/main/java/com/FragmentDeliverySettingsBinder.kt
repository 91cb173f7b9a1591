/*
 * Wraps FragmentDeliverySettingsBinding.bind as a one-argument function object that also carries
 * reflection metadata. The shared binder instance turns a View into its binding.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentDeliverySettingsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class FragmentDeliverySettingsBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, Any?> {
    companion object {
        /**
         * Arity 1 matches invoke's single View parameter. The signature string is bind's JVM
         * descriptor, which takes a View and returns the binding.
         */
        @JvmField
        val binder = FragmentDeliverySettingsBinder(
            1,
            FragmentDeliverySettingsBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/FragmentDeliverySettingsBinding;",
            0
        )
    }

    override fun invoke(view: View): FragmentDeliverySettingsBinding {
        return FragmentDeliverySettingsBinding.bind(view)
    }
}
