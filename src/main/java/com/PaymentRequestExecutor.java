/*
 * Adapts a PaymentManager into a partner request executor. handleRequest casts the given service
 * interface to ISPaymentManager and makes one call chosen by kind, passing the manager's b field
 * and objects carried in the request. Kind 0 starts a simple pay with a card, kind 1 opens an
 * in-app payment session, and any other kind asks for the fast checkout status.
 */
package com;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.PartnerRequest;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.ISPaymentManager;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

public final class PaymentRequestExecutor implements PartnerRequest.RequestExecutor {
    public final int kind;
    public final PaymentManager manager;

    public PaymentRequestExecutor(PaymentManager paymentManager, int kind) {
        this.kind = kind;
        this.manager = paymentManager;
    }

    @Override // com.samsung.android.sdk.samsungpay.v2.PartnerRequest.RequestExecutor
    public final void handleRequest(IInterface iInterface, PartnerRequest partnerRequest) throws RemoteException {
        // A RemoteException from any service call passes straight to the caller.
        switch (this.kind) {
            // obj2 must hold the CardInfo and obj1 the status listener, or the casts throw
            // ClassCastException.
            case 0:
                ((ISPaymentManager) iInterface).startSimplePay(this.manager.b, (CardInfo) partnerRequest.obj2, (IStatusListener) partnerRequest.obj1);
                return;
            case 1: {
                ISPaymentManager paymentService = (ISPaymentManager) iInterface;
                PaymentInfo paymentInfo = (PaymentInfo) partnerRequest.obj1;
                PartnerInfo partnerInfo = this.manager.b;
                // A null data bundle is replaced with an empty one before the session starts, so
                // the service always receives a bundle.
                if (partnerInfo.getData() == null) {
                    partnerInfo.setData(new Bundle());
                }
                // The in-app callback is created as an inner object of this manager and carries
                // the request.
                PaymentManager.InAppPaymentCallback callback = this.manager.new InAppPaymentCallback(partnerRequest);
                partnerInfo.toString();
                paymentService.initiateSession(partnerInfo, paymentInfo, callback);
                return;
            }
            // obj1 must hold the status listener that receives the result.
            default:
                ((ISPaymentManager) iInterface).getFastCheckoutStatus(this.manager.b, (IStatusListener) partnerRequest.obj1);
                return;
        }
    }
}
