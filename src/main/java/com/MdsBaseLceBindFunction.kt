/*
 * Function reference to FragmentMdsBaseLceBinding.bind, usable wherever a (View) -> binding
 * factory is expected; invoke binds the given root view.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentMdsBaseLceBinding
import kotlin.jvm.internal.FunctionReferenceImpl

object MdsBaseLceBindFunction : FunctionReferenceImpl(
    1,
    FragmentMdsBaseLceBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/FragmentMdsBaseLceBinding;",
    0
), Function1<View, Any?> {
    override fun invoke(view: View): FragmentMdsBaseLceBinding =
        FragmentMdsBaseLceBinding.bind(view)
}
