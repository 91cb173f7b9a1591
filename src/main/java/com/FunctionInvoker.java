/*
 * Binds a one-argument Kotlin function to a stored argument so it can run later as a no-argument
 * function.
 */
package com;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FunctionInvoker implements Function0 {
    public final int kind;
    public final Function1 function;
    public final Object argument;

    public FunctionInvoker(Function1 function, int kind, Object argument) {
        this.kind = kind;
        this.function = function;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // All three branches do the same thing whatever the kind: they call the function with the
        // argument, drop its result and return Unit.
        switch (this.kind) {
            case 0:
                this.function.invoke(this.argument);
                return Unit.INSTANCE;
            case 1:
                this.function.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.function.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
