/*
 * Formats each trace event as its index, then the calling thread's name in brackets, then the
 * event.
 */
package com

import kotlinx.atomicfu.TraceFormat

internal class ThreadNameTraceFormat : TraceFormat() {
    override fun format(index: Int, event: Any): String =
        "$index: [${Thread.currentThread().name}] $event"
}
