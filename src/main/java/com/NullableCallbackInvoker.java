/*
 * Adapts an optional no-argument callback to a one-argument function. The Boolean argument is
 * unboxed and ignored, and the callback runs only if present.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NullableCallbackInvoker implements kotlin.jvm.functions.Function1 {
    public final Function0 callback;

    public NullableCallbackInvoker(Function0 callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // A non-Boolean or null argument fails at the unboxing above. A null callback just returns
        // Unit.
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
