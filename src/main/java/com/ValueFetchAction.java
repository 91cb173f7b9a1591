/*
 * A no-argument callback that calls one of two static hd methods with the captured target and
 * value and returns that method's result. Variant 0 uses hd.a, and every other variant uses hd.b.
 */
package com;

import bo.app.hd;

import kotlin.jvm.functions.Function0;

public final class ValueFetchAction implements Function0 {
    public final int variant;
    public final hd target;
    public final long value;

    public ValueFetchAction(hd target, long value, int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return hd.a(this.target, this.value);
            // Any variant other than 0, including negative ones, goes to hd.b.
            default:
                return hd.b(this.target, this.value);
        }
    }
}
