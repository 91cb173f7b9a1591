/*
 * Reports a medium-severity security warning with the ID SW04, whose message, also returned by
 * toString, says the code is running in a debugger.
 */
package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.Warning;

public final class DebuggerWarning extends SecurityWarning {
    @Override
    public final Warning.Severity getSeverity() {
        return Warning.Severity.MEDIUM;
    }

    @Override
    public final String getID() {
        return "SW04";
    }

    @Override
    public final String getMessage() {
        return "Running in debugger";
    }

    @Override
    public final String toString() {
        return "Running in debugger";
    }
}
