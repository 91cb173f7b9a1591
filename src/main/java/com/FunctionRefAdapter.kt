/*
 * Wraps a bound receiver as a one-argument function whose effect depends on kind. Kind 0 appends
 * the argument to a vector, and any other kind reports an IME action to a text field node. Both
 * branches return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.text.input.ImeAction
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted function reference with a bound receiver.
 * Kind 0: adds the argument to a MutableVector of LayoutBoundsInfo.
 * Other kinds: forwards the ImeAction to TextFieldDecoratorModifierNode.onImeActionPerformed.
 */
class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    descriptor: String,
    flags: Int,
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, descriptor, flags), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val vector = receiver as MutableVector<LayoutBoundsInfo>
                // A null argument, or one that is not a LayoutBoundsInfo, throws
                // ClassCastException before anything is added.
                vector.add(p1 as LayoutBoundsInfo)
                Unit
            }

            else -> {
                // Every kind except 0 lands here, so a receiver that is not a
                // TextFieldDecoratorModifierNode throws ClassCastException.
                val node = receiver as TextFieldDecoratorModifierNode
                node.onImeActionPerformed(p1 as ImeAction)
                Unit
            }
        }
    }
}
