/*
 * Puts one of 30 parameterless calls behind Function0 so the choice can be passed around and
 * evaluated later. The selector fixed at construction picks which call invoke makes, and its
 * result is returned unchanged. Selectors 11 to 28 call static BrazeNotificationUtils methods. Any
 * selector outside 0 to 28 falls to the default call.
 */
package com;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class PushNotificationSupplier implements Function0 {
    /**
     * Fixed for each instance. There is no range check, so a negative or large value selects the
     * default branch.
     */
    public final int selector;

    public PushNotificationSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ((BrazeNotificationStyleFactory.Companion) null).u();
            case 1:
                return ((BrazeNotificationStyleFactory.Companion) null).b();
            case 2:
                return ((BrazeNotificationStyleFactory.Companion) null).r();
            case 3:
                return ((BrazeNotificationStyleFactory.Companion) null).e();
            case 4:
                return ((BrazeNotificationStyleFactory.Companion) null).p();
            case 5:
                return ((BrazeNotificationStyleFactory.Companion) null).g();
            case 6:
                return ((BrazeNotificationStyleFactory.Companion) null).n();
            case 7:
                return ((BrazeNotificationStyleFactory.Companion) null).k();
            case 8:
                return ((BrazeNotificationStyleFactory.Companion) null).t();
            case 9:
                return ((BrazeNotificationStyleFactory.Companion) null).j();
            case 10:
                return ((BrazeNotificationStyleFactory.Companion) null).i();
            case 11:
                return BrazeNotificationUtils.a0();
            case 12:
                return BrazeNotificationUtils.N();
            case 13:
                return BrazeNotificationUtils.a();
            case 14:
                return BrazeNotificationUtils.w();
            case 15:
                return BrazeNotificationUtils.T();
            case 16:
                return BrazeNotificationUtils.E();
            case 17:
                return BrazeNotificationUtils.U();
            case 18:
                return BrazeNotificationUtils.l0();
            case 19:
                return BrazeNotificationUtils.Y();
            case 20:
                return BrazeNotificationUtils.f0();
            case 21:
                return BrazeNotificationUtils.L();
            case 22:
                return BrazeNotificationUtils.e0();
            case 23:
                return BrazeNotificationUtils.z();
            case 24:
                return BrazeNotificationUtils.O();
            case 25:
                return BrazeNotificationUtils.m();
            case 26:
                return BrazeNotificationUtils.m0();
            case 27:
                return BrazeNotificationUtils.I();
            case 28:
                return BrazeNotificationUtils.F();
            // Reached for every selector not listed above, including 29, -1 and Integer.MAX_VALUE.
            default:
                return BrazeNotificationUtils.Q();
        }
    }
}
