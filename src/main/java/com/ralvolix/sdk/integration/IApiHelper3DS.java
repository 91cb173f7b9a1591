/*
 * Declares a 3DS helper: a URL getter, string encryption and decryption, and encryption of a
 * PayData object.
 */
package com.ralvolix.sdk.integration;

import com.ralvolix.sdk.model.PayData;

public interface IApiHelper3DS {

    String getUrl();

    String getEncryptedData(String message);

    String getDecryptedData(String encryptedData);

    String getEncryptedPayData(PayData data);
}
