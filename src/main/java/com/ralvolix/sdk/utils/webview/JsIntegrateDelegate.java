/*
 * Script object registered as "globalJsIntegrate". txJsIntegrate parses its JSON string into a Map
 * and passes it to the web view's JsIntegrateProtocol, and is ignored when no protocol is set.
 */
package com.ralvolix.sdk.utils.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.Map;

public class JsIntegrateDelegate {

    public static final Gson gson = new Gson();

    public final JBridgeWebView webView;
    public JsIntegrateDelegate(Context context, JBridgeWebView jBridgeWebView) {
        this.webView = jBridgeWebView;
    }

    @JavascriptInterface
    public void init() {

    }

    @JavascriptInterface
    public void println(String text) {

    }
    @JavascriptInterface
    public void txJsIntegrate(String obj) {
        if (this.webView.getJsIntegrateProtocol() != null) {
            // Numbers parse as Double, and malformed JSON throws JsonSyntaxException out of this
            // method without being caught here.
            Map map = gson.fromJson(obj, Map.class);
            this.webView.getJsIntegrateProtocol().JsIntegrateDelegate_txJsIntegrate(map);
        }
    }
}
