/*
 * Exposes a bound C3OrderLocationViewModel's translateCluster as a non-suspend (Int) -> String
 * function value.
 */
package com.ralnotra.presentation.c3orderlocation

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
class TranslateClusterReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    (Int) -> String {

    /**
     * Passes the integer unchanged; a receiver of any other type fails the cast.
     */
    override fun invoke(p1: Int): String = (receiver as C3OrderLocationViewModel).translateCluster(p1)
}
