/*
 * Carries an error message that Gson writes to JSON under the @SerializedName keys.
 * SdkUtils.buildProtocolError fills it, and its argument-free setters fix the message type, error
 * component and error message type. ErrorMessageImpl and ResponseProcessor read back the
 * description and the code.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse2 {
    @SerializedName("acsTransID")
    @Expose
    private String acsTransID;
    @SerializedName("dsTransID")
    @Expose
    private String dsTransID;
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("errorComponent")
    @Expose
    private String errorComponent;
    @SerializedName("errorDescription")
    @Expose
    private String errorDescription;
    @SerializedName("errorDetail")
    @Expose
    private String errorDetail;
    @SerializedName("errorMessageType")
    @Expose
    private String errorMessageType;
    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("messageVersion")
    @Expose
    private String messageVersion;
    @SerializedName("sdkTransID")
    @Expose
    private String sdkTransID;
    @SerializedName("threeDSServerTransID")
    @Expose
    private String threeDSServerTransID;

    /**
     * Both constructors leave every field null; the second one ignores its int argument.
     */
    public ErrorResponse2() {
    }

    /**
     * ResponseProcessor reads this and passes it to sendProtocolError once an error response has
     * been built.
     */
    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    public final String getErrorDetail() {
        return this.errorDetail;
    }

    public final void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }

    public final void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Always sets component "C"; no method chooses another value.
     */
    public final void setErrorComponent() {
        this.errorComponent = "C";
    }

    public final void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public final void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    /**
     * Records "CRes" as the error message type, the only value this class can store there.
     */
    public final void setErrorMessageType() {
        this.errorMessageType = "CRes";
    }

    /**
     * Fixes the message type at "Erro"; no setter accepts another value.
     */
    public final void setMessageType() {
        this.messageType = "Erro";
    }

    public final void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public final void setSdkTransID(String sdkTransID) {
        this.sdkTransID = sdkTransID;
    }

    public final void setThreeDSServerTransID(String threeDSServerTransID) {
        this.threeDSServerTransID = threeDSServerTransID;
    }

    public ErrorResponse2(int unused) {
    }
}
