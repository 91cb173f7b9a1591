/*
 * Handles one response received during a challenge. It decrypts the payload with the activity's
 * session key, then finishes the challenge, shows the next step, or builds an ErrorResponse2 and
 * sends it through sendProtocolError. Every decision reads and writes fields on the shared
 * ChallengeUIActivity, such as errorResponse, challengeResponse, responseCounter and the three
 * transaction IDs. The branch taken after decryption depends on what parseChallengeResponse leaves
 * in challengeResponse and uiComponentsInvalid. Any exception ends the run with no further action.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import com.ralvolix.sdk.integration.xecure3ds.CompletionEvent;

public final class ResponseProcessor implements Runnable {
    public final ChallengeUIActivity activity;
    public final Object response;

    public ResponseProcessor(ChallengeUIActivity challengeUIActivity, Object response) {
        this.activity = challengeUIActivity;
        this.response = response;
    }

    @Override
    public final void run() {
        boolean isEmpty;
        try {
            // A null response throws NullPointerException here, and the method returns without
            // reporting anything.
            isEmpty = this.response.toString().equals("");
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        try {
            if (isEmpty) {
                ChallengeUIActivity.handleErrorMessage(this.activity, this.response.toString());
            } else {
                String decryptedData = SdkUtils.decryptPayload(this.response.toString(), this.activity.sessionKey);
                // "101" is the marker decryptPayload returns for a malformed payload without
                // "errorCode" text; it becomes a protocol error with code 101.
                if (decryptedData.equals("101")) {
                    this.activity.errorResponse = SdkUtils.buildProtocolError("AcsCounterAtoSNull", this.activity.threeDSServerTransID, this.activity.acsTransID, this.activity.sdkTransID, this.activity.messageVersion);
                    this.activity.sendProtocolError(this.activity.errorResponse.getErrorCode());
                } else if (decryptedData.equals("")) {
                    ChallengeUIActivity.handleErrorMessage(this.activity, this.response.toString());
                } else {
                    ChallengeUIActivity.parseChallengeResponse(this.activity, decryptedData);
                    ChallengeResponse challengeResponse = this.activity.challengeResponse;
                    if (challengeResponse != null) {
                        if (!this.activity.uiComponentsInvalid) {
                            // A missing or empty completion indicator produces error 201 and stops
                            // processing.
                            if (challengeResponse.getChallengeCompletionInd() == null || this.activity.challengeResponse.getChallengeCompletionInd().equals("")) {
                                this.activity.errorResponse = SdkUtils.buildProtocolError("CResIssue", this.activity.threeDSServerTransID, this.activity.acsTransID, this.activity.sdkTransID, this.activity.messageVersion);
                                this.activity.sendProtocolError(this.activity.errorResponse.getErrorCode());
                                return;
                            } else if (this.activity.challengeResponse.getChallengeCompletionInd().equals("Y")) {
                                // The final response is accepted only when the ACS, 3DS server and
                                // SDK IDs all equal the ones stored on the activity and the
                                // transaction status is non-empty.
                                if (this.activity.challengeResponse.getAcsTransID() != null && this.activity.challengeResponse.getAcsTransID().equals(this.activity.acsTransID) && this.activity.challengeResponse.getThreeDSServerTransID() != null && this.activity.challengeResponse.getThreeDSServerTransID().equals(this.activity.threeDSServerTransID) && this.activity.challengeResponse.getSdkTransID() != null && this.activity.challengeResponse.getSdkTransID().equals(this.activity.sdkTransID) && this.activity.challengeResponse.getTransStatus() != null && !this.activity.challengeResponse.getTransStatus().equals("")) {
                                    this.activity.timeoutTimer.cancel();
                                    // If challengeCancelled is set, a valid final response is
                                    // still reported as cancelled rather than completed.
                                    if (this.activity.challengeCancelled) {
                                        ChallengeUIActivity.challengeStatusReceiver.cancelled();
                                    } else {
                                        ChallengeUIActivity.challengeStatusReceiver.completed(new CompletionEvent(this.activity.challengeResponse.getSdkTransID(), this.activity.challengeResponse.getTransStatus()));
                                    }
                                    this.activity.cleanUp();
                                    this.activity.finish();
                                } else if (this.activity.challengeResponse.getTransStatus() == null || this.activity.challengeResponse.getTransStatus().equals("") || this.activity.challengeResponse.getThreeDSServerTransID() == null || this.activity.challengeResponse.getThreeDSServerTransID().equals("") || this.activity.challengeResponse.getSdkTransID() == null || this.activity.challengeResponse.getSdkTransID().equals("")) {
                                    this.activity.errorResponse = SdkUtils.buildProtocolError("CResIssue", this.activity.threeDSServerTransID, this.activity.acsTransID, this.activity.sdkTransID, this.activity.messageVersion);
                                    this.activity.sendProtocolError(this.activity.errorResponse.getErrorCode());
                                } else {
                                    // Reached when the required elements are present but an ID
                                    // differs from the stored one, or the ACS ID is absent; this
                                    // gives error 301.
                                    this.activity.errorResponse = SdkUtils.buildProtocolError("CResParameters", this.activity.threeDSServerTransID, this.activity.acsTransID, this.activity.sdkTransID, this.activity.messageVersion);
                                    this.activity.sendProtocolError(this.activity.errorResponse.getErrorCode());
                                }
                            } else {
                                // Any completion indicator other than "Y" means another round: the
                                // counter goes up by one before the next challenge step is shown.
                                this.activity.responseCounter++;
                                ChallengeUIActivity.showNextChallenge(this.activity);
                            }
                        } else {
                            // A parsed response whose UI components were flagged invalid gives
                            // error 203.
                            this.activity.errorResponse = SdkUtils.buildProtocolError("UIComponents", this.activity.threeDSServerTransID, this.activity.acsTransID, this.activity.sdkTransID, this.activity.messageVersion);
                            this.activity.sendProtocolError(this.activity.errorResponse.getErrorCode());
                        }
                    } else if (this.activity.uiComponentsInvalid) {
                        this.activity.errorResponse = SdkUtils.buildProtocolError("CResIssue", this.activity.threeDSServerTransID, this.activity.acsTransID, this.activity.sdkTransID, this.activity.messageVersion);
                        this.activity.sendProtocolError(this.activity.errorResponse.getErrorCode());
                    } else {
                        this.activity.errorResponse = SdkUtils.buildProtocolError("AcsCounterAtoS", this.activity.threeDSServerTransID, this.activity.acsTransID, this.activity.sdkTransID, this.activity.messageVersion);
                        this.activity.sendProtocolError(this.activity.errorResponse.getErrorCode());
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
