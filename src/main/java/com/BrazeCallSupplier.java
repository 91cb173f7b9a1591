/*
 * Defers one of six static Braze calls until invoke runs, passing each call the captured Braze
 * instance and feed id; the id set at construction picks the call.
 */
package com;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeCallSupplier implements Function0 {
    /**
     * Values 0 to 4 select their own case; any other value falls through to the default call.
     */
    public final int id;
    public final String feedId;
    public final Braze braze;

    /**
     * This two-argument constructor always selects case 2.
     */
    public BrazeCallSupplier(Braze braze, String feedId) {
        this.id = 2;
        this.feedId = feedId;
        this.braze = braze;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.l0(this.braze, this.feedId);
            case 1:
                return Braze.Z0(this.braze, this.feedId);
            case 2:
                return Braze.L2(this.braze, this.feedId);
            case 3:
                return Braze.q2(this.braze, this.feedId);
            case 4:
                return Braze.G(this.braze, this.feedId);
            default:
                return Braze.Y2(this.braze, this.feedId);
        }
    }

    public BrazeCallSupplier(Braze braze, String feedId, int id) {
        this.id = id;
        this.braze = braze;
        this.feedId = feedId;
    }
}
