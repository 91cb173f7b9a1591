/*
 * Stores every signal of a replayed source as a NotificationLite entry in a growing list, and
 * replays the entries to each subscriber from that subscriber's own saved position. size is
 * incremented only after the add, so a reader that snapshots it never indexes past a stored entry.
 */
package com;

import io.reactivex.Observer;
import io.reactivex.internal.util.NotificationLite;

import java.util.ArrayList;

public final class ReplayBuffer extends ArrayList implements CallResult2 {
    public volatile int size;

    public ReplayBuffer(int initialCapacity) {
        super(initialCapacity);
    }

    @Override // com.CallResult2
    public final void next(Object value) {
        add(NotificationLite.next(value));
        this.size++;
    }

    @Override // com.CallResult2
    public final void error(Throwable th) {
        add(NotificationLite.error(th));
        this.size++;
    }

    @Override // com.CallResult2
    public final void replay(ReplaySubscription replaySubscription) {
        // The subscription's atomic counter works as a drain guard. Only the call that raises it
        // from 0 replays; concurrent calls just bump the counter and the active loop repeats for
        // them.
        if (replaySubscription.getAndIncrement() != 0) {
            return;
        }
        Observer observer = replaySubscription.downstream;
        int missed = 1;
        while (!replaySubscription.cancelled) {
            int sourceSize = this.size;
            Integer index = (Integer) replaySubscription.index;
            int j = index != null ? index : 0;
            while (j < sourceSize) {
                // accept returns true for a terminal entry, which ends the replay with no position
                // saved, since nothing follows it.
                if (NotificationLite.accept(this.get(j), observer) || replaySubscription.cancelled) {
                    return;
                }
                j++;
            }
            replaySubscription.index = j;
            // Subtracting the requests already handled leaves the count of requests that arrived
            // during this pass. A nonzero result means another pass is needed.
            missed = replaySubscription.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override // com.CallResult2
    public final void complete() {
        add(NotificationLite.complete());
        this.size++;
    }
}
