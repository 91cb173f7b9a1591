/*
 * Acts as a one-argument function whose mode picks one of three behaviours for each value it
 * receives. Mode 0 writes each ByteBuffer to a channel and keeps the running byte count in a
 * shared LongRef, so the total across calls never goes past amount. The other modes treat each
 * value as an animation frame and apply to a TransformScope only the change since the previous
 * frame, held in state, around the centroid packed into amount. Because each call updates state,
 * the same instance has to see frames, or buffers, in order.
 */
package com

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset

import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

import kotlin.jvm.internal.Ref

/**
 * Either writes a buffer to a channel without exceeding a byte limit, or applies one step
 * of an animated transformation around a centroid.
 */
class WriteOrTransformFunction private constructor(
    val mode: Int,
    val amount: Long,
    val state: Serializable,
    val target: Any,
) : (Any?) -> Unit {

    /**
     * Always builds mode 0: amount is the byte cap and state counts the bytes written so far.
     */
    constructor(amount: Long, state: Ref.LongRef, target: WritableByteChannel) :
            this(0, amount, state, target)

    /**
     * The caller picks the mode: 1 works on TransformSnapshot frames and any other value on Offset
     * frames.
     */
    constructor(state: Serializable, target: TransformScope, amount: Long, mode: Int) :
            this(mode, amount, state, target)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val state = this.state as Ref.LongRef
                val channel = this.target as WritableByteChannel
                val source = value as ByteBuffer

                // Bytes still allowed, for example amount 100 minus 90 already written gives 10.
                val toWriteLong = amount - state.element

                when {
                    // case where writing the whole buffer would write too much
                    toWriteLong < source.remaining() -> {
                        // The caller's limit is saved and restored, so the buffer keeps its bounds
                        // and only its position moves past the bytes written.
                        val limit = source.limit()
                        val toWriteInt = toWriteLong.toInt()
                        source.limit(source.position() + toWriteInt)
                        // A channel write may take fewer bytes than remain, so writing is repeated
                        // until the narrowed range is empty.
                        while (source.hasRemaining()) {
                            channel.write(source)
                        }
                        // Restore the original limit
                        source.limit(limit)
                        state.element += toWriteLong
                    }

                    else -> {
                        var written = 0L
                        while (source.hasRemaining()) {
                            // Here the whole buffer fits under the cap, and the count adds the
                            // bytes actually reported by each write.
                            written += channel.write(source)
                        }
                        state.element += written
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = this.state as Ref.ObjectRef<Any?>
                val scope = this.target as TransformScope
                val animationScope = value as AnimationScope<*, *>
                val previous = state.element as TransformSnapshot
                val current = animationScope.value as TransformSnapshot

                // Zoom is applied as a ratio between frames, for example 2 to 3 gives 1.5. A
                // previous zoom of zero gives 1, which avoids dividing by zero.
                val zoomChange = if (previous.zoom == 0f) {
                    1f
                } else {
                    current.zoom / previous.zoom
                }
                val rotationChange = current.rotation - previous.rotation
                val panChange = current.offset - previous.offset

                // Offset(amount) unpacks the centroid from its packed Long form.
                scope.transformByWithCentroid(Offset(amount), zoomChange, panChange, rotationChange)
                // The current frame becomes the baseline for the next call.
                state.element = animationScope.value
            }

            else -> {
                val state = this.state as Ref.LongRef
                val scope = this.target as TransformScope
                val animationScope = value as AnimationScope<*, *>

                // The previous offset is stored in packed form. For example, a move from (10, 5)
                // to (14, 2) pans by (4, -3).
                val offsetDelta = (animationScope.value as Offset) - Offset(state.element)

                scope.transformByWithCentroid(Offset(amount), panChange = offsetDelta)
                state.element = (animationScope.value as Offset).packedValue
            }
        }
    }
}
