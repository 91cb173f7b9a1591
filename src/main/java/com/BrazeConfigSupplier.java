/*
 * Defers one of three calls until invoked, picked by the kind fixed at construction. Whichever
 * call is picked receives the same stored config.
 */
package com;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

import kotlin.jvm.functions.Function0;

public final class BrazeConfigSupplier implements Function0 {
    public final BrazeConfig config;
    public final int kind;

    public BrazeConfigSupplier(BrazeConfig config, int i) {
        this.kind = i;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BrazeConfig brazeConfig = this.config;
        // Kinds 0 and 1 each pick their own call. Every other value, including negative ones,
        // falls to the default branch.
        switch (this.kind) {
            case 0:
                return Braze.H0(brazeConfig);
            case 1:
                return Braze.Companion.t(brazeConfig);
            default:
                return RuntimeAppConfigurationProvider.a(brazeConfig);
        }
    }
}
