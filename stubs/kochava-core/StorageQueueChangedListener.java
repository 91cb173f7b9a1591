/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.storage.queue.internal;

public interface StorageQueueChangedListener {
    void onStorageQueueChanged(StorageQueueApi queue, StorageQueueChangedAction action);
}
