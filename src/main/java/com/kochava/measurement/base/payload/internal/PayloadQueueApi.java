package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stores payloads on disk in a persistent, thread safe, FIFO queue.
 */
@AnyThread
public interface PayloadQueueApi
{
    /**
     * Adds a payload to the persistent queue.
     */
    boolean add(
            @NonNull PayloadApi payload);

    /**
     * Adds a listener for when the queue has been updated.
     */
    void addQueueChangedListener(
            @NonNull PayloadQueueChangedListener listener);

    /**
     * Gets the first payload in the queue without removing it.
     *
     * @return The top payload queue item, {@code null} if none available.
     */
    @Nullable
    PayloadApi get();

    /**
     * Gets the last add time of all items in the queue.
     * <p>
     * Returns the time in milliseconds since the start of the unix epoch converted to UTC.
     */
    long getLastAddTimeMillis();

    /**
     * Gets the last remove time of all items in the queue.
     * <p>
     * Returns the time in milliseconds since the start of the unix epoch converted to UTC.
     */
    long getLastRemoveTimeMillis();

    /**
     * Gets the last update time of all items in the queue.
     */
    long getLastUpdateTimeMillis();

    /**
     * Checks if the queue is at max length.
     */
    boolean isMaxLength();

    /**
     * Getter for the number of items currently in the queue.
     */
    int length();

    /**
     * Removes the first element in the queue.
     */
    void remove();

    /**
     * Removes all payloads in the queue.
     */
    void removeAll();

    /**
     * Removes a queue changed listener.
     */
    void removeQueueChangedListener(
            @NonNull PayloadQueueChangedListener listener);

    /**
     * Disables the queue.
     *
     * @param clearPersistentData If {@code true}, will try to clear the persistent data.
     */
    void shutdown(
            boolean clearPersistentData);

    /**
     * Replaces the oldest item of the queue with this item.
     */
    void update(
            @NonNull PayloadApi payload);

    /**
     * Updates queue items.
     *
     * @param updateListener Return null to delete the entry, return unique to replace, return the
     *                       same instance for equality comparison to skip persistent write.
     */
    void updateAll(
            @NonNull PayloadQueueUpdateListener updateListener);
}
