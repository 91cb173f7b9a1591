@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.io.PrintWriter
import java.io.StringWriter

import kotlin.SinceKotlin
import kotlin.internal.HidesMembers
import kotlin.internal.IMPLEMENTATIONS

/**
 * Adds [exception] to the exceptions suppressed by this throwable, unless it is this throwable itself.
 */
@SinceKotlin("1.1")
@HidesMembers
public fun Throwable.addSuppressed(exception: Throwable) {
    // Java's addSuppressed throws IllegalArgumentException when a throwable suppresses itself, so
    // that case is skipped rather than passed on.
    if (this !== exception) {
        IMPLEMENTATIONS.addSuppressed(this, exception)
    }
}

/**
 * Returns the stack trace of this throwable, as provided by [java.lang.Throwable.getStackTrace].
 */
public val Throwable.stackTrace: Array<StackTraceElement>
    get() = (this as java.lang.Throwable).stackTrace!!

/**
 * The exceptions that were suppressed by this throwable.
 */
@SinceKotlin("1.4")
public val Throwable.suppressedExceptions: List<Throwable>
    get() = IMPLEMENTATIONS.getSuppressed(this)

/**
 * Creates a string representation of the [Throwable] including its stack trace.
 *
 * The format of the resulting string is the same as one produced by [java.lang.Throwable.printStackTrace].
 */
@SinceKotlin("1.4")
public fun Throwable.stackTraceToString(): String {
    // Output is the text printStackTrace writes, including causes and suppressed exceptions.
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    printStackTrace(printWriter)
    // Flush so everything printed has reached stringWriter before it is read.
    printWriter.flush()
    return stringWriter.toString()
}
