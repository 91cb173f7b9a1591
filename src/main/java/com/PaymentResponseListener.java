/*
 * Handles a successful Volley JSON payment response: Gson parses it into a PaymentResp, and the
 * channel decides what happens next. One channel passes the response data to the PayService
 * callback. Another opens the PaySdkWebView activity with the data and the display options held in
 * this listener. Any other channel ignores the response.
 */
package com;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.ralvolix.sdk.apiservice.PayService;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.PaySdkWebView;
import com.ralvolix.sdk.model.PaymentResp;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class PaymentResponseListener implements Response.Listener {
    public final String appUrlScheme;
    public final EnvBase.PayChannel payChannel;
    public final Context context;
    public final PayService payService;
    public final boolean showCloseButton;
    public final boolean showToolbar;
    public final String webViewClosePrompt;
    public final String mcdToken;

    public PaymentResponseListener(PayService payService, EnvBase.PayChannel payChannel, Context context, boolean showCloseButton, boolean showToolbar, String webViewClosePrompt, String mcdToken, String appUrlScheme) {
        this.payService = payService;
        this.payChannel = payChannel;
        this.context = context;
        this.showCloseButton = showCloseButton;
        this.showToolbar = showToolbar;
        this.webViewClosePrompt = webViewClosePrompt;
        this.mcdToken = mcdToken;
        this.appUrlScheme = appUrlScheme;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Converts the JSONObject to text and parses it with Gson.
        PaymentResp paymentResp = new Gson().fromJson(jsonObject.toString(), PaymentResp.class);
        // The switch map turns the enum ordinal into case numbers; any value other than 1 or 2
        // drops the response.
        int channelCase = PayChannelSwitchMap.$SwitchMap$com$ralvolix$sdk$enums$EnvBase$PayChannel[this.payChannel.ordinal()];
        if (channelCase == 1) {
            // The callback receives the response data, the channel and the flag false.
            this.payService.callback.setPaymentResp(paymentResp.getData(), this.payChannel, false);
        } else {
            if (channelCase != 2) {
                return;
            }
            Context context = this.context;
            Intent intent = new Intent(context, PaySdkWebView.class);
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, or startActivity
            // throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Each extra is keyed by its literal name, so these strings must match the keys the
            // activity reads.
            intent.putExtra("hostedResponse", paymentResp.getData());
            intent.putExtra("showCloseButton", this.showCloseButton);
            intent.putExtra("showToolbar", this.showToolbar);
            intent.putExtra("webViewClosePrompt", this.webViewClosePrompt);
            intent.putExtra("mcdToken", this.mcdToken);
            intent.putExtra("appUrlScheme", this.appUrlScheme);
            context.startActivity(intent);
        }
    }
}
