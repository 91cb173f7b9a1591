/*
 * Collects location request settings through chained setters, each storing its argument and
 * returning this builder.
 */
package com;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.location.Location;
import android.net.Uri;

public final class LocationInsertBuilder extends LocationRequestBuilder {
    public ContentValues values;
    public ContentResolver resolver;
    public Uri contentUri;
    public Location location;
    /**
     * Boxed so that null can mean the setting was never given; a set value is autoboxed from the
     * long argument.
     */
    public Long minTimeMillis;
    public Long intervalMillis;

    @Override
    public Object setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    @Override
    public Object setLocation(Location location) {
        this.location = location;
        return this;
    }

    @Override
    public Object setMinTimeMillis(long minTimeMillis) {
        this.minTimeMillis = minTimeMillis;
        return this;
    }
}
