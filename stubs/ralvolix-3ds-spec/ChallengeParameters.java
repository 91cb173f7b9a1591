/*
 * Missing interface of the vendored payment SDK's 3-D Secure 2 layer (com/ralvolix in the tree): the
 * 3DS SDK API its own classes implement and call (a payment authentication service, not rebuilt),
 * written from those callers.
 */
package com.ralvolix.sdk.integration.xecure3ds.spec;

public interface ChallengeParameters {

    void set3DSServerTransactionID(String transactionID);

    void setAcsTransactionID(String transactionID);

    void setAcsRefNumber(String refNumber);

    void setAcsSignedContent(String signedContent);

    void setThreeDSRequestorAppURL(String appURL);

    String get3DSServerTransactionID();

    String getAcsTransactionID();

    String getAcsRefNumber();

    String getAcsSignedContent();

    String getThreeDSRequestorAppURL();
}
