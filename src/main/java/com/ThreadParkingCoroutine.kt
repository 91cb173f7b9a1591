/*
 * Coroutine that remembers a thread and an event loop and, when it completes, unparks that thread
 * so a wait parked on it can resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import java.util.concurrent.locks.LockSupport

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.AbstractTimeSource
import kotlinx.coroutines.AbstractTimeSourceKt
import kotlinx.coroutines.EventLoop

class ThreadParkingCoroutine(
    context: CoroutineContext,
    val thread: Thread,
    val eventLoop: EventLoop,
) : AbstractCoroutine<Any?>(context, true, true) {
    // Wakes the blocked thread unless completion happens on that thread itself.
    override fun a(state: Any?) {
        // A completion on the remembered thread itself is running there, so that thread cannot be
        // parked and needs no wake-up.
        if (!Intrinsics.areEqual(Thread.currentThread(), thread)) {
            val abstractTimeSource: AbstractTimeSource? = AbstractTimeSourceKt.a
            // When `AbstractTimeSourceKt.a` is set, unparking goes through it instead of calling
            // `LockSupport` directly.
            if (abstractTimeSource != null) {
                abstractTimeSource.unpark(thread)
            } else {
                LockSupport.unpark(thread)
            }
        }
    }
}
