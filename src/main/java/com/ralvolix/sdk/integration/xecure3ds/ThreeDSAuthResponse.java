/*
 * Gson fills this object from a JSON authentication result through the @SerializedName keys, and
 * decodes acsRenderingType into a nested AcsRenderingType. Most values are strings;
 * authenticationType, ireqCode and transStatusReason are ints. Callers read a subset through
 * getters, and two derived checks, isChallengeRequired and isError, classify the result from
 * transStatus, errorCode and status. The class has no setters, so nothing in it changes a field
 * after Gson has filled it.
 */
package com.ralvolix.sdk.integration.xecure3ds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class ThreeDSAuthResponse {
    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    /**
     * Read only by isError, which treats the exact string "500" as a failure; any other value,
     * including null, leaves the decision to errorCode.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("acsChallengeMandated")
    private String acsChallengeMandated;

    @Expose
    @SerializedName("errorDescription")
    private String errorDescription;

    @Expose
    @SerializedName("acsOperatorID")
    private String acsOperatorID;

    @Expose
    @SerializedName("pgOrderId")
    private String pgOrderId;

    @Expose
    @SerializedName("threeDSServerTransId")
    private String threeDSServerTransId;

    @Expose
    @SerializedName("acsEphemPubKey")
    private String acsEphemPubKey;

    @Expose
    @SerializedName("acsTransId")
    private String acsTransId;

    @Expose
    @SerializedName("acsReferenceNumber")
    private String acsReferenceNumber;

    @Expose
    @SerializedName("acsRenderingType")
    private AcsRenderingType acsRenderingType;

    @Expose
    @SerializedName("acsSignedContent")
    private String acsSignedContent;

    @Expose
    @SerializedName("acsURL")
    private String acsURL;

    /**
     * Declared as int, so if the JSON lacks this key the field keeps its default of 0; the same
     * holds for ireqCode and transStatusReason.
     */
    @Expose
    @SerializedName("authenticationType")
    private int authenticationType;

    @Expose
    @SerializedName("authenticationValue")
    private String authenticationValue;

    @Expose
    @SerializedName("challengeMandated")
    private String challengeMandated;

    @Expose
    @SerializedName("dsReferenceNumber")
    private String dsReferenceNumber;

    @Expose
    @SerializedName("dsTransId")
    private String dsTransId;

    @Expose
    @SerializedName("eci")
    private String eci;

    @Expose
    @SerializedName("ireqCode")
    private int ireqCode;

    @Expose
    @SerializedName("ireqDetail")
    private String ireqDetail;

    @Expose
    @SerializedName("messageExtension")
    private String messageExtension;

    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("messageVersion")
    private String messageVersion;

    @Expose
    @SerializedName("sdkEphemPubKey")
    private String sdkEphemPubKey;

    @Expose
    @SerializedName("sdkTransID")
    private String sdkTransID;

    @Expose
    @SerializedName("transStatus")
    private String transStatus;

    @Expose
    @SerializedName("transStatusReason")
    private int transStatusReason;

    @Expose
    @SerializedName("errorCode")
    private String errorCode;

    @Expose
    @SerializedName("challengeCompletionInd")
    private String challengeCompletionInd;

    @Expose
    @SerializedName("p_messageVersion")
    private String p_messageVersion;

    /**
     * The no-arg constructor gives Gson a plain way to create the object before it fills the
     * fields from JSON.
     */
    public ThreeDSAuthResponse() {
    }

    public final String getAcsReferenceNumber() {
        return acsReferenceNumber;
    }

    public final String getAcsSignedContent() {
        return acsSignedContent;
    }

    public final String getAcsTransId() {
        return acsTransId;
    }

    public final String getAuthenticationValue() {
        return authenticationValue;
    }

    public final String getDsTransId() {
        return dsTransId;
    }

    public final String getEci() {
        return eci;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getErrorDescription() {
        return errorDescription;
    }

    public final String getPgOrderId() {
        return pgOrderId;
    }

    public final String getThreeDSServerTransId() {
        return threeDSServerTransId;
    }

    public final String getTransStatus() {
        return transStatus;
    }

    /**
     * True only when transStatus is exactly "C"; the match is case-sensitive, so "c" gives false.
     * transStatus must be non-null here, because a missing key leaves it null and this call then
     * throws NullPointerException.
     */
    public final boolean isChallengeRequired() {
        return transStatus.equals("C");
    }

    /**
     * Any non-null errorCode counts as an error, even an empty one; otherwise status must equal
     * "500". For example, status "500" with no errorCode gives true, status "200" gives false, and
     * both absent gives false.
     */
    public final boolean isError() {
        return (errorCode != null) || (status != null && status.equals("500"));
    }

}
