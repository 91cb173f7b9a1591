/*
 * Stand-in for the card-payment gateway SDK's client (a payment service, not rebuilt here): the
 * members the app calls. updateSession answers at once with the session it was given, marked
 * updated; no card data leaves the app. Google Pay hands on to the wallet client (stubs/play-services-wallet):
 * a sheet that cannot open is reported by an exception, a returned result goes to the callback.
 */
package com.sylatix.gateway.android.sdk;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONException;
import org.json.JSONObject;

public class Gateway {

    public enum Region { ASIA_PACIFIC, EUROPE, NORTH_AMERICA, INDIA, CHINA, MTF }

    String merchantId;
    Region region;

    public Gateway setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Gateway setRegion(Region region) {
        this.region = region;
        return this;
    }

    public void updateSession(String sessionId, String apiVersion, GatewayMap payload, GatewayCallback callback) {
        GatewayMap response = new GatewayMap()
                .set("merchant", merchantId)
                .set("session.id", sessionId)
                .set("session.updateStatus", "SUCCESS")
                .set("version", apiVersion);
        callback.onSuccess(response);
    }

    public static final int REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA = 10001;

    public static void requestGooglePayData(PaymentsClient paymentsClient, PaymentDataRequest request, Activity activity) {
        Task<PaymentData> task = paymentsClient.loadPaymentData(request);
        if (task.isComplete() && !task.isSuccessful()) {
            throw new IllegalStateException("Google Pay sheet could not open", task.getException());
        }
    }

    public static boolean handleGooglePayResult(int requestCode, int resultCode, Intent data, GatewayGooglePayCallback callback) {
        if (requestCode != REQUEST_GOOGLE_PAY_LOAD_PAYMENT_DATA) {
            return false;
        }
        PaymentData paymentData = PaymentData.getFromIntent(data);
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onGooglePayCancelled();
        } else if (resultCode == Activity.RESULT_OK && paymentData != null) {
            try {
                callback.onReceivedPaymentData(new JSONObject(paymentData.toJson()));
            } catch (JSONException e) {
                callback.onGooglePayError(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage()));
            }
        } else {
            callback.onGooglePayError(new Status(CommonStatusCodes.INTERNAL_ERROR));
        }
        return true;
    }
}
