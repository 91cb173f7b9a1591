/*
 * Holds the suspended state of readFrame on a ByteReadChannel between suspension points. It keeps
 * typed slots for a frame type, two longs, five ints and two bytes, plus one untyped value, the
 * last result and a resume label. When a suspension completes, invokeSuspend stores the result,
 * marks the label and calls readFrame again with this object as its continuation. That call
 * continues from the saved label. The @Throws list exposes the frame-too-big, protocol-violation
 * and end-of-stream exceptions that the resumed call can throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package com

import io.ktor.utils.io.ByteReadChannel
import io.ktor.websocket.FrameTooBigException
import io.ktor.websocket.FrameType
import io.ktor.websocket.ProtocolViolationException
import io.ktor.websocket.readFrame

import java.io.EOFException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of [readFrame] between suspensions. */
class ReadFrameContinuation(completion: Continuation<Any?>) :
    ContinuationImpl(completion) {
    public var savedValue: Any? = null

    public var savedFrameType: FrameType? = null

    public var firstSavedLong: Long = 0L

    public var secondSavedLong: Long = 0L

    public var firstSavedInt: Int = 0

    public var secondSavedInt: Int = 0

    public var thirdSavedInt: Int = 0

    public var fourthSavedInt: Int = 0

    public var fifthSavedInt: Int = 0

    public var firstSavedByte: Byte = 0

    public var secondSavedByte: Byte = 0

    public var result: Result<Any?> = Result.success(null)

    /**
     * This is the resume point index. It starts at 0, which is the initial entry.
     */
    public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    @Throws(FrameTooBigException::class, ProtocolViolationException::class, EOFException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, so re-entry can be told apart from a fresh call.
        this.label = this.label.or(Int.MIN_VALUE)
        // re-enters the suspend function with this continuation
        return (ByteReadChannel::readFrame as (ByteReadChannel?, Long, Int, Continuation<Any?>) -> Any?)(
            null, 0L, 0, this)
    }
}
