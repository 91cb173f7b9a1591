/*
 * Keeps a ByteWriteChannel, Deflater, ByteBuffer and flush callback across suspension, for the
 * function a imported from io.ktor.util. On resume it stores the result, sets label's top bit and
 * calls a again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.util.a
import io.ktor.utils.io.ByteWriteChannel
import java.nio.ByteBuffer
import java.util.zip.Deflater
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeflateContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var channel: ByteWriteChannel? = null
    @JvmField var deflater: Deflater? = null
    @JvmField var buffer: ByteBuffer? = null
    @JvmField var flushCallback: (() -> Any?)? = null
    @JvmField var continuation: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        continuation = result
        label = label or Integer.MIN_VALUE
        // This continuation is passed last, and each of the other four arguments is null.
        return a(null, null, null, null, this)
    }
}
