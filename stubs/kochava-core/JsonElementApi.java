/*
 * Stand-in for the measurement SDK's core layer (not served; the tree holds only the measurement
 * layer above it): the members that layer calls, written from its callers.
 */
package com.kochava.core.json.internal;

public interface JsonElementApi {
    boolean isString();

    boolean isNumber();

    boolean isBoolean();

    String asString();

    double asDouble();

    boolean asBoolean();

    Object getValue();
}
