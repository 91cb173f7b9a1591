/*
 * Benchmarks a supplier by timing each of ten back-to-back calls with System.nanoTime. Each time
 * is folded into the shared AtomicLong before the item is handed to the consumer, so consumer time
 * never enters the measurement.
 */
package com;

import androidx.media3.common.util.Consumer;

import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicLong;

// Calls the supplier ten times, keeping the largest (mode 0) or smallest call time in microseconds.
public final class TimedSupplierRunnable implements Runnable {
    public final AtomicLong extremeMicros;
    public final Supplier supplier;
    public final Consumer consumer;
    public final int mode;

    public TimedSupplierRunnable(Supplier supplier, AtomicLong atomicLong, Consumer consumer, int mode) {
        this.mode = mode;
        this.supplier = supplier;
        this.extremeMicros = atomicLong;
        this.consumer = consumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int count = 0;
        int mode = this.mode;
        Consumer consumer = this.consumer;
        Supplier supplier = this.supplier;
        AtomicLong atomicLong = this.extremeMicros;
        switch (mode) {
            case 0:
                for (int run = 0; run < 10; run++) {
                    long start = System.nanoTime();
                    Object item = supplier.get();
                    // Integer division truncates: 1999 ns counts as 1 µs, and anything under 1000
                    // ns counts as 0.
                    long elapsedMicros = (System.nanoTime() - start) / 1000L;
                    atomicLong.set(Math.max(atomicLong.get(), elapsedMicros));
                    consumer.accept(item);
                }
                return;
            // Every mode other than 0 keeps the minimum.
            default:
                while (count < 10) {
                    long start = System.nanoTime();
                    Object itemReference = supplier.get();
                    long elapsedMicros = (System.nanoTime() - start) / 1000L;
                    // The AtomicLong needs a large starting value here, because a start of 0 would
                    // stay 0: the minimum of 0 and a non-negative time is 0.
                    atomicLong.set(Math.min(atomicLong.get(), elapsedMicros));
                    consumer.accept(itemReference);
                    count++;
                }
                return;
        }
    }
}
