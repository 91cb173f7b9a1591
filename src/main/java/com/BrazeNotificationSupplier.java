/*
 * Wraps an int selector as a no-argument Kotlin function. On every invoke, the type given at
 * construction picks which static BrazeNotificationUtils method is called, and that method's
 * result is returned unchanged. Selectors 0 to 28 each map to their own method, and every other
 * int, negatives included, goes to the default branch. Nothing is cached, so each invoke repeats
 * the call.
 */
package com;

import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeNotificationSupplier implements Function0 {
    /**
     * Fixed selector that is read on each invoke and never reassigned, so one instance always
     * calls the same method.
     */
    public final int type;

    public BrazeNotificationSupplier(int i) {
        this.type = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Lookup is by exact value, and the table follows neither method-name nor alphabetical
        // order. For example, type 4 calls o() and type 13 calls d(), so check the table before
        // renumbering a selector.
        switch (this.type) {
            case 0:
                return BrazeNotificationUtils.o0();
            case 1:
                return BrazeNotificationUtils.P();
            case 2:
                return BrazeNotificationUtils.e();
            case 3:
                return BrazeNotificationUtils.r();
            case 4:
                return BrazeNotificationUtils.o();
            case 5:
                return BrazeNotificationUtils.C();
            case 6:
                return BrazeNotificationUtils.s();
            case 7:
                return BrazeNotificationUtils.R();
            case 8:
                return BrazeNotificationUtils.h0();
            case 9:
                return BrazeNotificationUtils.y();
            case 10:
                return BrazeNotificationUtils.n0();
            case 11:
                return BrazeNotificationUtils.J();
            case 12:
                return BrazeNotificationUtils.q0();
            case 13:
                return BrazeNotificationUtils.d();
            case 14:
                return BrazeNotificationUtils.i();
            case 15:
                return BrazeNotificationUtils.j0();
            case 16:
                return BrazeNotificationUtils.v();
            case 17:
                return BrazeNotificationUtils.k();
            case 18:
                return BrazeNotificationUtils.c();
            case 19:
                return BrazeNotificationUtils.g();
            case 20:
                return BrazeNotificationUtils.s0();
            case 21:
                return BrazeNotificationUtils.K();
            case 22:
                return BrazeNotificationUtils.M();
            case 23:
                return BrazeNotificationUtils.r0();
            case 24:
                return BrazeNotificationUtils.b0();
            case 25:
                return BrazeNotificationUtils.x();
            case 26:
                return BrazeNotificationUtils.u();
            case 27:
                return BrazeNotificationUtils.b();
            case 28:
                return BrazeNotificationUtils.V();
            // Catches 29 and every value outside 0 to 28. A bad selector therefore never throws
            // here and returns f()'s result instead.
            default:
                return BrazeNotificationUtils.f();
        }
    }
}
