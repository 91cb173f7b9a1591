/*
 * One mutable holder serving as both 3DS authentication request parameters and challenge
 * parameters, with five string fields written through the challenge setters. The request getters
 * read the same fields as the challenge getters, so each setter changes two getters at once, while
 * the SDK reference number is a fixed constant.
 */
package com;

import com.ralvolix.sdk.integration.xecure3ds.spec.AuthenticationRequestParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeParameters;

public final class ThreeDsParameters implements AuthenticationRequestParameters, ChallengeParameters {
    public String serverTransactionId;
    public String acsTransactionId;
    public String acsRefNumber;
    public String acsSignedContent;
    public String messageVersion;

    @Override
    public String get3DSServerTransactionID() {
        return this.serverTransactionId;
    }

    @Override
    public String getAcsRefNumber() {
        return this.acsRefNumber;
    }

    @Override
    public String getAcsSignedContent() {
        return this.acsSignedContent;
    }

    @Override
    public String getAcsTransactionID() {
        return this.acsTransactionId;
    }

    /**
     * Returns acsRefNumber, the same value getAcsRefNumber gives.
     */
    @Override
    public String getSDKTransactionID() {
        return this.acsRefNumber;
    }

    /**
     * Returns whatever set3DSServerTransactionID stored.
     */
    @Override
    public String getSDKEphemeralPublicKey() {
        return this.serverTransactionId;
    }

    /**
     * Returns whatever setAcsTransactionID stored.
     */
    @Override
    public String getDeviceData() {
        return this.acsTransactionId;
    }

    @Override
    public String getSDKReferenceNumber() {
        return "3DS_LOA_SDK_ASLI_020100_00157";
    }

    @Override
    public String getMessageVersion() {
        return this.messageVersion;
    }

    /**
     * Returns whatever setAcsSignedContent stored.
     */
    @Override
    public String getSDKAppID() {
        return this.acsSignedContent;
    }

    @Override
    public String getThreeDSRequestorAppURL() {
        // setThreeDSRequestorAppURL writes messageVersion, so getMessageVersion and this getter
        // always agree.
        return this.messageVersion;
    }

    @Override
    public void set3DSServerTransactionID(String s) {
        this.serverTransactionId = s;
    }

    @Override
    public void setAcsRefNumber(String s) {
        this.acsRefNumber = s;
    }

    @Override
    public void setAcsSignedContent(String s) {
        this.acsSignedContent = s;
    }

    @Override
    public void setAcsTransactionID(String s) {
        this.acsTransactionId = s;
    }

    @Override
    public void setThreeDSRequestorAppURL(String s) {
        this.messageVersion = s;
    }
}
