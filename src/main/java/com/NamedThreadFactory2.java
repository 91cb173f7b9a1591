package com;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int threadMode;
    public final String namePrefix;
    public final AtomicInteger threadCount;

    public NamedThreadFactory2(int i, String str, AtomicInteger atomicInteger) {
        this.threadMode = i;
        this.namePrefix = str;
        this.threadCount = atomicInteger;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str;
        int i = this.threadMode;
        String str2 = this.namePrefix;
        // Mode 1 gives every thread the bare prefix. Other modes append the next counter value,
        // e.g. "io-1", "io-2", and the counter may be shared between factories.
        if (i == 1) {
            str = str2;
        } else {
            str = str2 + "-" + this.threadCount.incrementAndGet();
        }
        Thread thread = new Thread(runnable, str);
        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
