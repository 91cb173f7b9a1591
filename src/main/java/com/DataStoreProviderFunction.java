/*
 * Wraps a call for later use. Kind 0 calls the banners companion's a method, and any other kind
 * calls the feature-flags companion's i method; both get the stored option and key, and the result
 * is returned.
 */
package com;

import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.FeatureFlagsDataStoreProvider$Companion;

import kotlin.jvm.functions.Function0;

public final class DataStoreProviderFunction implements Function0 {
    public final int kind;
    public final Boolean option;
    public final String key;

    /**
     * The int argument becomes kind. The key comes first here, though both companion calls take
     * the option before the key.
     */
    public DataStoreProviderFunction(String key, int i, Boolean option) {
        this.kind = i;
        this.option = option;
        this.key = key;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String bannersKey = this.key;
                return BannersDataStoreProvider$Companion.a(this.option, bannersKey);
            default:
                String featureFlagsKey = this.key;
                return FeatureFlagsDataStoreProvider$Companion.i(this.option, featureFlagsKey);
        }
    }
}
