/*
 * Defines rangeTo and rangeUntil operators for comparable values, Double and Float. Each builds
 * the matching closed or open-ended range from its two bounds. checkStepIsPositive throws
 * IllegalArgumentException, naming the step, when the caller's condition is false.
 */
@file:JvmName("RangesKt")
// The standard library's range classes used here are internal to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.WasExperimental

/**
 * The bounds are not checked for order. A start above the end gives an empty range, not an error.
 */
public operator fun <T : kotlin.Comparable<T>> T.rangeTo(that: T): kotlin.ranges.ClosedRange<T> {
    return kotlin.ranges.ComparableRange(this, that)
}

@SinceKotlin(version="1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public operator fun <T : kotlin.Comparable<T>> T.rangeUntil(that: T): kotlin.ranges.OpenEndRange<T> {
    return kotlin.ranges.ComparableOpenEndRange(this, that)
}

@kotlin.SinceKotlin(version="1.1")
public operator fun Double.rangeTo(that: Double): kotlin.ranges.ClosedFloatingPointRange<Double> {
    // Bounds compare by floating-point rules, so a NaN bound makes the range empty.
    return ClosedDoubleRange(this, that)
}

@SinceKotlin(version="1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public operator fun Double.rangeUntil(that: Double): kotlin.ranges.OpenEndRange<Double> {
    // The end is excluded, so 1.0 until 1.0 is empty.
    return OpenEndDoubleRange(this, that)
}

@kotlin.SinceKotlin(version="1.1")
public operator fun Float.rangeTo(that: Float): kotlin.ranges.ClosedFloatingPointRange<Float> {
    return ClosedFloatRange(this, that)
}

@SinceKotlin(version="1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public operator fun Float.rangeUntil(that: Float): kotlin.ranges.OpenEndRange<Float> {
    return OpenEndFloatRange(this, that)
}

internal fun checkStepIsPositive(condition: Boolean, step: Number) {
    // For example, step 0 checked with step > 0 fails with "Step must be positive, was: 0."
    if (!condition) throw IllegalArgumentException("Step must be positive, was: $step.")
}
