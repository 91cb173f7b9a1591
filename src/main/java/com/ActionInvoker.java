/*
 * Wraps a zero-argument action so one class can stand in for many small callbacks, with the int
 * kind fixed at construction deciding what invoke does. Most kinds just run the action and return
 * Unit. Others return Boolean.TRUE, cast the action's result to a Handler or Executor, log before
 * running, or pass the action to another call and return that call's result. Both fields are
 * final, so an instance's behaviour cannot change after it is built.
 */
package com;

import android.os.Handler;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionInvoker(final int kind, final Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // A kind outside 0 to 15 takes the default branch. Only kind 0 checks the action for null;
        // every other branch calls through it directly.
        switch (this.kind) {
            default: {
                return bo.app.y0.a(this.action);
            }

            case 15:{
                return com.braze.c.a(this.action);
            }

            case 14:{
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 13:{
                // Kinds 12 and 13 throw ClassCastException if the action returns another type, but
                // a null result passes through unchanged.
                return (Executor) this.action.invoke();
            }

            case 12:{
                return (Handler) this.action.invoke();
            }

            case 11:{
                this.action.invoke();
                return Boolean.TRUE;
            }

            case 10: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 9: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 8: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 7: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 6: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 5: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 4: {
                // Kind 4 writes its debug line before running the action, so the line appears even
                // if the action throws.
                Timber.Forest.tag("SmartWebViewContent").d("SmartWebView: BackPressHandler triggered");
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 3: {
                this.action.invoke();
                return Boolean.TRUE;
            }

            case 2: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 0: {
                final Function0 action = this.action;
                if (action != null) {
                    action.invoke();
                    return Unit.INSTANCE;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
