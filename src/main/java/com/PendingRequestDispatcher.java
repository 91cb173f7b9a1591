package com;

import androidx.collection.SimpleArrayMap;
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
    public final void accept(Object result) {
        // result is the font request worker's result (FontRequestWorker.TypefaceResult, package-private in the served jar).
        ArrayList arrayList;
        Object lock = LibraryInternals.staticField("androidx.core.provider.FontRequestWorker", "LOCK");
        // Take the pending consumers for this key under the lock, then notify them outside of it
        synchronized (lock) {
            SimpleArrayMap simpleArrayMap = (SimpleArrayMap) LibraryInternals.staticField("androidx.core.provider.FontRequestWorker", "PENDING_REPLIES");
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
