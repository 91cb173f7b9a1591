/*
 * Script object exposed to page JavaScript under the name "jbridge" by
 * JBridgeWebView.initSettings. Each tx_* method parses its JSON string argument into a Map and
 * passes it to the matching callback on the web view's JBridgeWebViewDelegate. When no delegate is
 * set, the call is ignored.
 */
package com.ralvolix.sdk.utils.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.Map;

public class JBridgeInterface {

    /**
     * A single shared Gson parses every tx_* payload. Number values come out as Double, so
     * {"code":5} yields 5.0.
     */
    public static final Gson gson = new Gson();

    public final JBridgeWebView webView;
    public JBridgeInterface(Context context, JBridgeWebView jBridgeWebView) {
        this.webView = jBridgeWebView;
    }

    @JavascriptInterface
    public void init() {

    }

    @JavascriptInterface
    public void println(String text) {

    }

    @JavascriptInterface
    public void tx_success(String obj) {
        if (this.webView.getJBridgeWebViewDelegate() != null) {
            // The map is parsed only after a delegate is known to exist. Malformed JSON throws
            // JsonSyntaxException out of this method, because nothing here catches it.
            Map map = gson.fromJson(obj, Map.class);
            this.webView.getJBridgeWebViewDelegate().JBridgeWebView_txSuccess(map);
        }
    }

    @JavascriptInterface
    public void tx_fail(String obj) {
        if (this.webView.getJBridgeWebViewDelegate() != null) {
            Map map = gson.fromJson(obj, Map.class);
            this.webView.getJBridgeWebViewDelegate().JBridgeWebView_txFail(map);
        }
    }

    @JavascriptInterface
    public void tx_error(String obj) {
        if (this.webView.getJBridgeWebViewDelegate() != null) {
            Map map = gson.fromJson(obj, Map.class);
            this.webView.getJBridgeWebViewDelegate().JBridgeWebView_txError(map);
        }
    }

    @JavascriptInterface
    public void tx_timeout(String obj) {
        if (this.webView.getJBridgeWebViewDelegate() != null) {
            Map map = gson.fromJson(obj, Map.class);
            this.webView.getJBridgeWebViewDelegate().JBridgeWebView_txTimeout(map);
        }
    }

    @JavascriptInterface
    public void tx_cancel(String obj) {
        if (this.webView.getJBridgeWebViewDelegate() != null) {
            Map map = gson.fromJson(obj, Map.class);
            this.webView.getJBridgeWebViewDelegate().JBridgeWebView_txCancel(map);
        }
    }

}
