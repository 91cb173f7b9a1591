/*
 * Stand-in for the measurement SDK's entry point (an ad-measurement service, not rebuilt here; the
 * tree's copy of its measurement layer lacks most of its classes and stays out, see the README):
 * the members the app calls. It keeps the app GUID it was started with and the events sent while
 * started, in memory; nothing leaves the device.
 */
package com.kochava.measurement.base;

import android.content.Context;

import com.kochava.measurement.base.events.Event;

import java.util.ArrayList;
import java.util.List;

public final class Measurement {
    private static final Measurement INSTANCE = new Measurement();
    private final List<Event> sent = new ArrayList<>();
    private String appGuid;

    private Measurement() {}

    public static Measurement getInstance() {
        return INSTANCE;
    }

    public synchronized void startWithAppGuid(Context context, String kochavaAppGuid) {
        appGuid = kochavaAppGuid;
    }

    public synchronized void shutdown(Context context, boolean deleteData) {
        appGuid = null;
        if (deleteData) sent.clear();
    }

    public synchronized boolean isStarted() {
        return appGuid != null;
    }

    /** Events sent before the start or after a shutdown are dropped. */
    public synchronized void send(Event event) {
        if (isStarted()) sent.add(event);
    }

    /** An event with the given name whose custom values are the dictionary's entries as text. */
    public void sendEventWithDictionary(String eventName, android.os.Bundle data) {
        Event event = Event.buildWithEventName(eventName);
        for (String key : data.keySet()) event.setCustomStringValue(key, String.valueOf(data.get(key)));
        event.send();
    }

    public synchronized List<Event> getSentEvents() {
        return new ArrayList<>(sent);
    }
}
