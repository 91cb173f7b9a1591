/*
 * Produces a data store provider on demand from a LinkedHashMap. An int kind picks which of seven
 * factory calls runs each time invoke is called.
 */
package com;

import bo.app.g7;
import bo.app.jc;
import bo.app.mg;
import bo.app.qg;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class DataStoreProviderFactory implements Function0 {
    /**
     * Kinds 0 to 2 use the named companion factories, 3 to 5 the g7, jc and mg calls, and any
     * other value the qg call.
     */
    public final int kind;
    public final LinkedHashMap map;

    public DataStoreProviderFactory(LinkedHashMap linkedHashMap, int i) {
        this.kind = i;
        this.map = linkedHashMap;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch is passed the same map reference that the constructor stored.
        LinkedHashMap linkedHashMap = this.map;
        switch (this.kind) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.b(linkedHashMap);
            case 1:
                return PushMaxDataStoreProvider$Companion.c(linkedHashMap);
            case 2:
                return SessionStorageDataStoreProvider$Companion.b(linkedHashMap);
            case 3:
                return g7.a(linkedHashMap);
            case 4:
                return jc.a(linkedHashMap);
            case 5:
                return mg.a(linkedHashMap);
            default:
                return qg.a(linkedHashMap);
        }
    }
}
