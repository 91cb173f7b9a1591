/*
 * Builds one of two values for the pickup options fragment on demand. Kind 0 gives Koin parameters
 * holding the fragment's order view model, and any other kind gives a Router tied to the fragment
 * and the pickupOptionsFragment id.
 */
package com;

import com.ralnotra.ordering.Router;
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PickupOptionsFunction2 implements Function0 {
    public final int kind;
    public final PickupOptionsFragment fragment;

    public PickupOptionsFunction2(PickupOptionsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(this.fragment.getOrderViewModel());
            default:
                return new Router(this.fragment, com.ralnotra.ordering.R.id.pickupOptionsFragment);
        }
    }
}
