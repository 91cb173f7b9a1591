/*
 * Page navigation for JBridgeWebView. It reports start, finish and main-frame errors to the view's
 * JBridgeWebViewDelegate and injects the asset script inject.js after each page finishes.
 * Main-frame links are routed three ways: http(s) links containing the configured domain go to
 * launchBocPay, other http(s) links load in place, and "octopus:" or any other scheme is opened
 * with an ACTION_VIEW intent.
 */
package com.ralvolix.sdk.utils.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.utils.PaySdkUtility;

import java.util.HashMap;
import java.util.Map;

public final class JBridgeWebViewClient extends WebViewClient {
    public final JBridgeWebView webView;




    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Injection runs on every finished page, so each new document gets the bridge script
        // again. An empty asset skips the call.
        String jBridgeJs = PaySdkUtility.getAssetsText(webView.context, "inject.js");
        if(jBridgeJs.length() > 0) {
            webView.self.callJs(jBridgeJs);
        }
        if (webView.self.getJBridgeWebViewDelegate() != null) {
            webView.self.getJBridgeWebViewDelegate().webViewDidFinishLoad(webView.self);
        }

    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Context context = this.webView.context;
        // Sub-frame requests are never intercepted, so the WebView loads them itself.
        if (request.isForMainFrame()) {
            String uriString = request.getUrl().toString();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));

            ApplicationInfo appInfo = JBridgeWebView.applicationInfoOf(webView);

            String bocPayDomain = JBridgeWebView.bocPayDomainOf(webView);
            try {
                if (uriString.startsWith("https:") || uriString.startsWith("http:")) {
                    // If the metadata key is absent, bocPayDomain is null and contains throws
                    // NullPointerException. The catch below absorbs it, and the method returns
                    // false, so the WebView loads the link.
                    if (uriString.contains(bocPayDomain)) {
                        JBridgeWebView.launchBocPay(webView, view, uriString, appInfo);
                        return true;
                    }
                    // Returning false lets the WebView load other http(s) links itself.
                    return false;
                } else if (uriString.startsWith("octopus:")) {
                    String toast = "";
                    Uri uri = Uri.parse(uriString);
                    if (uri.getScheme().equals("line")) {
                        toast = "octopus ";
                    }
                    try {
                        context
                                .getPackageManager()
                                .queryIntentActivities(intent, 0);
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if(! (context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the link, the user sees a short toast and the
                        // delegate receives the same text under "errMsg". The method still returns
                        // true, so the WebView does not load the link.
                        Toast.makeText(context, toast + webView.getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT).show();
                        Map error = new HashMap();
                        error.put("errMsg", toast + webView.getResources().getString(R.string.app_not_installed));
                        webView.self.getJBridgeWebViewDelegate().JBridgeWebView_txError(error);
                    }
                    return true;
                }
                // Any other scheme, for example "tel:", is handed to the system. If starting the
                // activity throws, control falls through to return false.
                if(! (context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are reported. errMsg is the request URL and the error
        // description, separated by a newline.
        if (request.isForMainFrame()) {
            if (this.webView.self.getJBridgeWebViewDelegate() != null) {
                Map obj = new HashMap();
                obj.put("errMsg", request.getUrl() + "\n" + error.getDescription());
                this.webView.self.getJBridgeWebViewDelegate().JBridgeWebView_txError(obj);
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.webView.self.getJBridgeWebViewDelegate() != null) {
            this.webView.self.getJBridgeWebViewDelegate().webViewDidStartLoad(this.webView.self);
        }

    }

    public JBridgeWebViewClient(JBridgeWebView webView) {
        super();
        this.webView = webView;
    }
}
