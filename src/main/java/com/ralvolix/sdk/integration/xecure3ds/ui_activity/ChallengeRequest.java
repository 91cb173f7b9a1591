/*
 * Holds the fields of a challenge request message for Gson to write as JSON, with each JSON key
 * given by @SerializedName. Callers fill it through setters and through the enable/mark methods,
 * which write fixed values such as "Y" or "CReq" instead of taking arguments. Fields never set
 * stay null. Only the ACS transaction ID can be read back, so the object is built to be
 * serialized, not inspected.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so only code in this package can build requests.
 */
class ChallengeRequest {
    @SerializedName("acsTransID")
    @Expose
    private String acsTransID;
    @SerializedName("challengeCancel")
    @Expose
    private String challengeCancel;
    @SerializedName("challengeDataEntry")
    @Expose
    private String challengeDataEntry;
    @SerializedName("challengeHTMLDataEntry")
    @Expose
    private String challengeHTMLDataEntry;
    @SerializedName("challengeNoEntry")
    @Expose
    private String challengeNoEntry;
    @SerializedName("challengeWindowSize")
    @Expose
    private String challengeWindowSize;
    @SerializedName("messageExtension")
    @Expose
    private String messageExtension;
    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("messageVersion")
    @Expose
    private String messageVersion;
    /**
     * This is a Boolean, unlike the string indicators around it, so it is written as a JSON true
     * rather than the string "Y".
     */
    @SerializedName("oobContinue")
    @Expose
    private Boolean oobContinue;
    @SerializedName("resendChallenge")
    @Expose
    private String resendChallenge;
    @SerializedName("sdkCounterStoA")
    @Expose
    private String sdkCounterStoA;
    @SerializedName("sdkTransID")
    @Expose
    private String sdkTransID;
    @SerializedName("threeDSRequestorAppURL")
    @Expose
    private String threeDSRequestorAppURL;
    @SerializedName("threeDSServerTransID")
    @Expose
    private String threeDSServerTransID;
    @SerializedName("whitelistingDataEntry")
    @Expose
    private String whitelistingDataEntry;

    /**
     * Leaves every field null; the int constructor at the end does the same and ignores its
     * argument.
     */
    public ChallengeRequest() {
    }

    public final String getAcsTransID() {
        return this.acsTransID;
    }

    public final void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }

    public final void setChallengeCancel(String challengeCancel) {
        this.challengeCancel = challengeCancel;
    }

    public final void setChallengeDataEntry(String challengeDataEntry) {
        this.challengeDataEntry = challengeDataEntry;
    }

    public final void setChallengeHTMLDataEntry(String challengeHTMLDataEntry) {
        this.challengeHTMLDataEntry = challengeHTMLDataEntry;
    }

    /**
     * Sets the fixed string "Y". No method sets it back to another value, so a request that must
     * not carry the flag needs a fresh instance.
     */
    public final void enableChallengeNoEntry() {
        this.challengeNoEntry = "Y";
    }

    public final void markAsCReq() {
        this.messageType = "CReq";
    }

    public final void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public final void enableOobContinue() {
        this.oobContinue = true;
    }

    public final void enableResendChallenge() {
        this.resendChallenge = "Y";
    }

    /**
     * Stored as given; any formatting of the counter, such as zero padding, is up to the caller.
     */
    public final void setSdkCounterStoA(String sdkCounterStoA) {
        this.sdkCounterStoA = sdkCounterStoA;
    }

    public final void setSdkTransID(String sdkTransID) {
        this.sdkTransID = sdkTransID;
    }

    public final void setThreeDSRequestorAppURL(String threeDSRequestorAppURL) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL;
    }

    public final void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }

    public final void setWhitelistingDataEntry(String whitelistingDataEntry) {
        this.whitelistingDataEntry = whitelistingDataEntry;
    }

    public ChallengeRequest(int unused) {
    }
}
