/*
 * Each of the six extension functions returns its receiver itself. Converting an
 * AtomicIntegerArray, AtomicLongArray or AtomicReferenceArray to its "Kotlin" or "Java" form
 * therefore yields the same object with the same type.
 */
package com

import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.concurrent.atomics.ExperimentalAtomicApi

/**
 * Callers must opt in to ExperimentalAtomicApi. Because the result is the receiver itself, writes
 * through it change the receiver.
 */
@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicIntegerArray.asKotlinAtomicArray(): AtomicIntegerArray =
    this

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicIntegerArray.asJavaAtomicArray(): AtomicIntegerArray =
    this

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicLongArray.asKotlinAtomicArray(): AtomicLongArray =
    this

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun AtomicLongArray.asJavaAtomicArray(): AtomicLongArray =
    this

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun <T> AtomicReferenceArray<T>.asKotlinAtomicArray(): AtomicReferenceArray<T> =
    this

@ExperimentalAtomicApi
@SinceKotlin("2.1")
public fun <T> AtomicReferenceArray<T>.asJavaAtomicArray(): AtomicReferenceArray<T> =
    this
