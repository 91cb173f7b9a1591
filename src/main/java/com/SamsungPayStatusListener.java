/*
 * Receives Samsung Pay status checks and turns them into one of two outcomes: the start of an
 * in-app payment sheet, or an error Data message sent through the integration's payment response.
 * Each reported failure stores a fresh Data in the result field before calling onError. The error
 * Data in onFail and the status 2 path cast the integration to SamsungPayImpl to reach its
 * context, payment manager, partner config and sheet listener.
 */
package com;

import android.os.Bundle;
import android.widget.Toast;

import com.ralvolix.sdk.integration.PaymentResponse;
import com.ralvolix.sdk.integration.SamsungPayImpl;
import com.ralvolix.sdk.integration.SamsungPayIntegration;
import com.ralvolix.sdk.model.Data;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

public final class SamsungPayStatusListener implements StatusListener {
    public final SamsungPay samsungPay;
    public final SamsungPayIntegration integration;
    /**
     * Holds the most recent error Data sent to the response, and stays null until a failure is
     * reported.
     */
    public Data result;

    public SamsungPayStatusListener(SamsungPayIntegration integration, SamsungPay samsungPay) {
        this.integration = integration;
        this.samsungPay = samsungPay;
    }

    /**
     * Shows a short toast and reports the numeric error code through the
     * integration's payment response.
     */
    public final void onFail(int errorCode, Bundle bundle) {
        SamsungPayImpl samsungPayImpl = (SamsungPayImpl) this.integration;
        Toast.makeText(samsungPayImpl.context, "Spay status onFail " + errorCode, Toast.LENGTH_SHORT).show();
        Data data = new Data();
        this.result = data;
        data.setMessage("Spay status onFail " + errorCode);
        samsungPayImpl.response.onError(this.result);
    }

    public final void onSuccess(int integrationStatus, Bundle bundle) {
        String errorMessage;
        SamsungPayIntegration samsungPayIntegration = this.integration;
        PaymentResponse paymentResponse = samsungPayIntegration.response;
        // Status 0 reports that Samsung Pay is not supported. Status 1 may first redirect the
        // user, then reports that it is not ready. Status 2 starts the payment sheet. Status 3
        // reports a temporary block. Any other value returns without calling the response.
        if (integrationStatus != 0) {
            if (integrationStatus != 1) {
                if (integrationStatus != 2) {
                    if (integrationStatus == 3) {
                        Data data = new Data();
                        this.result = data;
                        data.setMessage("Spay not allowed temporally");
                        paymentResponse.onError(this.result);
                        return;
                    }
                    return;
                }
                SamsungPayImpl samsungPayImpl = (SamsungPayImpl) samsungPayIntegration;
                // The payment manager is created on the first status 2 callback and reused on
                // later ones.
                if (samsungPayImpl.paymentManager == null) {
                    samsungPayImpl.paymentManager = new PaymentManager(samsungPayImpl.context, samsungPayImpl.configPg.getPartnerInfo());
                }
                try {
                    samsungPayImpl.paymentManager.startInAppPayWithCustomSheet(SamsungPayImpl.buildSheetPaymentInfo(this.integration), samsungPayImpl.sheetListener);
                    return;
                } catch (Exception e) {
                    Data data = new Data();
                    this.result = data;
                    data.setMessage("Spay payment start failed: " + e.getMessage());
                    paymentResponse.onError(this.result);
                    return;
                }
            } else {
                SamsungPay samsungPay = this.samsungPay;
                // The errorReason from the bundle selects a follow-up step: -356 calls
                // activateSamsungPay, -357 calls goToUpdatePage, and any other value does nothing
                // extra. In every case "Spay not Ready" is still reported.
                int errorReason = bundle.getInt("errorReason");
                if (errorReason == -356) {
                    samsungPay.activateSamsungPay();
                } else {
                    if (errorReason == -357) {
                        samsungPay.goToUpdatePage();
                    }
                }
                errorMessage = "Spay not Ready";
            }
        } else {
            errorMessage = "Samsung Pay is not supported";
        }
        // Shared error path for statuses 0 and 1, each of which sets errorMessage above.
        Data data = new Data();
        this.result = data;
        data.setMessage(errorMessage);
        paymentResponse.onError(this.result);
    }
}
