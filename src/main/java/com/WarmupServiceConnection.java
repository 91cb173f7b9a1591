/*
 * One-shot Custom Tabs connection: once the service connects, it asks the client to warm up and
 * then unbinds itself through the stored Context. The binding therefore lasts only for that one
 * request.
 */
package com;

import android.content.ComponentName;
import android.content.Context;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class WarmupServiceConnection extends CustomTabsServiceConnection {

    /**
     * The Context on which unbindService is called after warmup has been requested.
     */
    public final Context context;

    public WarmupServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
        customTabsClient.warmup(0L);
        // Unbinding here means each connection serves a single warmup request.
        this.context.unbindService(this);
    }
}
