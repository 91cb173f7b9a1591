package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.Warning;

/**
 * Reported when the SDK's self-check of its classes failed or has not run. Written from the 3-D Secure service's getWarnings, like DebuggerWarning.
 */
public final class IntegrityWarning extends SecurityWarning {
    @Override
    public final Warning.Severity getSeverity() {
        return Warning.Severity.HIGH;
    }

    @Override
    public final String getID() {
        return "SW02";
    }

    @Override
    public final String getMessage() {
        return "The integrity of the SDK has been tampered";
    }

    @Override
    public final String toString() {
        return "The integrity of the SDK has been tampered";
    }
}
