/*
 * Wraps a fixed float in a zero-argument function that returns it on every call.
 */
package com

class FloatProvider(private val value: Float): () -> Float {
    override fun invoke(): Float = value
}
