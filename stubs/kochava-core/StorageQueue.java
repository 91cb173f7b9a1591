/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers. A first-in first-out queue of texts kept in the app's shared preferences under the
 * given name; adding to a full queue fails. Listeners hear of each change.
 */
package com.kochava.core.storage.queue.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.kochava.core.json.internal.JsonArray;
import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.task.manager.internal.TaskManagerApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StorageQueue implements StorageQueueApi {
    private final SharedPreferences prefs;
    private final int maxLength;
    private final List<String> items = new ArrayList<>();
    private final List<StorageQueueChangedListener> listeners = new CopyOnWriteArrayList<>();
    private long lastAddTimeMillis;
    private long lastRemoveTimeMillis;
    private long lastUpdateTimeMillis;

    private StorageQueue(Context context, String name, int maxLength) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.maxLength = maxLength;
        JsonArrayApi stored = JsonArray.buildWithString(prefs.getString("items", null), true);
        for (int i = 0; i < stored.length(); i++) items.add(stored.getString(i, ""));
        lastAddTimeMillis = prefs.getLong("last_add", 0L);
        lastRemoveTimeMillis = prefs.getLong("last_remove", 0L);
        lastUpdateTimeMillis = prefs.getLong("last_update", 0L);
    }

    public static StorageQueueApi buildWithMaxLength(Context context, TaskManagerApi taskManager, String name, int maxLength) {
        return new StorageQueue(context, name, maxLength);
    }

    private void changed(StorageQueueChangedAction action) {
        long now = System.currentTimeMillis();
        if (action == StorageQueueChangedAction.Add) lastAddTimeMillis = now;
        else if (action == StorageQueueChangedAction.Update) lastUpdateTimeMillis = now;
        else lastRemoveTimeMillis = now;
        JsonArrayApi stored = JsonArray.build();
        for (String item : items) stored.addString(item, true);
        prefs.edit().putString("items", stored.toString()).putLong("last_add", lastAddTimeMillis)
                .putLong("last_remove", lastRemoveTimeMillis).putLong("last_update", lastUpdateTimeMillis).apply();
        for (StorageQueueChangedListener listener : listeners) listener.onStorageQueueChanged(this, action);
    }

    public synchronized boolean add(String item) {
        if (isMaxLength()) return false;
        items.add(item);
        changed(StorageQueueChangedAction.Add);
        return true;
    }

    public synchronized String get() { return items.isEmpty() ? null : items.get(0); }

    public synchronized void update(String item) {
        if (items.isEmpty()) return;
        items.set(0, item);
        changed(StorageQueueChangedAction.Update);
    }

    public synchronized void updateAll(StorageQueueUpdateAllListener listener) {
        for (int i = 0; i < items.size(); i++) {
            String updated = listener.updateQueueItem(items.get(i));
            if (updated != null) items.set(i, updated);
        }
        changed(StorageQueueChangedAction.Update);
    }

    public synchronized void remove() {
        if (items.isEmpty()) return;
        items.remove(0);
        changed(StorageQueueChangedAction.Remove);
    }

    public synchronized void removeAll() {
        items.clear();
        changed(StorageQueueChangedAction.RemoveAll);
    }

    public synchronized int length() { return items.size(); }

    public synchronized boolean isMaxLength() { return maxLength >= 0 && items.size() >= maxLength; }

    public synchronized long getLastAddTimeMillis() { return lastAddTimeMillis; }

    public synchronized long getLastRemoveTimeMillis() { return lastRemoveTimeMillis; }

    public synchronized long getLastUpdateTimeMillis() { return lastUpdateTimeMillis; }

    public void addQueueChangedListener(StorageQueueChangedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeQueueChangedListener(StorageQueueChangedListener listener) { listeners.remove(listener); }

    public synchronized void shutdown(boolean clearData) {
        listeners.clear();
        if (clearData) {
            items.clear();
            prefs.edit().clear().apply();
        }
    }
}
