package com;

import android.app.Activity;
import android.view.View;

import com.ralvolix.sdk.integration.PaySdkWebView;

/**
 * The payment SDK's toolbar buttons (written from its screens, which hand it a kind): on the payment
 * page (5) the close button asks whether to leave the payment; on the bank list (4) the up button goes back.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NavigationClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 4) {
            this.activity.onBackPressed();
            return;
        }
        PaySdkWebView.showDialog((PaySdkWebView) this.activity);
    }
}
