/*
 * Deferred call bound to one FeatureFlag. On invoke, the kind given at construction selects which
 * static helper receives the flag: one of four FeatureFlag helpers, the data store provider
 * companion, or one of two bo.app helpers.
 */
package com;

import com.braze.models.FeatureFlag;
import com.braze.storage.FeatureFlagsDataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class FeatureFlagSupplier implements Function0 {
    public final int kind;
    public final FeatureFlag featureFlag;

    public FeatureFlagSupplier(FeatureFlag featureFlag, int i) {
        this.kind = i;
        this.featureFlag = featureFlag;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 each have their own branch. Any other value, including negatives, falls
        // through to bo.app.j1.b.
        switch (this.kind) {
            case 0:
                return FeatureFlag.c(this.featureFlag);
            case 1:
                return FeatureFlag.e(this.featureFlag);
            case 2:
                return FeatureFlag.g(this.featureFlag);
            case 3:
                return FeatureFlag.f(this.featureFlag);
            case 4:
                return FeatureFlagsDataStoreProvider.Companion.a(this.featureFlag);
            case 5:
                return bo.app.g8.a(this.featureFlag);
            default:
                return bo.app.j1.b(this.featureFlag);
        }
    }
}
