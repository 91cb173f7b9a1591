/*
 * Receives the JSON of a challenge response through Gson, which fills the private fields by their
 * @SerializedName keys and leaves any key missing from the JSON as null. The getters return those
 * values directly, with no defaults or checks, so every caller must expect null. ResponseProcessor
 * reads the completion indicator, the three transaction IDs and the transaction status to decide
 * whether the challenge is finished. SubmitClickListener reads the message version and UI type,
 * and ProtocolErrorEventImpl reads the SDK transaction ID.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

class ChallengeResponse {
    @SerializedName("acsCounterAtoS")
    @Expose
    private String acsCounterAtoS;
    @SerializedName("acsHTML")
    @Expose
    private String acsHTML;
    @SerializedName("acsHTMLRefresh")
    @Expose
    private String acsHTMLRefresh;
    @SerializedName("acsTransID")
    @Expose
    private String acsTransID;
    @SerializedName("acsUiType")
    @Expose
    private String acsUiType;
    @SerializedName("challengeAddInfo")
    @Expose
    private String challengeAddInfo;
    /**
     * ResponseProcessor treats null or "" as a missing element and "Y" as the final response. Any
     * other value is a request to show the next challenge step.
     */
    @SerializedName("challengeCompletionInd")
    @Expose
    private String challengeCompletionInd;
    @SerializedName("challengeInfoHeader")
    @Expose
    private String challengeInfoHeader;
    @SerializedName("challengeInfoLabel")
    @Expose
    private String challengeInfoLabel;
    @SerializedName("challengeInfoText")
    @Expose
    private String challengeInfoText;
    @SerializedName("challengeInfoTextIndicator")
    @Expose
    private String challengeInfoTextIndicator;
    /**
     * Each entry is a KeyValue pair; the list is null, not empty, when the JSON has no such key.
     */
    @SerializedName("challengeSelectInfo")
    @Expose
    private List<KeyValue> challengeSelectInfo;
    @SerializedName("expandInfoLabel")
    @Expose
    private String expandInfoLabel;
    @SerializedName("expandInfoText")
    @Expose
    private String expandInfoText;
    @SerializedName("issuerImage")
    @Expose
    private IssuerImage issuerImage;
    /**
     * The Java name is plural but the JSON key is "messageExtension"; that key holds an array of
     * MessageExtension objects.
     */
    @SerializedName("messageExtension")
    @Expose
    private List<MessageExtension> messageExtensions;
    @SerializedName("messageType")
    @Expose
    private String messageType;
    @SerializedName("messageVersion")
    @Expose
    private String messageVersion;
    @SerializedName("oobContinueLabel")
    @Expose
    private String oobContinueLabel;
    @SerializedName("psImage")
    @Expose
    private PsImage psImage;
    @SerializedName("resendInformationLabel")
    @Expose
    private String resendInformationLabel;
    @SerializedName("sdkTransID")
    @Expose
    private String sdkTransID;
    @SerializedName("submitAuthenticationLabel")
    @Expose
    private String submitAuthenticationLabel;
    @SerializedName("threeDSServerTransID")
    @Expose
    private String threeDSServerTransID;
    /**
     * Must be non-empty on a response whose completion indicator is "Y", otherwise
     * ResponseProcessor raises a missing-element error.
     */
    @SerializedName("transStatus")
    @Expose
    private String transStatus;
    @SerializedName("whitelistingInfoText")
    @Expose
    private String whitelistingInfoText;
    @SerializedName("whyInfoLabel")
    @Expose
    private String whyInfoLabel;
    @SerializedName("whyInfoText")
    @Expose
    private String whyInfoText;

    public ChallengeResponse() {
    }

    public final String getWhyInfoLabel() {
        return this.whyInfoLabel;
    }

    public final String getWhyInfoText() {
        return this.whyInfoText;
    }

    /**
     * The only setter. It takes an ArrayList but stores the same reference in the List field, so
     * later changes the caller makes to that list show through the getter.
     */
    public final void setChallengeSelectInfo(ArrayList<KeyValue> challengeSelectInfo) {
        this.challengeSelectInfo = challengeSelectInfo;
    }

    public final String getAcsCounterAtoS() {
        return this.acsCounterAtoS;
    }

    public final String getAcsHTML() {
        return this.acsHTML;
    }

    public final String getAcsHTMLRefresh() {
        return this.acsHTMLRefresh;
    }

    public final String getAcsTransID() {
        return this.acsTransID;
    }

    /**
     * The codes "01", "02" and "03" select the input checks in SubmitClickListener.
     */
    public final String getAcsUiType() {
        return this.acsUiType;
    }

    public final String getChallengeAddInfo() {
        return this.challengeAddInfo;
    }

    public final String getChallengeCompletionInd() {
        return this.challengeCompletionInd;
    }

    public final String getChallengeInfoHeader() {
        return this.challengeInfoHeader;
    }

    public final String getChallengeInfoLabel() {
        return this.challengeInfoLabel;
    }

    public final String getChallengeInfoText() {
        return this.challengeInfoText;
    }

    public final String getChallengeInfoTextIndicator() {
        return this.challengeInfoTextIndicator;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public final List<KeyValue> getChallengeSelectInfo() {
        return this.challengeSelectInfo;
    }

    public final String getExpandInfoLabel() {
        return this.expandInfoLabel;
    }

    public final String getExpandInfoText() {
        return this.expandInfoText;
    }

    public final IssuerImage getIssuerImage() {
        return this.issuerImage;
    }

    /**
     * Null when the response carries no extensions.
     */
    public final List<MessageExtension> getMessageExtensions() {
        return this.messageExtensions;
    }

    public final String getMessageType() {
        return this.messageType;
    }

    /**
     * SubmitClickListener compares this with "2.1.0" to decide whether to check user input before
     * submitting.
     */
    public final String getMessageVersion() {
        return this.messageVersion;
    }

    public final String getOobContinueLabel() {
        return this.oobContinueLabel;
    }

    public final PsImage getPsImage() {
        return this.psImage;
    }

    public final String getResendInformationLabel() {
        return this.resendInformationLabel;
    }

    public final String getSdkTransID() {
        return this.sdkTransID;
    }

    public final String getSubmitAuthenticationLabel() {
        return this.submitAuthenticationLabel;
    }

    public final String getThreeDSServerTransID() {
        return this.threeDSServerTransID;
    }

    public final String getTransStatus() {
        return this.transStatus;
    }

    public final String getWhitelistingInfoText() {
        return this.whitelistingInfoText;
    }
}
