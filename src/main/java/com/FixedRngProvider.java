/*
 * Security Provider with a fixed name, version 1.0 and description.
 */
package com;

import java.security.Provider;

public final class FixedRngProvider extends Provider {
    public FixedRngProvider() {
        super("BCFIPS_FIXED_RNG", 1.0, "BCFIPS Fixed Secure Random Provider");
    }
}
