/*
 * Wraps a Kotlin Function0 so it can be passed where a zero-argument callback with a particular
 * result is expected, with the constructor's type choosing that result. Most types run the action
 * and then return Boolean.TRUE or Unit.INSTANCE. Type 4 instead hands the action, uninvoked, to
 * Handshake.a and returns whatever that gives back.
 */
package com;

import androidx.compose.material.ModalBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class DelayedActionInvoker implements Function0 {
    /**
     * Values 0 through 28 select a case; any other value, negative ones included, falls to the
     * default branch, which runs the action and returns Boolean.TRUE.
     */
    public final int type;
    /**
     * May be null only for types 5, 6, 7, 13, 14, 15, 22 and 23, which skip the call when it is;
     * every other type except 4 invokes it directly and would throw NullPointerException on null.
     */
    public final Function0 action;

    public DelayedActionInvoker(int i, Function0 function0) {
        this.type = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Wherever the action is invoked here, its own return value is discarded, so the result
        // depends only on the type: for example, type 12 yields Boolean.TRUE and type 19 yields
        // Unit.INSTANCE.
        switch (this.type) {
            case 0:
                this.action.invoke();
                return Boolean.TRUE;
            case 1:
                this.action.invoke();
                return Boolean.TRUE;
            case 2:
                this.action.invoke();
                return Boolean.TRUE;
            case 3:
                this.action.invoke();
                return Boolean.TRUE;
            case 4:
                // The action is not invoked in this branch; it is passed to Handshake.a, and that
                // call's result is returned unchanged.
                return Handshake.a(this.action);
            case 5:
                // A null action is tolerated here: the call is skipped but Unit.INSTANCE is still
                // returned.
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 6:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Boolean.TRUE;
            case 12:
                this.action.invoke();
                return Boolean.TRUE;
            case 13:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Boolean.TRUE;
            case 17:
                this.action.invoke();
                return Boolean.TRUE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 23:
                if (this.action != null) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                float f = ModalBottomSheetKt.a;
                this.action.invoke();
                return Boolean.TRUE;
            default:
                float f2 = androidx.compose.material3.ModalBottomSheetKt.a;
                this.action.invoke();
                return Boolean.TRUE;
        }
    }
}
