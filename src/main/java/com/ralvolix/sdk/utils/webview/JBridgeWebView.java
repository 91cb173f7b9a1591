/*
 * A WebView subclass for payment pages. Its constructors install a JBridgeWebViewClient, turn on
 * JavaScript and DOM storage, and register JBridgeInterface as "jbridge" and JsIntegrateDelegate
 * as "globalJsIntegrate". Page script reaches the host through those objects, which forward parsed
 * maps to the JBridgeWebViewDelegate or the JsIntegrateProtocol set by the host. The static
 * helpers let the client read the app's manifest metadata and hand matching payment links to an
 * external app through launchBocPay.
 */
package com.ralvolix.sdk.utils.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class JBridgeWebView extends WebView {

    /**
     * Implemented by the host to receive page-load events from JBridgeWebViewClient and
     * transaction results from JBridgeInterface.
     */
    public interface JBridgeWebViewDelegate {

        void webViewDidStartLoad(JBridgeWebView webView);
        void webViewDidFinishLoad(JBridgeWebView webView);
        void JBridgeWebView_txSuccess(Map obj);
        void JBridgeWebView_txFail(Map obj);
        void JBridgeWebView_txError(Map obj);
        void JBridgeWebView_txTimeout(Map obj);
        void JBridgeWebView_txCancel(Map obj);
    }

    /**
     * Receives the maps that page script sends through globalJsIntegrate.txJsIntegrate.
     */
    public interface JsIntegrateProtocol {

        void JsIntegrateDelegate_txJsIntegrate(Map obj);
    }

    public final Context context;
    /**
     * Lets the client and the bridge objects reach this view through the field rather than through
     * a cast of the WebView argument.
     */
    public final JBridgeWebView self = this;
    public JBridgeWebViewDelegate delegate;

    public JsIntegrateProtocol jsIntegrateProtocol;

    public WebViewClient webViewClient;
    public Integer currPath = 0;

    /**
     * The script is percent-encoded so that characters such as spaces, '#' or '%' cannot break the
     * javascript: URL. For example, "a b" becomes "javascript:a%20b;".
     */
    public void callJs(String js) {
        super.loadUrl("javascript:" + Uri.encode(js) + ";");
    }

    public JBridgeWebView(Context context) {
        // webViewClient must be assigned before initSettings runs, because initSettings installs
        // that field with setWebViewClient.
        super(context);
        this.context = context;
        this.webViewClient = new JBridgeWebViewClient(this);
        initSettings(context);
    }

    public JBridgeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.webViewClient = new JBridgeWebViewClient(this);
        initSettings(context);
    }

    @Override
    public void loadUrl(String url) {
        Boolean urlIsHost = !url.contains("http");
        String uri = "";
        // Without "http" in the URL only its host part is loaded
        if (urlIsHost){
            try {
                URI uriObj = new URI(url);
                String host = uriObj.getHost();
                uri = host;
            } catch (Exception e) {
            }
        }else {
            uri = url;
        }
        this.loadUrl(uri, true);
    }

    // overload
    public void loadUrl(String url, Boolean urlIsHost){
        // The flag argument is not read; the URL goes straight to WebView.loadUrl.
        super.loadUrl(url);
    }

    public static ApplicationInfo applicationInfoOf(JBridgeWebView webView) {
        return webView.getApplicationInfo();
    }

    public static String bocPayDomainOf(JBridgeWebView webView) {
        return webView.getBocPayDomain();
    }

    /**
     * The target app is read from the manifest metadata keys bocpay_bundle_id and bocpay_deeplink.
     * The deep link is set as the intent data only when that package is enabled. Any exception
     * other than NameNotFoundException leaves this method for the caller to handle.
     */
    public static void launchBocPay(JBridgeWebView webView, WebView view, String url, ApplicationInfo appInfo) {
        Context context = webView.context;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            String bundleId = appInfo.metaData.getString("bocpay_bundle_id");
            String deeplink = appInfo.metaData.getString("bocpay_deeplink");
            appInfo.metaData.getString("bocpay_webview_domain_key");
            if (context.getPackageManager().getApplicationInfo(bundleId, 0).enabled) {
                intent.setData(Uri.parse(deeplink));
            }
            context.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            // BocPay app is not installed, load the page in the WebView instead
            view.loadUrl(url);
        }
    }

    /**
     * Reads this app's manifest metadata. Returns null if the lookup throws.
     */
    private ApplicationInfo getApplicationInfo() {
        try {
            PackageManager pm = this.context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null ApplicationInfo or missing metadata throws inside the try and returns "". A metadata
     * bundle without the key returns null.
     */
    private String getBocPayDomain(){
        String bocPayWebViewDomain = "";
        try {
            ApplicationInfo ai = this.getApplicationInfo();
            bocPayWebViewDomain = ai.metaData.getString("bochk_domain_key");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bocPayWebViewDomain;
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public final void initSettings(Context context){
        // The client is installed and both script objects are added here, so anything created
        // through these constructors is already bridged before its first load.
        WebSettings wbs = this.getSettings();
        wbs.setDomStorageEnabled(true);
        wbs.setJavaScriptEnabled(true);
        wbs.setAllowContentAccess(true);

        wbs.setJavaScriptCanOpenWindowsAutomatically(true);
        wbs.setUseWideViewPort(true);

        wbs.setBuiltInZoomControls(false);
        wbs.setSupportZoom(false);

        wbs.setLoadWithOverviewMode(true);
        wbs.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Third-party cookies are not accepted by default, so they are enabled for this view to
        // let pages set cookies from other origins.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this,true);

        this.setScrollbarFadingEnabled(false);

        this.setWebViewClient(this.webViewClient);
        this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);

        this.addJavascriptInterface(new JBridgeInterface(context, this), "jbridge");

        this.addJavascriptInterface(new JsIntegrateDelegate(context, this), "globalJsIntegrate");
    }

    public JBridgeWebViewDelegate getJBridgeWebViewDelegate() {
        return this.delegate;
    }

    public JsIntegrateProtocol getJsIntegrateProtocol() {
        return jsIntegrateProtocol;
    }

    public void setJBridgeWebViewDelegate(JBridgeWebViewDelegate jBridgeWebViewDelegate) {
        this.delegate = jBridgeWebViewDelegate;
    }

    public void setJsIntegrateProtocol (JsIntegrateProtocol protocol) {
        jsIntegrateProtocol = protocol;
    }
}
