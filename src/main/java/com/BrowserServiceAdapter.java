/*
 * Routes platform MediaBrowserService requests for children and single items to a
 * MediaBrowserServiceCompat reached through the wrapped androidx.media.p object. Each callback
 * wraps the platform Result in a MediaItemResultCallback and builds the matching androidx.media
 * result object. It then calls the compat service's own handler while that service's f field holds
 * its c value, and sets f back to null afterward.
 */
package com;

import android.content.Context;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

public final class BrowserServiceAdapter extends androidx.media.k {
    /**
     * Both fields hold the same constructor argument; onLoadChildren reads through service and
     * onLoadItem reads through serviceCopy.
     */
    public final androidx.media.p service;
    public final androidx.media.p serviceCopy;

    public BrowserServiceAdapter(androidx.media.p pVar, Context context) {
        super(pVar, context);
        this.service = pVar;
        this.serviceCopy = pVar;
    }

    @Override // androidx.media.k
    public final void onLoadChildren(String str, MediaBrowserService.Result result, Bundle bundle) {
        // Sets the bundle's class loader before the options are passed on and read.
        MediaSessionCompat.ensureClassLoader(bundle);
        androidx.media.p serviceImpl = this.service;
        MediaBrowserServiceCompat mediaBrowserServiceCompat = serviceImpl.f;
        androidx.media.h currentConnection = mediaBrowserServiceCompat.c;
        MediaItemResultCallback callback = new MediaItemResultCallback(result, 1);
        androidx.media.o loadResult = new androidx.media.o(serviceImpl, str, callback, bundle);
        // f holds the value from c only for the length of the call and is reset to null once it
        // returns, so code run inside onLoadChildren sees that value and later code does not.
        mediaBrowserServiceCompat.f = currentConnection;
        mediaBrowserServiceCompat.onLoadChildren(str, loadResult, bundle);
        mediaBrowserServiceCompat.f = null;
        mediaBrowserServiceCompat.f = null;
    }

    @Override // androidx.media.k
    public final void onLoadItem(String str, MediaBrowserService.Result result) {
        MediaItemResultCallback callback = new MediaItemResultCallback(result, 1);
        androidx.media.m itemResult = new androidx.media.m(str, callback);
        // This uses the same set, call and clear order around onLoadItem as the children path.
        MediaBrowserServiceCompat mediaBrowserServiceCompat = this.serviceCopy.e;
        mediaBrowserServiceCompat.f = mediaBrowserServiceCompat.c;
        mediaBrowserServiceCompat.onLoadItem(str, itemResult);
        mediaBrowserServiceCompat.f = null;
    }
}
