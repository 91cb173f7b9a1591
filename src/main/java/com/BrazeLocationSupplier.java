/*
 * Deferred call that holds a latitude and longitude pair. The kind chosen at construction selects
 * which Braze or BrazeUser static helper receives the coordinates when invoke runs.
 */
package com;

import com.braze.Braze;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class BrazeLocationSupplier implements Function0 {
    public final int kind;
    public final double latitude;
    public final double longitude;

    public BrazeLocationSupplier(int i, double d, double d2) {
        this.kind = i;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 go to the two Braze helpers. Every other value, including negatives,
        // reaches BrazeUser.S.
        switch (this.kind) {
            case 0:
                return Braze.U(this.latitude, this.longitude);
            case 1:
                return Braze.N(this.latitude, this.longitude);
            default:
                return BrazeUser.S(this.latitude, this.longitude);
        }
    }
}
