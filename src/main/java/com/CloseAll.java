/*
 * Releases a collection of resources on close, with kind choosing how. Kind 0 closes each
 * ScopedMock in an ArrayList. Kind 1 walks an ArrayList of mixed resources and releases each one
 * according to its type. Any other kind closes only the ScopedMock entries of a Set and skips
 * everything else.
 */
package com;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.mockito.ScopedMock;

public final class CloseAll implements AutoCloseable {
    public final int kind;
    /**
     * Must be an ArrayList for kinds 0 and 1 and a Set for any other kind, or close throws
     * ClassCastException.
     */
    public final Collection closeables;

    public CloseAll(Collection collection, int i) {
        this.kind = i;
        this.closeables = collection;
    }

    @Override // java.lang.AutoCloseable
    public final void close() throws Exception {
        int i = this.kind;
        Collection collection = this.closeables;
        switch (i) {
            case 0:
                Iterator it = ((ArrayList) collection).iterator();
                // Every element must be a ScopedMock here. Any other type throws
                // ClassCastException and leaves the later entries open.
                while (it.hasNext()) {
                    ((ScopedMock) it.next()).closeOnDemand();
                }
                return;
            case 1:
                Iterator it2 = ((ArrayList) collection).iterator();
                while (it2.hasNext()) {
                    Object autoCloseable = it2.next();
                    // AutoCloseable is checked first, so an ExecutorService that also implements
                    // it is closed through close() and never reaches the shutdown path. An
                    // exception from any close stops the loop.
                    if (autoCloseable instanceof AutoCloseable) {
                        ((AutoCloseable) autoCloseable).close();
                    } else {
                        if (autoCloseable instanceof ExecutorService) {
                            ExecutorService executorService = (ExecutorService) autoCloseable;
                            // The shared common pool is never shut down.
                            if (executorService == ForkJoinPool.commonPool()) {
                                continue;
                            }
                            // shutdown lets queued tasks finish. The loop then waits in one-day
                            // steps until termination, so close can block for as long as any task
                            // keeps running.
                            boolean terminated = executorService.isTerminated();
                            if (!terminated) {
                                executorService.shutdown();
                                boolean interrupted = false;
                                while (!terminated) {
                                    try {
                                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                                    } catch (InterruptedException e) {
                                        // The first interrupt forces the pool with shutdownNow.
                                        // Later interrupts are absorbed and the wait continues.
                                        if (!interrupted) {
                                            executorService.shutdownNow();
                                            interrupted = true;
                                        }
                                    }
                                }
                                // The interrupt status is restored after the wait, so the caller
                                // still sees that an interrupt happened.
                                if (interrupted) {
                                    Thread.currentThread().interrupt();
                                }
                            }
                        } else if (autoCloseable instanceof TypedArray) {
                            ((TypedArray) autoCloseable).recycle();
                        } else {
                            // An element of any other type ends the loop with
                            // IllegalArgumentException, and elements after it are not released.
                            throw new IllegalArgumentException();
                        }
                    }
                }
                return;
            default:
                Iterator it3 = ((Set) collection).iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    // Elements that are not ScopedMock are skipped silently in this branch.
                    if (next instanceof ScopedMock) {
                        ((ScopedMock) next).closeOnDemand();
                    }
                }
                return;
        }
    }
}
