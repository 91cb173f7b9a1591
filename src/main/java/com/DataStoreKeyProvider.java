/*
 * Defers a lookup on a DataStoreKey until invoked: kind 0 calls the companion's a, any other kind
 * calls its d, and that call's result is returned.
 */
package com;

import com.braze.enums.DataStoreKey;
import com.braze.storage.ServerConfigDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DataStoreKeyProvider implements Function0 {
    public final int kind;
    public final DataStoreKey key;

    /**
     * kind is stored as given, so every value other than 0 selects d.
     */
    public DataStoreKeyProvider(DataStoreKey dataStoreKey, int kind) {
        this.kind = kind;
        this.key = dataStoreKey;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ServerConfigDataStoreProvider$Companion.a(this.key);
            default:
                return ServerConfigDataStoreProvider$Companion.d(this.key);
        }
    }
}
