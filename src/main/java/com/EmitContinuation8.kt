/*
 * Suspends to emit a single null into the receiving emitter.
 */
package com

suspend inline fun FlowEmitter<Any?>.EmitContinuation8() =
    emit(null)
