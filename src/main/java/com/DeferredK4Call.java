/*
 * Captures a timestamp and a k4 instance and, on invoke, passes both to one of two static k4
 * methods: kind 0 selects b and any other kind selects a.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class DeferredK4Call implements Function0 {
    public final int kind; public final long timestamp; public final bo.app.k4 request;

    public DeferredK4Call(long timestamp, bo.app.k4 request, int kind) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return bo.app.k4.b(this.timestamp, this.request);
            default:
                return bo.app.k4.a(this.timestamp, this.request);
        }
    }
}
