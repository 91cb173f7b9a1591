/*
 * Delivers one media-button key event to a media session and then releases the broadcast that
 * asked for it. Once the browser connects, the session token yields a MediaControllerCompat, which
 * dispatches the KeyEvent carried in the intent. After a connection, a failure or a suspension
 * alike, the browser is disconnected and the pending broadcast result is finished.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public final class MediaButtonConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final Context context;
    public final Intent intent;
    /**
     * Must be assigned before any callback runs: the constructor does not set it, and every
     * callback dereferences it.
     */
    public MediaBrowserCompat browser;
    public final BroadcastReceiver.PendingResult pendingResult;

    public MediaButtonConnectionCallback(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult) {
        super();
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onConnected() {
        MediaSessionCompat.Token sessionToken = this.browser.getSessionToken();
        MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(this.context, sessionToken);
        mediaControllerCompat.dispatchMediaButtonEvent((KeyEvent) this.intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
        this.browser.disconnect();
        // finish comes last, so the asynchronous broadcast stays alive until the event has been
        // dispatched.
        this.pendingResult.finish();
    }

    @Override
    public final void onConnectionFailed() {
        this.browser.disconnect();
        this.pendingResult.finish();
    }

    @Override
    public final void onConnectionSuspended() {
        this.browser.disconnect();
        this.pendingResult.finish();
    }
}
