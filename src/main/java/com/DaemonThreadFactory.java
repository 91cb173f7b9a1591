/*
 * Creates daemon threads that all share one name, decoded once when the class loads; as daemons
 * they do not keep the JVM alive.
 */
package com;

import strings.StringDecoder;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public static String threadName = StringDecoder.decode("");

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, threadName);
        thread.setDaemon(true);
        return thread;
    }
}
