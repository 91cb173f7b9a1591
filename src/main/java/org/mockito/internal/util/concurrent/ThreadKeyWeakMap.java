/*
 * Weak map that passes its threadLocal flag to the parent and whose expungeThread only casts the
 * key to Thread.
 */
package org.mockito.internal.util.concurrent;

/**
 * 以线程为键的弱引用映射
 */
public final class ThreadKeyWeakMap extends WeakConcurrentMap {
    @Override
    public final void expungeThread(Object key) {
        Thread thread = (Thread) key;
    }

    public ThreadKeyWeakMap(boolean threadLocal) {
        super(threadLocal);
    }
}
