/*
 * Stand-in for the consent-management SDK's response (the SDK is not served here): called members only.
 */
package com.lansano.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String type;
    private final int code;
    private final String message;

    public OTResponse(String type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public String getResponseType() { return type; }

    public int getResponseCode() { return code; }

    public String getResponseMessage() { return message; }
}
