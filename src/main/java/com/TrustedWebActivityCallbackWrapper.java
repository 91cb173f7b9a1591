/*
 * Binder stub that receives ITrustedWebActivityCallback calls and hands each extra callback's name
 * and bundle, unchanged, to a TrustedWebActivityCallback.
 */
package com;

import android.os.Bundle;
import android.support.customtabs.trusted.ITrustedWebActivityCallback;

import androidx.browser.trusted.TrustedWebActivityCallback;

public final class TrustedWebActivityCallbackWrapper extends ITrustedWebActivityCallback.Stub {

    public final TrustedWebActivityCallback callback;

    public TrustedWebActivityCallbackWrapper(TrustedWebActivityCallback callback) {
        this.callback = callback;
    }

    @Override // android.support.customtabs.trusted.ITrustedWebActivityCallback
    public final void onExtraCallback(String callbackName, Bundle bundle) {
        // Runs on whichever thread delivers the binder call; no thread switch happens here.
        this.callback.onExtraCallback(callbackName, bundle);
    }
}
