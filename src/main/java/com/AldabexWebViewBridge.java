/*
 * Exposes two methods to JavaScript running in a WebView. One returns the SDK's mobile UID as a
 * string, and the other forwards a token from the page to the SDK as a WEBVIEW_TOKEN action. Each
 * method first passes its own name to L.c and skips its work when that returns true.
 */
package com;

import android.webkit.JavascriptInterface;

import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.fortersdk.AldabexSDK;
import com.aldabex.mobile.fortersdk.L;
import com.aldabex.mobile.fortersdk.Y2;
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;
import com.aldabex.mobile.fortersdk.models.TrackType;

public final class AldabexWebViewBridge {
    @JavascriptInterface
    public String getMobileId() {
        // getMobileId never throws to the page. The L.c gate, a missing configuration and any
        // Throwable each become a string starting with ERROR, so callers must check that prefix
        // before using the result as an id.
        try {
            if (L.c("getMobileId")) {
                return "ERROR:RTDisabled";
            }
            Y2 session = Y2.p;
            AldabexSDKConfiguration aldabexSDKConfiguration;
            // Only the read of the configuration is done while holding the lock on the shared
            // session object.
            synchronized (session) {
                aldabexSDKConfiguration = session.d;
            }
            if (aldabexSDKConfiguration != null) {
                return aldabexSDKConfiguration.getMobileUid();
            }
            return "ERROR:" + session.a.a().toString();
        } catch (Throwable th) {
            SDKLogger.e("WebViewIntegration", "Error occurred while fetching deviceID", th);
            return "ERROR";
        }
    }

    @JavascriptInterface
    public void handleToken(String str) {
        // When the gate is on, the token is dropped silently. Unlike getMobileId, nothing here
        // catches exceptions, so an exception from trackAction reaches the JavaScript caller.
        if (!L.c("handleToken")) {
            AldabexSDK.getInstance().trackAction(TrackType.WEBVIEW_TOKEN, str);
        }
    }
}
