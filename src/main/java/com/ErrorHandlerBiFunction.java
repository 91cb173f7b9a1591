/*
 * Adapts a Kotlin two-argument function into a java.util.function.BiFunction. It passes the first
 * argument through, casts the second to Throwable, and calls a ResultErrorHandler.
 */
package com;

import java.util.function.BiFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorHandlerBiFunction implements java.util.function.BiFunction {
    public final Function2 handler;
    public final int kind;

    public ErrorHandlerBiFunction(int i, Function2 function2) {
        this.kind = i;
        this.handler = function2;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object context, Object throwable) {
        int i = this.kind;

        // The stored Function2 must be a ResultErrorHandler, or apply throws ClassCastException.
        ResultErrorHandler errorHandler = (ResultErrorHandler) this.handler;
        Throwable error = (Throwable) throwable;
        switch (i) {
            case 0:
                return errorHandler.invoke(context, error);
            default:
                // Makes the same call as kind 0, plus a cast of the result to Unit, which throws
                // if the handler returns anything else.
                return (Unit) errorHandler.invoke(context, error);
        }
    }
}
