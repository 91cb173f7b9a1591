/*
 * Runs either the refresh or the invalidation step of a ComputableLiveData, chosen by kind,
 * through the data's shared computing and invalid flags.
 */
package com;

import androidx.lifecycle.ComputableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ComputableLiveDataRunnable implements Runnable {
    public final int kind;
    public final ComputableLiveData liveData;

    public ComputableLiveDataRunnable(ComputableLiveData computableLiveData, int i) {
        this.kind = i;
        this.liveData = computableLiveData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Recompute while invalidated, then publish the latest value.
                boolean computed;
                AtomicBoolean invalid;
                do {
                    ComputableLiveData computableLiveData = this.liveData;
                    AtomicBoolean computing = computableLiveData.computing;
                    invalid = computableLiveData.invalid;
                    computed = false;
                    // Only the thread that flips computing from false to true computes; the others
                    // skip this pass.
                    if (computing.compareAndSet(false, true)) {
                        Object obj = null;
                        computed = false;
                        try {
                            // Each pass clears invalid before computing, so an invalidation during
                            // compute runs the loop again; only the last result is posted.
                            while (invalid.compareAndSet(true, false)) {
                                obj = computableLiveData.compute();
                                computed = true;
                            }
                            if (computed) {
                                computableLiveData.getLiveData().postValue(obj);
                            }
                        } finally {
                            // Released in finally so a throwing compute does not block later
                            // refreshes.
                            computing.set(false);
                        }
                    }
                } while (computed && invalid.get());
                return;
            default:
                ComputableLiveData computableLiveData2 = this.liveData;
                boolean hasActiveObservers = computableLiveData2.getLiveData().hasActiveObservers();
                // Schedules only on a false-to-true change with active observers; otherwise the
                // flag is left set and nothing new is scheduled.
                if (computableLiveData2.invalid.compareAndSet(false, true) && hasActiveObservers) {
                    computableLiveData2.executor.execute(computableLiveData2.refreshRunnable);
                    return;
                }
                return;
        }
    }
}
