/*
 * Defers building a value from a captured exception until invoke runs. The kind picks which of
 * three static helpers receives the exception: 0 and 1 select their own helper, and any other
 * value selects the last one.
 */
package com;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ExceptionSupplier implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionSupplier(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        switch (kind) {
            case 0:
                return BrazeImageUtils.t(exception);
            case 1:
                return bo.app.g.a(exception);
            default:
                return bo.app.j6.a(exception);
        }
    }
}
