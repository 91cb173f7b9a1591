/*
 * Lets a zero-argument property reference act as a Compose ColorProducer. invoke reads the
 * property on every call and casts the value to Color, so the produced color follows the
 * property's current value. Identity comes from the wrapped reference, which getFunctionDelegate
 * exposes for comparisons.
 */
package com

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.PropertyReference0Impl

class ColorProducerAdapter(val delegate: PropertyReference0Impl, val type: Int) : ColorProducer, FunctionAdapter {

    override fun invoke(): Color {
        when (type) {
            0 -> {
                // Throws ClassCastException if the property's value is not a Color.
                return delegate.invoke() as Color
            }
            else -> {
                return delegate.invoke() as Color
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        when (type) {
            0 -> {
                return delegate
            }
            else -> {
                return delegate
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        when (type) {
            0 -> {
                var equals = false
                // Equal to any ColorProducer that is also a FunctionAdapter with an equal function
                // delegate, not only to another instance of this class; hashCode uses the same
                // delegate so equal objects hash alike.
                if (other is ColorProducer && other is FunctionAdapter) {
                    val otherDelegate = other.functionDelegate
                    equals = delegate == otherDelegate
                }
                return equals
            }
            else -> {
                var equals = false
                if (other is ColorProducer && other is FunctionAdapter) {
                    val otherDelegate = other.functionDelegate
                    equals = delegate == otherDelegate
                }
                return equals
            }
        }
    }

    override fun hashCode(): Int {
        when (type) {
            0 -> {
                return delegate.hashCode()
            }
            else -> {
                return delegate.hashCode()
            }
        }
    }
}
