/*
 * Callable reference to String.toString that can be used as a one-argument function; invoking it
 * returns the given string, and INSTANCE is the shared reference with arity 1.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [String.toString]. */
class ToStringFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<String, Any?> {
    override fun invoke(str: String): String = str.toString()

    companion object {
        @JvmField
        val INSTANCE = ToStringFunction(1, String::class.java, "toString", "toString()Ljava/lang/String;", 0)
    }
}
