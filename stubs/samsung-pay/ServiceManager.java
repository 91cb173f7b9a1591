/*
 * Stand-in for the Samsung Pay SDK (com.samsung.android.sdk.samsungpay.v2.service, not served here; a wallet
 * payment service, not rebuilt): the wallet's service manager, holding the partner's info under the shrunk
 * name the payment SDK's merged code reads.
 */
package com.samsung.android.sdk.samsungpay.v2.service;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;

public class ServiceManager {

    public final PartnerInfo b;

    public ServiceManager(PartnerInfo partnerInfo) {
        this.b = partnerInfo;
    }
}
