/*
 * Computes one lazily cached value of a DescriptorKCallable, chosen by mode: 0 gives annotations
 * read from its descriptor, 1 and 2 give parameter lists, 3 gives a substituted type, and 4 or
 * higher gives its type parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.reflect.jvm.internal.DescriptorKCallable
import kotlin.reflect.jvm.internal.KTypeParameterImpl
import kotlin.reflect.jvm.internal.computeAnnotations
import kotlin.reflect.jvm.internal.isBound
import kotlin.reflect.jvm.internal.starProjectionInTopLevelTypeIsNotPossible

/**
 * Computes one lazily cached value of a [DescriptorKCallable], chosen by [mode].
 */
class KCallableLazyValue(
    val callable: DescriptorKCallable<*>,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> return computeAnnotations(callable.descriptor)
            1 -> return callable.a(true)
            // A bound callable gets the result of a(false) instead of the full allParameters list.
            2 -> return if (callable.isBound) callable.a(false) else callable.allParameters
            3 -> {
                val type = callable.b()
                // If substitution yields a null type, the result comes from
                // starProjectionInTopLevelTypeIsNotPossible, called with the callable's name.
                return callable.b.typeSubstitutor.substitute(type).type
                    ?: starProjectionInTopLevelTypeIsNotPossible(callable.name)
            }
            else -> {
                val typeParameters = callable.descriptor.typeParameters
                // Each type parameter descriptor is wrapped together with this callable and the
                // same substitutor used in mode 3.
                return typeParameters.map { descriptor ->
                    KTypeParameterImpl(callable, descriptor, callable.b.typeSubstitutor)
                }
            }
        }
    }
}
