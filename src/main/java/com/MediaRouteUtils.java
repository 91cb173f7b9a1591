/*
 * Static helpers around Android media routing and service binding. They build a route discovery
 * preference with active scanning turned off, cast untyped callbacks to MediaRouter2 callback
 * types, and bind a service for a given user with a fixed set of flags.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.os.UserHandle;

import com.google.common.collect.ImmutableList;

public abstract class MediaRouteUtils {
    // Intentionally empty.
    public static void touch() {
    }

    // Intentionally empty.
    public static void noOp() {
    }

    public static RouteDiscoveryPreference.Builder createDiscoveryBuilder(ImmutableList routeTypes) {
        return new RouteDiscoveryPreference.Builder(routeTypes, /* activeScan= */ false);
    }

    public static MediaRouter2.RouteCallback
    asRouteCallback(Object routeCallback) {
        // The cast throws ClassCastException unless the argument is a RouteCallback, and the same
        // holds for the controller variant below.
        return (MediaRouter2.RouteCallback) routeCallback;
    }

    public static MediaRouter2.ControllerCallback
    asControllerCallback(Object controllerCallback) {
        return (MediaRouter2.ControllerCallback) controllerCallback;
    }

    public static boolean bindServiceAsUser(
            Context context, Intent bindIntent, ServiceConnection serviceConnection, UserHandle userHandle) {
        int flags = 4225;
        return context.bindServiceAsUser(bindIntent, serviceConnection, flags, userHandle);
    }
}
