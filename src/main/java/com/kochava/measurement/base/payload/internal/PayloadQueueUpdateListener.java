package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Used to intercept payloads in a queue.
 */
@AnyThread
public interface PayloadQueueUpdateListener
{
    /**
     * Called when attempting to create an updated item. Return a unique instance to swap out
     * queue objects. Return null to remove the queue object. Return the same instance for an
     * equality comparison without rewriting to disk.
     */
    @Nullable
    PayloadApi updateQueueItem(
            @NonNull PayloadApi queueItem);
}
