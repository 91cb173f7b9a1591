/*
 * Deferred call over one captured string. The kind fixed at construction selects which bo.app
 * static helper receives the string when invoke runs, and the helper's result is returned
 * unchanged.
 */
package com;

import kotlin.jvm.functions.Function0;

public final class KeyedValueSupplier implements Function0 {
    public final int kind;
    public final String value;

    public KeyedValueSupplier(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 12 have explicit branches. Any other value, including negatives, reaches
        // zf.f.
        switch (this.kind) {
            case 0:
                return bo.app.x3.k(this.value);
            case 1:
                return bo.app.x3.l(this.value);
            case 2:
                return bo.app.x3.m(this.value);
            case 3:
                return bo.app.xg.a(this.value);
            case 4:
                return bo.app.y1.b(this.value);
            case 5:
                return bo.app.y1.c(this.value);
            case 6:
                return bo.app.y1.d(this.value);
            case 7:
                return bo.app.yf.a(this.value);
            case 8:
                return bo.app.zf.c(this.value);
            case 9:
                return bo.app.zf.b(this.value);
            case 10:
                return bo.app.zf.a(this.value);
            case 11:
                return bo.app.zf.d(this.value);
            case 12:
                return bo.app.zf.e(this.value);
            default:
                return bo.app.zf.f(this.value);
        }
    }
}
