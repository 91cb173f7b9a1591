/*
 * Zero-argument callback that passes its stored order to the one-argument callback and returns
 * Unit; kind is stored, but every value reaches the same call.
 */
package com;

import com.galsavik.ui.customcomponents.QuicklyReorderSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderResultCallback implements Function0 {
    public final int kind;
    /**
     * Invoked once per invoke call, receiving the same order object each time.
     */
    public final Function1 callback;
    public final QuicklyReorderSection.Order order;

    public OrderResultCallback(Function1 callback, QuicklyReorderSection.Order order, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.order = order;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.order);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.order);
                return Unit.INSTANCE;
        }
    }
}
