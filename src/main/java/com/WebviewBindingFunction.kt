/*
 * Function object described as a reference to FragmentWebviewBinding.bind, turning an inflated
 * View into its binding by calling bind directly.
 */
package com

import android.view.View
import com.ralnotra.payment.databinding.FragmentWebviewBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object WebviewBindingFunction : FunctionReferenceImpl(
    1,
    FragmentWebviewBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/ralnotra/payment/databinding/FragmentWebviewBinding;",
    0
), (View) -> Any? {
    override fun invoke(view: View): FragmentWebviewBinding = FragmentWebviewBinding.bind(view)
}
