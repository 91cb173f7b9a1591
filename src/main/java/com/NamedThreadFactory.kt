/*
 * Lets delegate build each thread, then names it namePrefix plus the next value of the shared
 * counter, padded to two digits: counter 3 gives prefix03 and 123 gives prefix123.
 */
package com

import java.util.concurrent.ThreadFactory

import kotlinx.atomicfu.AtomicInt

class NamedThreadFactory(val delegate: ThreadFactory, val namePrefix: String, val counter: AtomicInt) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        val newThread: Thread = delegate.newThread(runnable)
        newThread.setName(namePrefix + counter.incrementAndGet().toString().padStart(2, '0'))
        return newThread
    }
}
