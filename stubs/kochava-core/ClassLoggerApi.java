/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.log.internal;

public interface ClassLoggerApi {
    void trace(Object message);

    void debug(Object message);

    void debugDiagnostic(Object message);

    void info(Object message);

    void infoDiagnostic(Object message);

    void warn(Object message);

    void warnInvalidParameter(String method, String parameter, String reason);

    void warnInvalidState(String method, String state);

    void warnUnknownException(String method, Throwable exception);

    void error(Object message);

    void errorInvalidParameter(String method, String parameter, String reason);

    void errorUnknownException(String method, Throwable exception);
}
