package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.Warning;

/**
 * Reported when the device shows signs of root access (test-keys build, an su binary). Written from the 3-D Secure service's getWarnings, like DebuggerWarning.
 */
public final class RootedDeviceWarning extends SecurityWarning {
    @Override
    public final Warning.Severity getSeverity() {
        return Warning.Severity.HIGH;
    }

    @Override
    public final String getID() {
        return "SW01";
    }

    @Override
    public final String getMessage() {
        return "The device is jailbroken";
    }

    @Override
    public final String toString() {
        return "The device is jailbroken";
    }
}
