package com;

import androidx.collection.SimpleArrayMap;
import androidx.core.provider.g;
import androidx.core.provider.h;
import androidx.core.util.Consumer;

import java.util.ArrayList;

/**
 * Delivers one result to every consumer queued under this key.
 */
public final class PendingRequestDispatcher implements Consumer {
    public final String key;

    public PendingRequestDispatcher(String key) {
        this.key = key;
    }

    @Override
    public final void accept(Object obj) {
        g result = (g) obj;
        ArrayList arrayList;
        Object lock = h.c;
        // Take the pending consumers for this key under the lock, then notify them outside of it
        synchronized (lock) {
            SimpleArrayMap simpleArrayMap = h.d_3;
            arrayList = (ArrayList) simpleArrayMap.get(this.key);
            // Nothing is queued under this key, either because it was already delivered or because
            // it was never added, so there is nothing to do.
            if (arrayList == null) {
                return;
            }
            // The key is removed before anyone is notified, so each queued consumer gets the
            // result once and a repeated call finds nothing.
            simpleArrayMap.remove(this.key);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            ((Consumer) arrayList.get(i)).accept(result);
        }
    }
}
