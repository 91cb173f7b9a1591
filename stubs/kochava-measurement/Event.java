/*
 * Stand-in for the measurement SDK's event (an ad-measurement service, not rebuilt here): the
 * members the app calls.
 */
package com.kochava.measurement.base.events;

import com.kochava.measurement.base.Measurement;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {
    private final String eventName;
    private final Map<String, String> values = new LinkedHashMap<>();
    private String uri;

    private Event(String eventName) {
        this.eventName = eventName;
    }

    public static Event buildWithEventName(String eventName) {
        return new Event(eventName);
    }

    public static Event buildWithEventType(EventType eventType) {
        return new Event(eventType.getEventName());
    }

    public synchronized Event setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public synchronized Event setCustomStringValue(String key, String value) {
        values.put(key, value);
        return this;
    }

    public void send() {
        Measurement.getInstance().send(this);
    }

    public String getEventName() { return eventName; }

    public String getUri() { return uri; }

    public Map<String, String> getCustomValues() { return values; }
}
