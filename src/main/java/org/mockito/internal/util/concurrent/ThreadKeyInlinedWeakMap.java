/*
 * Inline-expunging weak map whose expungeThread only casts its key to Thread, throwing
 * ClassCastException for any other key.
 */
package org.mockito.internal.util.concurrent;

/**
 * 以线程为键、内联清除的弱引用映射
 */
public final class ThreadKeyInlinedWeakMap extends WeakConcurrentMap.WithInlinedExpunction {
    @Override
    public final void expungeThread(Object key) {
        Thread thread = (Thread) key;
    }
}
