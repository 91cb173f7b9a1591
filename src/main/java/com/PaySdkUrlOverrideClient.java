/*
 * Intercepts WebView navigation so that any URL not starting with http: or https: is opened as an
 * external VIEW intent instead of loading in the page. If no activity handles it, a toast shows a
 * not-installed message and the web view's bridge receives the same text under errMsg. http and
 * https URLs, and any other exception during launch, fall through to normal loading.
 */
package com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.integration.PaySdkWebView;

import java.util.HashMap;

public final class PaySdkUrlOverrideClient extends WebViewClient {

  public final PaySdkWebViewHolder owner;

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
    PaySdkWebView paySdkWebView = owner.webView;
    String url = request.getUrl().toString();
    String prefix = "";
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    // A "line" scheme puts a fixed label before the not-installed message.
    if (Uri.parse(url).getScheme().equals("line")) {
      prefix = "Line Pay ";
    }

    if (!url.startsWith("http:") && !url.startsWith("https:")) {
      try {
        paySdkWebView.getApplicationContext().getPackageManager().queryIntentActivities(intent, 0);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(paySdkWebView.getApplicationContext() instanceof Activity)) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        paySdkWebView.getApplicationContext().startActivity(intent);
        // Returning true stops the WebView from loading the URL itself.
        return true;
      } catch (ActivityNotFoundException e) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(paySdkWebView, StringBuilders.from(prefix).append(paySdkWebView.getResources().getString(R.string.app_not_installed)).toString(), 0).show();
        HashMap output = new HashMap<>();
        output.put("errMsg", StringBuilders.from(prefix).append(paySdkWebView.getResources().getString(R.string.app_not_installed)).toString());
        paySdkWebView.o.JBridgeWebView_txError(output);
        return true;
      } catch (Exception e) {
        // Returning false lets the WebView try the load itself.
        return false;
      }
    }

    return false;
  }

  public PaySdkUrlOverrideClient(PaySdkWebViewHolder owner) {
    this.owner = owner;
  }
}
