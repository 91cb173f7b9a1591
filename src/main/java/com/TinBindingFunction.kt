/*
 * Exposes FragmentTinBinding.bind as a function-reference object. invoke casts its argument to
 * View and binds it, so a non-View argument fails the cast. The shared INSTANCE carries the owner
 * class, name and JVM signature that Kotlin function references use for reflection and equality.
 */
package com

import android.view.View

import com.ralnotra.tin.databinding.FragmentTinBinding

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [FragmentTinBinding.bind]. */
class TinBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return FragmentTinBinding.bind(p0 as View)
    }

    companion object {
        @JvmField
        val INSTANCE = TinBindingFunction(
            1,
            FragmentTinBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/ralnotra/tin/databinding/FragmentTinBinding;",
            0,
        )
    }
}
