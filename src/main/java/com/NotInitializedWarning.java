package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.Warning;

/**
 * The only warning before initialize. Written from the 3-D Secure service's getWarnings, like DebuggerWarning.
 */
public final class NotInitializedWarning extends SecurityWarning {
    @Override
    public final Warning.Severity getSeverity() {
        return Warning.Severity.HIGH;
    }

    @Override
    public final String getID() {
        return "SW00";
    }

    @Override
    public final String getMessage() {
        return "The SDK is not initialized";
    }

    @Override
    public final String toString() {
        return "The SDK is not initialized";
    }
}
