/*
 * Wraps one boolean and a case number into a no-argument Kotlin function, so a deferred call can
 * be passed wherever Function0 is expected. invoke picks the target by kind and hands it the
 * stored boolean. Kind 8 returns the boolean itself, boxed, and kind 12 maps it to one of two
 * validation statuses.
 */
package com;

import app.gmal.mop.mcd.restaurantcatalog.ValidationStatusType;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.ui.inappmessage.InAppMessageManagerBase;

import kotlin.jvm.functions.Function0;

public final class BooleanDispatchFunction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 13 pick a named case, and any other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    public final boolean value;

    /**
     * Takes the boolean before the kind, the reverse of the field order.
     */
    public BooleanDispatchFunction(boolean value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        final boolean value = this.value;
        switch (kind) {
            case 0:
                return Braze.w1(value);
            case 1:
                return Braze.N0(value);
            case 2:
                return Braze.A1(value);
            case 3:
                return Braze.Companion.b(value);
            case 4:
                return BrazeGeofenceManager.y(value);
            case 5:
                return BrazeGeofenceManager.n(value);
            case 6:
                return BrazeGeofenceManager.w(value);
            case 7:
                return DefaultBrazeImageLoader.m(value);
            case 8:
                return Boolean.valueOf(value);
            case 9:
                return InAppMessageManagerBase.d(value);
            case 10:
                return InAppMessageManagerBase.j(value);
            case 11:
                return InAppMessageManagerBase.a(value);
            case 12:
                // True yields the not-available-for-scheduled-order status and false yields Ok, so
                // kind 12 with value=false returns the Ok status.
                return value ? ValidationStatusType.PromotionNotAvailableForScheduledOrder.asValidationStatus$gmalmop() : ValidationStatusType.Ok.asValidationStatus$gmalmop();
            case 13:
                return bo.app.he.a(value);
            default:
                return bo.app.u4.a(value);
        }
    }
}
