/*
 * Turns one captured string and a kind code into a one-argument callback. Kinds 0 to 7 cast the
 * argument to a FunctionEnhancementBuilder and record parameter or return entries under name. Any
 * other kind treats the argument as a semantics receiver. The caller must pair each kind with the
 * matching argument type, or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.b
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Kinds 0-7 declare parameter and return qualifiers of a predefined Java signature;
 * any other kind sets [name] as the content description when it is present.
 */
class PredefinedEnhancementLambda(
    @JvmField val name: String?,
    @JvmField val kind: Int,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val builder = it as FunctionEnhancementBuilder
                // The !! throws when name is null. After it, name is smart-cast to non-null, so
                // the next two calls need no check.
                builder.parameter(name!!, b)
                builder.parameter(name, b)
                builder.returns(name, b)
            }
            1 -> (it as FunctionEnhancementBuilder).returns(name!!, b)
            2 -> {
                val builder = it as FunctionEnhancementBuilder
                builder.returns(name!!, b, b)
                // Kind 2 is the only kind that also calls mustUseReturnValue, and it does so after
                // the return entry.
                builder.mustUseReturnValue()
            }
            3 -> (it as FunctionEnhancementBuilder).parameter(name!!, b, b)
            4 -> (it as FunctionEnhancementBuilder).parameter(name!!, b)
            5 -> (it as FunctionEnhancementBuilder).parameter(name!!, b)
            6 -> (it as FunctionEnhancementBuilder).returns(name!!, b)
            7 -> (it as FunctionEnhancementBuilder).returns(name!!, b)
            else -> {
                val receiver = it as SemanticsPropertyReceiver
                // A null name leaves any existing content description unchanged instead of
                // clearing it.
                if (name != null) {
                    receiver.contentDescription = name
                }
            }
        }
    }
}
