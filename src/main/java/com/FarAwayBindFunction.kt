/*
 * A function-reference object that wraps FragmentAddressFarAwayBinding.bind, so a View can be
 * turned into that binding through a plain Function1.
 */
package com

import android.view.View
import com.ralnotra.mds.databinding.FragmentAddressFarAwayBinding
import kotlin.jvm.internal.FunctionReferenceImpl

public class FarAwayBindFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<View, Any?> {
  override fun invoke(view: View): FragmentAddressFarAwayBinding =
      FragmentAddressFarAwayBinding.bind(view)

  public companion object {
    // Arity 1 and this descriptor describe bind as taking one View and returning the binding.
    @JvmField
    public val bindFunction: FarAwayBindFunction = FarAwayBindFunction(
        1,
        FragmentAddressFarAwayBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lcom/ralnotra/mds/databinding/FragmentAddressFarAwayBinding;",
        0,
    )
  }
}
