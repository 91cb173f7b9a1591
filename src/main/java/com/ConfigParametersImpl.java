package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.ConfigParameters;

/**
 * The payment SDK's 3-D Secure configuration parameters (written from its factory, which hands its
 * kind, 25, to the constructor; nothing adds or reads a parameter).
 */
public final class ConfigParametersImpl implements ConfigParameters {
    public final int kind;

    public ConfigParametersImpl(int kind) {
        this.kind = kind;
    }
}
