/*
 * Keeps a capped map of input-field metrics in step with an Observable. Each notification that
 * carries an InputFieldMetrics is copied into the map owned by the given store, keyed by id, and
 * any other argument is ignored. Readers of that store see these writes directly.
 */
package com;

import app.sensor.ErrorReporter;
import app.sensor.InputFieldMetrics;
import app.sensor.InputFieldMetricsStore;
import app.sensor.StringDecoder;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import app.logging.Logger;

public final class CacheUpdateObserver implements Observer {
    public static String logMessage = StringDecoder.decode("");
    public static String logTag = StringDecoder.decode("");
    /**
     * The map is read from this store on every update; the observer keeps no map of its own.
     */
    public final InputFieldMetricsStore holder;

    public CacheUpdateObserver(InputFieldMetricsStore inputFieldMetricsStore) {
        this.holder = inputFieldMetricsStore;
    }

    @Override // java.util.Observer
    public final void update(Observable observable, Object obj) {
        HashMap map = this.holder.metrics;
        try {
            if (obj == null || !(obj instanceof InputFieldMetrics)) {
                return;
            }
            InputFieldMetrics inputMetrics = (InputFieldMetrics) obj;
            // Known ids are always refreshed; new ids are only added while fewer than 15 are stored.
            if (map.containsKey(inputMetrics.getId()) || map.size() < 15) {
                // The stored entry is a new object built from the six fields, not the notified
                // instance. For example, with 15 ids stored, a 16th id is dropped, while a new
                // reading for a stored id replaces its entry.
                map.put(inputMetrics.getId(), new InputFieldMetrics(inputMetrics.getId(), inputMetrics.getUniqueIdentifier(), inputMetrics.getTotalLength(), inputMetrics.getSpecialCharactersCount(), inputMetrics.getLettersCount(), inputMetrics.getDigitsCount()));
            }
        } catch (Exception e) {
            // Failures while copying are logged and reported here and never thrown back to the
            // Observable's notify loop.
            Logger.w(logTag, logMessage, e);
            ErrorReporter.logException(e);
        }
    }
}
