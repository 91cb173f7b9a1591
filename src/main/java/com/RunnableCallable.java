/*
 * Adapts a Runnable to a Callable: call runs it and then returns the preset result. Both kind
 * branches do the same thing, so kind does not change behavior. If run throws, call passes the
 * exception on and returns nothing.
 */
package com;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final int kind;
    public final Object result;
    public final Runnable runnable;

    public RunnableCallable(Object result, int kind, Runnable runnable) {
        this.kind = kind;
        this.runnable = runnable;
        this.result = result;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                this.runnable.run();
                break;
            default:
                this.runnable.run();
                break;
        }
        return this.result;
    }
}
