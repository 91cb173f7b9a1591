/*
 * One rail's subscriber in a parallel reduce. It folds its rail's items into value with reducer,
 * then on completion merges that value with other rails' results through a shared slot that pairs
 * two values at a time. Each completing rail claims index 0 or 1 in the current ReduceSlot by CAS;
 * the rail that fills the second place detaches the slot, reduces the pair and offers the result
 * again, repeating until its value lands in a slot it does not complete. The coordinator's
 * remaining counter tells the last rail to finish to emit the final slot's first value, or to
 * complete empty.
 */
package com;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class ReduceSubscriber extends AtomicReference<Subscription> implements FlowableSubscriber<Object> {
    public final ReduceCoordinator parent;
    public final BiFunction reducer;
    public boolean done;
    /**
     * Null means this rail has produced nothing yet; otherwise it holds the running fold.
     */
    public Object value;

    public ReduceSubscriber(ReduceCoordinator parent, BiFunction reducer) {
        this.parent = parent;
        this.reducer = reducer;
    }

    public final void onSubscribe(Subscription s) {
        // Unbounded demand is requested because reduce needs every item; a second subscription is
        // refused.
        SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
    }

    public final void onNext(Object t) {
        if (!this.done) {
            Object v = this.value;
            // The first item becomes the accumulator without calling the reducer: items 1, 2, 3
            // under addition give value 1, then 3, then 6.
            if (v == null) {
                this.value = t;
            } else {
                try {
                    this.value = ObjectHelper.requireNonNull(this.reducer.apply(v, t), "The reducer returned a null value");
                } catch (Throwable ex) {
                    // Upstream is cancelled before reporting, so no more items arrive; onError
                    // then sets done, making later onNext calls do nothing.
                    Exceptions.throwIfFatal(ex);
                    ((Subscription) get()).cancel();
                    onError(ex);
                }
            }
        }
    }

    public final void onError(Throwable t) {
        // An error arriving after termination goes to the global handler instead of the
        // coordinator.
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.parent.onError(t);
    }

    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            Object v = this.value;
            ReduceCoordinator coordinator = this.parent;
            AtomicReference<ReduceSlot> sl = coordinator.slots;
            // A rail with no value skips pairing and only counts down remaining.
            if (v != null) {
                int index;
                ReduceSlot slot;
                while (true) {
                    ReduceSlot reduceSlot = (ReduceSlot) sl.get();
                    // With no slot installed yet, this rail tries to install a fresh one; losing
                    // the race means reading the slot again.
                    if (reduceSlot == null) {
                        slot = new ReduceSlot();
                        // another subscriber installed a slot first: read it again
                        if (!sl.compareAndSet(null, slot)) {
                            continue;
                        }
                    } else {
                        slot = reduceSlot;
                    }
                    // This claims the next free index, 0 or 1, by CAS; a count of 2 or more means
                    // the slot is already taken, giving -1.
                    do {
                        int g = slot.get();
                        index = g;
                        if (g >= 2) {
                            index = -1;
                            break;
                        }
                    } while (!slot.compareAndSet(index, index + 1));
                    if (index >= 0) {
                        break;
                    }
                    // A taken slot is removed so a new one can be installed, unless another thread
                    // has already replaced it; the outer loop then retries.
                    while (!sl.compareAndSet(slot, null)) {
                        if (sl.get() != slot) {
                            break;
                        }
                    }
                }
                // The claimed index decides which side this value fills.
                if (index == 0) {
                    slot.first = v;
                } else {
                    slot.second = v;
                }
                // filled counts stored values rather than claims, so only the writer that stores
                // the second value goes on, and both values are set by then; it detaches the slot
                // so later arrivals start a new one.
                if (slot.filled.incrementAndGet() == 2) {
                    while (!sl.compareAndSet(slot, null)) {
                        if (sl.get() != slot) {
                            break;
                        }
                    }
                } else {
                    // The first writer stops here; its partner will do the reduction.
                    slot = null;
                }
                // Each pair is reduced and the result is offered again as a new value. With rails
                // finishing one after another with 1, 2, 3 and 4 under addition, 1 and 2 give 3,
                // which pairs with 3 to give 6, which pairs with 4 to give 10, left alone in a new
                // slot.
                while (slot != null) {
                    try {
                        v = ObjectHelper.requireNonNull(coordinator.reducer.apply(slot.first, slot.second), "The reducer returned a null value");
                        while (true) {
                            ReduceSlot cur = (ReduceSlot) sl.get();
                            if (cur == null) {
                                slot = new ReduceSlot();
                                if (!sl.compareAndSet(null, slot)) {
                                    continue;
                                }
                            } else {
                                slot = cur;
                            }
                            do {
                                int g2 = slot.get();
                                index = g2;
                                if (g2 >= 2) {
                                    index = -1;
                                    break;
                                }
                            } while (!slot.compareAndSet(index, index + 1));
                            if (index >= 0) {
                                break;
                            }
                            while (!sl.compareAndSet(slot, null)) {
                                if (sl.get() != slot) {
                                    break;
                                }
                            }
                        }
                        if (index == 0) {
                            slot.first = v;
                        } else {
                            slot.second = v;
                        }
                        if (slot.filled.incrementAndGet() == 2) {
                            while (!sl.compareAndSet(slot, null)) {
                                if (sl.get() != slot) {
                                    break;
                                }
                            }
                        } else {
                            slot = null;
                        }
                    } catch (Throwable ex) {
                        // After a reducer failure, this rail stops without counting down
                        // remaining.
                        Exceptions.throwIfFatal(ex);
                        coordinator.onError(ex);
                        return;
                    }
                }
            }
            // Only the last rail to finish reads the final slot, whose first field holds the
            // merged result; lazySet clears the shared reference.
            if (coordinator.remaining.decrementAndGet() == 0) {
                ReduceSlot s = (ReduceSlot) sl.get();
                sl.lazySet(null);
                if (s != null) {
                    coordinator.complete(s.first);
                } else {
                    coordinator.downstream.onComplete();
                }
            }
        }
    }
}
