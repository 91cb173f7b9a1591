/*
 * Wraps a persistent string queue so callers can store and read payload objects. Each payload is
 * serialized to its JSON text on add and update, and get parses the head entry back into a
 * payload. Almost every method is synchronized on the instance and forwards to the wrapped storage
 * queue, so calls from different threads run one at a time. Payload listeners live in a
 * synchronized list. The instance subscribes itself to the storage queue when the first listener
 * is added, and drops that subscription when the list empties. It relays each storage change to a
 * snapshot of its listeners, passing itself as the queue.
 */
package com.kochava.measurement.base.payload.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.storage.queue.internal.StorageQueue;
import com.kochava.core.storage.queue.internal.StorageQueueApi;
import com.kochava.core.storage.queue.internal.StorageQueueChangedAction;
import com.kochava.core.storage.queue.internal.StorageQueueChangedListener;
import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.CallbackAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Stores payloads on disk in a persistent, thread safe, FIFO queue.
 */
@AnyThread
public final class PayloadQueue
        implements PayloadQueueApi, StorageQueueChangedListener
{
    /**
     * Holds the entries as JSON strings; every queue operation here delegates to it, so the length
     * limit given at construction is applied there and not here.
     */
    @NonNull public final StorageQueueApi storageQueue;

    /**
     * Synchronized because onStorageQueueChanged takes no lock on the instance and copies this
     * list while other threads may be adding or removing listeners.
     */
    @NonNull
    public final List<PayloadQueueChangedListener> listeners =
            Collections.synchronizedList(new ArrayList<PayloadQueueChangedListener>());

    /**
     * True while this instance is subscribed to the storage queue; it keeps the subscription from
     * being made twice and lets removal unsubscribe only once.
     */
    public boolean listening = false;

    public PayloadQueue(
            @NonNull final Context context,
            @NonNull final TaskManagerApi taskManager,
            @NonNull final String filePath,
            final int maxLength)
    {
        storageQueue = StorageQueue.buildWithMaxLength(context, taskManager, filePath, maxLength);
    }

    @NonNull
    @WorkerThread
    @Contract("_, _, _, _ -> new")
    public static PayloadQueueApi buildWithMaxLength(
            @NonNull final Context context,
            @NonNull final TaskManagerApi taskManager,
            @NonNull final String filePath,
            final int maxLength)
    {
        return new PayloadQueue(context, taskManager, filePath, maxLength);
    }

    @Override
    public synchronized boolean add(@NonNull final PayloadApi payload)
    {
        // The payload is stored as its JSON string and get rebuilds it by parsing that string, so
        // a payload must survive this round trip unchanged.
        return storageQueue.add(payload.toJson().toString());
    }

    /**
     * Adds a listener for when the queue has been updated.
     */
    @Override
    public synchronized void addQueueChangedListener(
            @NonNull final PayloadQueueChangedListener listener)
    {
        // Removing before adding keeps an equal listener in the list at most once, so adding it
        // twice moves it to the end instead of notifying it twice.
        listeners.remove(listener);
        listeners.add(listener);

        // Only the first listener added subscribes this instance to the storage queue; later adds
        // just extend the list.
        if (!listening) {
            storageQueue.addQueueChangedListener(this);
            listening = true;
        }
    }

    /**
     * Gets the first payload in the queue without removing it.
     *
     * @return The top payload queue item, {@code null} if none available.
     */
    @Nullable
    @Override
    @Contract(pure = true)
    public PayloadApi get()
    {
        // Reading and parsing happen under the instance lock; when the storage queue returns null,
        // no payload is built and the method returns null.
        synchronized (this) {
            final String payloadString = storageQueue.get();
            if (payloadString != null) {
                return Payload.buildWithJson(JsonObject.buildWithString(payloadString));
            }
        }
        return null;
    }

    @Override
    @Contract(pure = true)
    public synchronized long getLastAddTimeMillis()
    {
        return storageQueue.getLastAddTimeMillis();
    }

    @Override
    @Contract(pure = true)
    public synchronized long getLastRemoveTimeMillis()
    {
        return storageQueue.getLastRemoveTimeMillis();
    }

    @Override
    @Contract(pure = true)
    public synchronized long getLastUpdateTimeMillis()
    {
        return storageQueue.getLastUpdateTimeMillis();
    }

    @Override
    public synchronized boolean isMaxLength()
    {
        return storageQueue.isMaxLength();
    }

    @Override
    @Contract(pure = true)
    public synchronized int length()
    {
        return storageQueue.length();
    }

    @Override
    public void onStorageQueueChanged(
            @NonNull final StorageQueueApi queue,
            @NonNull final StorageQueueChangedAction action)
    {
        // Iterating a snapshot lets a listener add or remove listeners from inside its callback
        // without changing the list being walked.
        final List<PayloadQueueChangedListener> listenersCopy =
                ObjectUtil.synchronizedListCopy(listeners);
        if (!listenersCopy.isEmpty()) {
            for (final PayloadQueueChangedListener listener : listenersCopy) {
                // Each listener receives this payload queue, not the storage queue passed in,
                // together with the unchanged action.
                listener.onPayloadQueueChanged(this, action);
            }
        }
    }

    @Override
    public synchronized void remove()
    {
        storageQueue.remove();
    }

    @Override
    public synchronized void removeAll()
    {
        storageQueue.removeAll();
    }

    @Override
    public synchronized void removeQueueChangedListener(
            @NonNull final PayloadQueueChangedListener listener)
    {
        // When the last listener is gone the subscription to the storage queue is dropped, so
        // change events stop until a listener is added again.
        listeners.remove(listener);

        if (listeners.isEmpty() && listening) {
            storageQueue.removeQueueChangedListener(this);
            listening = false;
        }
    }

    @Override
    public synchronized void shutdown(final boolean clearPersistentData)
    {
        storageQueue.shutdown(clearPersistentData);
    }

    @Override
    public synchronized void update(@NonNull final PayloadApi payload)
    {
        // Serialized the same way as add; which stored entry gets replaced is decided by the
        // storage queue.
        storageQueue.update(payload.toJson().toString());
    }

    @Override
    public synchronized void updateAll(@NonNull final PayloadQueueUpdateListener listener)
    {
        // Adapts the payload listener to the storage queue's update callback.
        storageQueue.updateAll(new CallbackAdapter(listener, 24));
    }
}
