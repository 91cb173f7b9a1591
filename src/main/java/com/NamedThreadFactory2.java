/*
 * Creates daemon threads named from a fixed prefix: either all share the bare prefix, or each gets
 * a numbered suffix taken from a counter.
 */
package com;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int threadMode;
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory2(int threadMode, String namePrefix, AtomicInteger threadCount) {
        this.threadMode = threadMode;
        this.namePrefix = namePrefix;
        this.threadCount = threadCount;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String name;
        String prefix = this.namePrefix;
        if (this.threadMode == 1) {
            name = prefix;
        } else {
            // The counter can be shared with other code, and incrementAndGet numbers threads from
            // its current value plus one. With prefix "io" and a counter at 0, threads are named
            // io-1, io-2.
            name = prefix + "-" + this.threadCount.incrementAndGet();
        }
        Thread thread = new Thread(runnable, name);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(true);
        return thread;
    }
}
