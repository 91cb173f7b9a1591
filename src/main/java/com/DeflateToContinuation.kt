/*
 * Carries the state of a suspended deflateTo call between resumptions, with one field for each
 * value that must survive a suspension. On resumption, invokeSuspend stores the incoming result,
 * flags the label and calls back into deflateTo with this object, which reads the saved fields and
 * label to continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.util.DeflaterKt
import io.ktor.utils.io.pool.ObjectPool

import java.nio.ByteBuffer
import java.util.zip.Deflater

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of the deflate loop between resumptions.
 */
class DeflateToContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var source: Any? = null
    var destination: Any? = null
    var pool: ObjectPool<*>? = null
    var pooled: Any? = null
    var deflater: Deflater? = null
    var input: ByteBuffer? = null
    var output: ByteBuffer? = null
    var gzip: Boolean = false

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as being resumed, so deflateTo reuses it
        // instead of wrapping it in a new one.
        label = label or Int.MIN_VALUE
        // Arguments are passed as null and false because the re-entered call works from the state
        // kept in this object's fields.
        return DeflaterKt.`access$deflateTo`(null, null, false, null, this)
    }
}
