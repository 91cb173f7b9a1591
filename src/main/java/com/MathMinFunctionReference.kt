/*
 * Function reference to kotlin.math.min on two Ints. The shared MIN instance loads its owner class
 * by name when the companion is initialized.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.min

internal class MathMinFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    public override operator fun invoke(first: Any?, second: Any?): Any? {
        // Both arguments are converted with toInt before comparing, so (3.9, 5) gives min(3, 5) =
        // 3. A non-Number argument throws ClassCastException.
        return min((first as Number).toInt(), (second as Number).toInt())
    }

    public companion object {
        @JvmField
        public val MIN: MathMinFunctionReference = MathMinFunctionReference(
          arity = 2,
          owner = Class.forName("kotlin.math.MathKt"),
          name = "min",
          signature = "min(II)I",
          flags = 1
        )
    }
}
