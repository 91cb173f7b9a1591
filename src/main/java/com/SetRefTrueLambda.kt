/*
 * Suspending callback that sets the shared boolean flag to true when invoked.
 */
package com

import kotlin.jvm.internal.Ref

class SetRefTrueLambda(
    private val delayInvoked: Ref.BooleanRef
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        delayInvoked.element = true
    }
}
