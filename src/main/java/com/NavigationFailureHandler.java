/*
 * One-argument callback that, when invoked, navigates to an order screen for the stored order id
 * using the stored NavController. Kind 0 opens delivery tracking, and any other kind opens the
 * pickup order screen. Both branches return Unit.
 */
package com;

import androidx.navigation.NavController;

import com.ralnotra.ordering.navigation.NavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationFailureHandler implements Function1 {
    public final int kind;
    public final NavController navController;
    public final String orderId;

    public NavigationFailureHandler(NavController navController, String orderId, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.orderId = orderId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other type fails with a ClassCastException
        // before navigation. The target screen depends only on kind.
        Throwable error = (Throwable) obj;
        switch (this.kind) {
            case 0:
                NavigationKt.openDeliveryTracking(this.navController, this.orderId);
                return Unit.INSTANCE;
            default:
                NavigationKt.openPickupOrder(this.navController, this.orderId);
                return Unit.INSTANCE;
        }
    }
}
