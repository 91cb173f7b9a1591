/*
 * Implements the AtomicHelper operations for AbstractResolvableFuture with
 * AtomicReferenceFieldUpdater instances supplied by the caller. Three compare-and-set methods
 * cover the listener list, the result value and the waiter stack, and two ordered stores set a
 * waiter's next link and thread. The constructor stores the updaters without checks, so each one
 * must target the matching field of the right class.
 */
package com;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waiterNextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    public FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater waiterNextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.waiterNextUpdater = waiterNextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(AbstractResolvableFuture future, Listener2 expect, Listener2 update) {
        AtomicReferenceFieldUpdater updater;
        // Loops while the field still holds expect, so a failed compareAndSet is retried unless
        // another thread changed the field; false means the field now holds some other value.
        do {
            updater = this.listenersUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(AbstractResolvableFuture future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            // Same retry rule as casListeners, applied to the future's value field.
            updater = this.valueUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(AbstractResolvableFuture future, Waiter2 expect, Waiter2 update) {
        AtomicReferenceFieldUpdater updater;
        do {
            // Same retry rule again, for the head of the waiter stack.
            updater = this.waitersUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final void putNext(Waiter2 waiter, Waiter2 next) {
        // lazySet is an ordered store that other threads may not see at once; it becomes visible
        // no later than a following volatile write or CAS by this thread, such as a subsequent
        // casWaiters.
        this.waiterNextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(Waiter2 waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
