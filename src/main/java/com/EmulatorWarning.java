package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.Warning;

/**
 * Reported when the build properties name an emulator. Written from the 3-D Secure service's getWarnings, like DebuggerWarning.
 */
public final class EmulatorWarning extends SecurityWarning {
    @Override
    public final Warning.Severity getSeverity() {
        return Warning.Severity.HIGH;
    }

    @Override
    public final String getID() {
        return "SW03";
    }

    @Override
    public final String getMessage() {
        return "An emulator is being used to run the App";
    }

    @Override
    public final String toString() {
        return "An emulator is being used to run the App";
    }
}
