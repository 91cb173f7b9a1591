/*
 * Wraps one string and a selector so one Kotlin no-argument lambda type can stand in for many
 * different calls. invoke passes the stored string to exactly one static method, picked by kind,
 * and returns that method's result unchanged. The method lives on BrazeNotificationUtils,
 * BrazeProperties, the BrazePushReceiver companion or BrazeUser. Both fields are fixed at
 * construction, so each instance always makes the same call.
 */
package com;

import com.braze.BrazeUser;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class BrazeCallInvoker implements Function0 {
    /**
     * Selects the target call: values 0 to 28 each map to their own method, and every other value,
     * negative ones included, falls through to the default branch.
     */
    public final int kind;
    public final String argument;

    /**
     * Takes the argument first and the selector second, the reverse of the field order.
     */
    public BrazeCallInvoker(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Passed through as given, with no null check here.
        String str = this.argument;
        switch (this.kind) {
            case 0:
                return BrazeNotificationUtils.t(str);
            case 1:
                return BrazeProperties.e(str);
            case 2:
                return BrazePushReceiver.Companion.r(str);
            case 3:
                return BrazePushReceiver.Companion.g(str);
            case 4:
                return BrazePushReceiver.Companion.o(str);
            case 5:
                return BrazeUser.i(str);
            case 6:
                return BrazeUser.m(str);
            case 7:
                return BrazeUser.E(str);
            case 8:
                return BrazeUser.P(str);
            case 9:
                return BrazeUser.d(str);
            case 10:
                return BrazeUser.a(str);
            case 11:
                return BrazeUser.B(str);
            case 12:
                return BrazeUser.c0(str);
            case 13:
                return BrazeUser.I(str);
            case 14:
                return BrazeUser.f0(str);
            case 15:
                return BrazeUser.D(str);
            case 16:
                return BrazeUser.q(str);
            case 17:
                return BrazeUser.L(str);
            case 18:
                return BrazeUser.l(str);
            case 19:
                return BrazeUser.u(str);
            case 20:
                return BrazeUser.C(str);
            case 21:
                return BrazeUser.n(str);
            case 22:
                return BrazeUser.H(str);
            case 23:
                return BrazeUser.k(str);
            case 24:
                return BrazeUser.K(str);
            case 25:
                return BrazeUser.N(str);
            case 26:
                return BrazeUser.b0(str);
            case 27:
                return BrazeUser.X(str);
            case 28:
                return BrazeUser.G(str);
            default:
                return BrazeUser.W(str);
        }
    }
}
