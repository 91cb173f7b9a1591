/*
 * Activity that hosts the payment web view. onCreate inflates the layout, registers a back-press
 * callback, records itself in the static instance and posts a MultiTaskRunnable to its handler.
 * onDestroy dismisses any open dialog, drops pending handler work and clears the static instance.
 * The static showDialog builds the YES/NO alert from the activity's message when showAlert is set.
 */
package com.ralvolix.sdk.integration;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralvolix.sdk.R;
import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.ralvolix.sdk.utils.webview.JBridgeWebView;
import com.BackPressedCallback;
import com.AlertPositiveClickListener;
import com.BackCallbackHandler;
import com.ResultCallbackHandler;
import com.CancelDialogClickListener;
import com.MultiTaskRunnable;

public class PaySdkWebView extends AppCompatActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points to the activity being
     * destroyed, so an older activity's destroy cannot wipe a newer one.
     */
    public static PaySdkWebView instance;
    public Toolbar toolbar;
    public JBridgeWebView bridgeWebView;
    public WebView webView;
    public String url;
    public Dialog dialog;
    public boolean showAlert = false;
    public String message = "";
    public Handler handler;
    public LinearLayout layout;
    public static UiCustomization uiCustomization = null;
    public Button button;
    public TextView textView;
    public boolean backEnabled = true;
    public String returnUrl;
    public final BackCallbackHandler backCallback = new BackCallbackHandler(this);
    public final ResultCallbackHandler resultCallback = new ResultCallbackHandler(this);

    public static boolean isNullOrEmpty(String value) {
        return ((value == null) || value.isEmpty());
    }

    /**
     * Does nothing unless the activity is non-null and showAlert is true. The dialog is stored on
     * the activity so onDestroy can dismiss it, and any exception while building or showing it is
     * swallowed.
     */
    public static void showDialog(PaySdkWebView paySdkWebView) {
        try {
            if (paySdkWebView != null && paySdkWebView.showAlert) {
                AlertDialog.Builder alert = new AlertDialog.Builder(paySdkWebView);
                alert.setMessage(paySdkWebView.message);
                alert.setPositiveButton("YES", new AlertPositiveClickListener(paySdkWebView));
                alert.setNegativeButton("NO", new CancelDialogClickListener(0));
                paySdkWebView.dialog = alert.create();
                paySdkWebView.dialog.show();
            }
        } catch (Exception e) {
            //Do nothing
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_dollar_web_view);
        RelativeLayout relativeLayout = findViewById(R.id.webViewLayout);
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));

        instance = this;

        handler = new Handler();
        final Handler handler = this.handler;
        // The task goes to the handler field. It runs on this thread's
        // looper after onCreate returns.
        handler.post(new MultiTaskRunnable(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Dismissing before the window goes away avoids a leaked-window error; clearing the field
        // drops the reference.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
        // A null token removes every pending post and message, including the MultiTaskRunnable if
        // it has not run yet.
        handler.removeCallbacksAndMessages(null);
        // If a newer activity already replaced the static reference, it is left alone.
        if (instance == this) {
            instance = null;
        }
    }
}
