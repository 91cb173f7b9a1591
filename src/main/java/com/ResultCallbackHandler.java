package com;

import com.google.gson.Gson;
import com.ralvolix.sdk.enums.PaySdkEnum;
import com.ralvolix.sdk.integration.PaySdkWebView;
import com.ralvolix.sdk.model.GlobalJsIntegrateViewModel;
import com.ralvolix.sdk.utils.PaySdkUtility;
import com.ralvolix.sdk.utils.webview.JBridgeWebView;

import java.util.Map;

/**
 * The payment page's terms-and-conditions request (written from the payment SDK's web view, which
 * hands it to its JBridgeWebView): "showInApp" T loads the terms in the page's web view, F opens
 * them outside the app.
 */
public final class ResultCallbackHandler implements JBridgeWebView.JsIntegrateProtocol {
    public final PaySdkWebView activity;

    public ResultCallbackHandler(PaySdkWebView activity) {
        this.activity = activity;
    }

    @Override
    public final void JsIntegrateDelegate_txJsIntegrate(Map message) {
        Gson gson = new Gson();
        GlobalJsIntegrateViewModel model = gson.fromJson(gson.toJson(message), GlobalJsIntegrateViewModel.class);
        if (model == null || model.getTncUrl() == null) {
            return;
        }
        PaySdkEnum.TncControl tncControl = PaySdkUtility.convertStringToBoolean(model.getShowInApp());
        if (tncControl == PaySdkEnum.TncControl.SHOW_IN_APP) {
            this.activity.bridgeWebView.loadUrl(model.getTncUrl());
        } else if (tncControl == PaySdkEnum.TncControl.SHOW_ON_BROWSER) {
            PaySdkUtility.openPdfOnWeb(this.activity, model.getTncUrl());
        }
    }
}
