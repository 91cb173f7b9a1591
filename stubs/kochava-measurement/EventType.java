/*
 * Stand-in for the measurement SDK's standard event types (an ad-measurement service, not rebuilt
 * here): the one the app sends.
 */
package com.kochava.measurement.base.events;

public enum EventType {
    DEEPLINK("_Deeplink");

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() { return eventName; }
}
