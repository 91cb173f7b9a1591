/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.storage.queue.internal;

public interface StorageQueueApi {
    boolean add(String item);

    String get();

    void update(String item);

    void updateAll(StorageQueueUpdateAllListener listener);

    void remove();

    void removeAll();

    int length();

    boolean isMaxLength();

    long getLastAddTimeMillis();

    long getLastRemoveTimeMillis();

    long getLastUpdateTimeMillis();

    void addQueueChangedListener(StorageQueueChangedListener listener);

    void removeQueueChangedListener(StorageQueueChangedListener listener);

    void shutdown(boolean clearData);
}
