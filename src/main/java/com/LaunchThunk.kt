/*
 * Wraps a suspend block as a no-argument function that launches it on scope when called. The
 * UNDISPATCHED start runs the block on the calling thread until its first suspension. kind only
 * picks the tag, 1 or 2, that is passed to LaunchBlockLambda along with the block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com

import kotlin.Unit
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LaunchThunk(
    val scope: CoroutineScope,
    block: Function1<*, *>,
    val kind: Int
) : () -> Unit {
    /**
     * Construction fails with ClassCastException unless block is a SuspendLambda.
     */
    val block: SuspendLambda = block as SuspendLambda

    override fun invoke() {
        when (kind) {
            0 -> scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = LaunchBlockLambda(block as Function1<*, *>, null, 1) as suspend CoroutineScope.() -> Unit
            )
            else -> scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = LaunchBlockLambda(block as Function1<*, *>, null, 2) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
