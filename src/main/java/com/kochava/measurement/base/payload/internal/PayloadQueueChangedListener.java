package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.storage.queue.internal.StorageQueueChangedAction;

/**
 * Used to notify when a payload queue has been updated.
 */
@AnyThread
public interface PayloadQueueChangedListener
{
    /**
     * Called after the underlying storage queue changes. The action gives the kind of change.
     */
    @WorkerThread
    void onPayloadQueueChanged(
            @NonNull PayloadQueueApi queue,
            @NonNull StorageQueueChangedAction action);
}
