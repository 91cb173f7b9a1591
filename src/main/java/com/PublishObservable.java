/*
 * Subscribes observers to a shared state held in an atomic reference, creating and installing a
 * new state when none exists or the current one is disposed. Each subscriber is wrapped in an
 * inner observer, announced through onSubscribe, then added to the state's observer array by
 * compare-and-set, so concurrent subscribers retry rather than lose updates.
 */
package com;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Attaches each subscriber to the current shared state, replacing that state
 * when it is missing or disposed.
 */
public final class PublishObservable implements ObservableSource {

    public final AtomicReference subjectRef;

    public PublishObservable(AtomicReference subjectRef) {
        this.subjectRef = subjectRef;
    }

    @Override
    public final void subscribe(Observer observer) {
        PublishInnerObserver parent = new PublishInnerObserver(observer);
        observer.onSubscribe(parent);

        for (;;) {
            PublishSubjectState curr = (PublishSubjectState) subjectRef.get();
            if (curr == null || curr.isDisposed()) {
                PublishSubjectState next = new PublishSubjectState(subjectRef);
                // Another thread installed a state first; loop and re-read it rather than
                // overwrite.
                if (!subjectRef.compareAndSet(curr, next)) {
                    continue;
                }
                curr = next;
            }

            // Copy-on-write add of the new subscriber; a terminated state makes us start over.
            AtomicReference observers = curr.observers;
            while (true) {
                PublishInnerObserver[] current = (PublishInnerObserver[]) observers.get();
                if (current == PublishSubjectState.TERMINATED) {
                    break;
                }
                int length = current.length;
                PublishInnerObserver[] updated = new PublishInnerObserver[length + 1];
                System.arraycopy(current, 0, updated, 0, length);
                updated[length] = parent;
                // While the array is unchanged the same update is retried; if it changed
                // meanwhile, the outer while rebuilds the copy from the new array.
                do {
                    if (observers.compareAndSet(current, updated)) {
                        // If the inner observer no longer holds null when it is bound to the
                        // state, it is taken back out of the array it just joined.
                        if (!parent.compareAndSet(null, curr)) {
                            curr.remove(parent);
                        }
                        return;
                    }
                } while (observers.get() == current);
            }
        }
    }
}
