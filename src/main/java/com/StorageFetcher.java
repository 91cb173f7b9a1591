/*
 * Defers one of two static calls on a g8 instance and returns that call's result. Mode 0 invokes
 * g8.b, and every other mode invokes g8.a.
 */
package com;

import bo.app.g8;

import kotlin.jvm.functions.Function0;

public final class StorageFetcher implements Function0 {

    public final int mode;

    public final g8 target;

    public StorageFetcher(g8 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentMode = mode;
        g8 current = target;
        switch (currentMode) {
            case 0:
                return g8.b(current);
            default:
                return g8.a(current);
        }
    }
}
