/*
 * Helper routines for the challenge exchange: hex conversion in both directions, JWE encryption
 * and decryption with a hex session key, and assembly of protocol error responses. decryptPayload
 * checks a compact JWE's shape, then picks one of two Xecure3dJweCipher routines depending on
 * whether the header names A128CBC-HS256. It reports failure through the marker results "101" and
 * "" rather than exceptions, and ResponseProcessor tests for those markers. buildProtocolError
 * maps an error type name to a code, description and detail on a fresh ErrorResponse2.
 */
package com.ralvolix.sdk.integration.xecure3ds.ui_activity;

import android.util.Base64;

import com.ralvolix.sdk.integration.xecure3ds.spec.InvalidInputException;
import com.Xecure3dJweCipher;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class SdkUtils {
    public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    /**
     * Writes two uppercase hex digits per byte, high nibble first. For example, the byte -81 is
     * masked to 175, and 175 >>> 4 = 10 ('A') and 175 & 15 = 15 ('F') give "AF". An empty array
     * gives "".
     */
    public static String toHex(byte[] bytes) {
        char[] chars = new char[(bytes.length * 2)];
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i] & 255;
            int index = i * 2;
            char[] hexChars = HEX_CHARS;
            chars[index] = hexChars[value >>> 4];
            chars[index + 1] = hexChars[value & 15];
        }
        return new String(chars);
    }

    // Returns "101" for a malformed compact JWE, "" when it cannot be decrypted.
    public static String decryptPayload(String payload, String keyHex) {
        try {
            // A compact JWE has five dot-separated parts: header, encrypted key, IV, ciphertext
            // and tag. Only parts 0, 2, 3 and 4 are used.
            String[] parts = payload.split("\\.");
            try {
                String headerPart = parts[0];
                // Each used part must be unpadded base64url text; a '+', '/', space, newline or
                // trailing '=' marks the payload as malformed. The encrypted-key part is not
                // checked.
                if (headerPart.contains("\n") || headerPart.contains(" ") || headerPart.contains("+") || headerPart.contains("/") || headerPart.endsWith("=") || parts[2].endsWith("=") || parts[2].contains("+") || parts[2].contains("\n") || parts[2].contains("/") || parts[2].contains(" ") || parts[3].contains("\n") || parts[3].contains(" ") || parts[3].endsWith("=") || parts[3].contains("+") || parts[3].contains("/") || parts[4].contains("\n") || parts[4].contains(" ") || parts[4].endsWith("=") || parts[4].contains("/") || parts[4].contains("+")) {
                    // A malformed payload that contains "errorCode" is treated as a plain error
                    // message and returns "", which ResponseProcessor hands to handleErrorMessage.
                    if (payload.contains("errorCode")) {
                        return "";
                    }
                    return "101";
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // A payload with fewer than five parts lands here and gets the same "errorCode"
                // test; for example, "a.b.c" fails on parts[3].
                return payload.contains("errorCode") ? "" : "101";
            }
            String encodedHeader = parts[0];
            String encodedIv = parts[2];
            String encodedCipherText = parts[3];
            String encodedTag = parts[4];
            byte[] key = hexToBytes(keyHex);
            // Flag 11 is Base64 URL_SAFE | NO_WRAP | NO_PADDING. Any header that does not name
            // A128CBC-HS256, in any letter case, takes the decryptGcm path.
            if (!new String(Base64.decode(parts[0], 11)).toUpperCase().contains("A128CBC-HS256")) {
                // Tries the second key half first. An empty result means failure, so the first
                // half is tried next, and its result, empty or not, is returned.
                String decrypted = Xecure3dJweCipher.decryptGcm(Arrays.copyOfRange(key, 16, 32), parts[0], parts[2], parts[3], parts[4]);
                if (!decrypted.equals("")) {
                    return decrypted;
                }
                return Xecure3dJweCipher.decryptGcm(Arrays.copyOfRange(key, 0, 16), parts[0], parts[2], parts[3], parts[4]);
            }
            // For A128CBC-HS256, the first 16 and last 16 key bytes go in as two separate keys,
            // together with the IV, ciphertext, tag and the encoded header's bytes.
            byte[] firstKeyHalf = Arrays.copyOfRange(key, 0, 16);
            byte[] secondKeyHalf = Arrays.copyOfRange(key, 16, 32);
            // The decoded header is discarded. Bad encoding still throws here, and the method
            // returns "", as does a tag that does not match.
            Base64.decode(encodedHeader, 11);
            byte[] iv = Base64.decode(encodedIv, 11);
            byte[] cipherText = Base64.decode(encodedCipherText, 11);
            byte[] tag = Base64.decode(encodedTag, 11);
            return Xecure3dJweCipher.decryptPayload(firstKeyHalf, secondKeyHalf, iv, cipherText, encodedHeader.getBytes(), tag);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Encrypts with only the first 16 key bytes. The counter is left-padded with zeros to three
     * digits: 7 becomes "  7" from the format and then "007", while 1234 stays "1234" because the
     * width is a minimum. Any failure is rethrown as InvalidInputException.
     */
    public static String encryptWithCounter(int counter, String keyHex, String header, String plainText) {
        try {
            Xecure3dJweCipher jweEncryptor = new Xecure3dJweCipher();
            jweEncryptor.encrypt(header, Arrays.copyOfRange(hexToBytes(keyHex), 0, 16), plainText.getBytes(StandardCharsets.UTF_8), String.format("%1$3s", String.valueOf(counter)).replace(" ", "0"));
            return jweEncryptor.serialize();
        } catch (Exception e) {
            throw new InvalidInputException(new RuntimeException("Invalid arguments"));
        }
    }

    /**
     * Two hex digits make one byte, high digit first: "0A1f" gives bytes 10 and 31. The length
     * must be even, since an odd length makes charAt(i + 1) throw StringIndexOutOfBoundsException
     * on the last digit.
     */
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }

    /**
     * Every result carries the given transaction IDs and version, message type "Erro" and error
     * message type "CRes". Only the switch below sets the code, component, description and detail.
     */
    public static ErrorResponse2 buildProtocolError(String errorType, String threeDSServerTransID, String acsTransID, String sdkTransID, String messageVersion) {
        ErrorResponse2 errorResponse2 = new ErrorResponse2(0);
        try {
            errorResponse2.setThreeDSServerTransID(threeDSServerTransID);
            errorResponse2.setAcsTransID(acsTransID);
            errorResponse2.setMessageType();
            errorResponse2.setMessageVersion(messageVersion);
            errorResponse2.setSdkTransID(sdkTransID);
            errorResponse2.setErrorMessageType();
            switch (errorType) {
                case "MessageExtensionID":
                    errorResponse2.setErrorCode("202");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Critical message extension not recognised.");
                    errorResponse2.setErrorDetail("ID of critical Message Extension(s) that was not recognised; if more than one extension is detected, this is a comma delimited list of message identifiers that were not recognised.");
                    break;
                case "timeout":
                    errorResponse2.setErrorCode("402");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Transaction timed-out.");
                    errorResponse2.setErrorDetail(" Timeout expiry reached for the transaction.");
                    break;
                case "CResIssue":
                    errorResponse2.setErrorCode("201");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("A message element required as defined in Table A.1 is missing from the message.");
                    errorResponse2.setErrorDetail("Name of required element(s) that was omitted; if more than one element is detected, this is a comma delimited list.");
                    break;
                case "AcsCounterAtoS":
                    errorResponse2.setErrorCode("302");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Data could not be decrypted by the receiving system due to technical or other reason.");
                    errorResponse2.setErrorDetail("CRes Data Issue");
                    break;
                case "CResParameters":
                    errorResponse2.setErrorCode("301");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Transaction ID received is not valid for the receiving component.");
                    errorResponse2.setErrorDetail("The Transaction ID received was invalid.");
                    break;
                // "AcsCounterAtoSNull" and "MessageType" produce identical content, as do
                // "MessageExtensionID" and "MessageExtension".
                case "AcsCounterAtoSNull":
                    errorResponse2.setErrorCode("101");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Message is not AReq, ARes, CReq, CRes, PReq, PRes, RReq, or RRes.");
                    errorResponse2.setErrorDetail("Message is not AReq, ARes, CReq, CRes, PReq, PRes, RReq, or RRes.");
                    break;
                case "MessageType":
                    errorResponse2.setErrorCode("101");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Message is not AReq, ARes, CReq, CRes, PReq, PRes, RReq, or RRes.");
                    errorResponse2.setErrorDetail("Message is not AReq, ARes, CReq, CRes, PReq, PRes, RReq, or RRes.");
                    break;
                case "UIComponents":
                    errorResponse2.setErrorCode("203");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Data element not in the required format or value is invalid as defined in Table A.1");
                    errorResponse2.setErrorDetail("Name of invalid element(s); if more than one invalid data element is detected, this is a comma delimited list.");
                    break;
                case "MessageExtension":
                    errorResponse2.setErrorCode("202");
                    errorResponse2.setErrorComponent();
                    errorResponse2.setErrorDescription("Critical message extension not recognised.");
                    errorResponse2.setErrorDetail("ID of critical Message Extension(s) that was not recognised; if more than one extension is detected, this is a comma delimited list of message identifiers that were not recognised.");
                    break;
                // An unknown type name leaves the code, component, description and detail null, so
                // callers reading getErrorCode get null.
                default:
                    break;
            }
        } catch (Exception e) {
        }
        return errorResponse2;
    }
}
