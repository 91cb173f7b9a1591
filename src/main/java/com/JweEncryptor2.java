/*
 * Encrypts a JSON payload, wrapping a 128-bit AES key with RSA-OAEP-256 and encrypting the payload
 * with AES-GCM. On a first call it makes a new AES key and a random 16-byte IV, stores both in the
 * private prefdata preferences, adds appId and time fields, and returns a five-part dot-joined
 * token. On later calls it reloads the stored key and IV and returns only the Base64 ciphertext
 * with its tag attached. Key parsing errors are thrown to the caller, while any exception inside
 * the cipher work yields null.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ralvolix.sdk.BuildConfig;
import com.ralvolix.sdk.utils.RsaOaep256A128GCM;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class JweEncryptor2 extends RsaOaep256A128GCM {
    public static final int DEFAULT_FLAG = 0;

    public JweEncryptor2(String publicKey) {
        super(publicKey);
    }

    public final String encryptPayload(Context context, String payload, boolean isFirstCall) throws NoSuchAlgorithmException, InvalidKeySpecException {
        BouncyCastleProvider provider = RsaOaep256A128GCM.provider;
        // The inherited text field is decoded from Base64 as an X.509 RSA public key; malformed
        // key bytes throw InvalidKeySpecException to the caller rather than producing null.
        PublicKey pubKey = KeyFactory.getInstance("RSA", provider).generatePublic(new X509EncodedKeySpec(Base64.decode(text, Base64.DEFAULT)));
        Gson gson = RsaOaep256A128GCM.gson;
        // The payload is parsed into a Map so that appId and time can be added to it on a first
        // call.
        Map object = gson.fromJson(payload, Map.class);
        Object[] output = new Object[2];
        Map<String, String> headerParam = new HashMap<>();
        headerParam.put("alg", "RSA-OAEP-256");
        // kid is a fresh random UUID on every call, so no two headers are alike.
        headerParam.put("kid", UUID.randomUUID().toString());
        headerParam.put("enc", "A128GCM");
        String headerJson = gson.toJson(headerParam);
        try {
            SecureRandom secureRandom = new SecureRandom();
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128, secureRandom);
            Key secretKey = keyGen.generateKey();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", provider);
            byte[] iv = new byte['\u0010'];
            if (isFirstCall) {
                secureRandom.nextBytes(iv);
                // Android Base64 wraps its output with newlines unless told otherwise, so these
                // are stripped before storing.
                String encKey = Base64.encodeToString(secretKey.getEncoded(), Base64.URL_SAFE).replaceAll("\n", "");
                String encIV = Base64.encodeToString(iv, Base64.URL_SAFE).replaceAll("\n", "");
                SharedPreferences.Editor editor = context.getSharedPreferences("prefdata", Context.MODE_PRIVATE).edit();
                editor.putString("aesK", encKey);
                editor.putString("ivK", encIV);
                // apply() writes to disk in the background, but the in-memory values are updated
                // at once, so a later call in the same process can read them.
                editor.apply();
            } else {
                SharedPreferences sharedPrefs = context.getSharedPreferences("prefdata", Context.MODE_PRIVATE);
                // Later calls rely on an earlier first call having saved both values; if either is
                // absent, getString returns null and decoding throws, which the catch turns into a
                // null result.
                iv = Base64.decode(sharedPrefs.getString("ivK", null), Base64.URL_SAFE);
                byte[] unEncKey = Base64.decode(sharedPrefs.getString("aesK", null), Base64.URL_SAFE);
                secretKey = new SecretKeySpec(unEncKey, 0, unEncKey.length, "AES");
            }
            GCMParameterSpec params = new GCMParameterSpec(128, iv);
            // Mode 1 is Cipher.ENCRYPT_MODE; the 128 is the GCM tag length in bits, so 16 tag
            // bytes are appended to the output.
            cipher.init(1, secretKey, params);
            // Newlines and '=' padding are removed to give the unpadded Base64url form used in the
            // token.
            String ivBase64 = Base64.encodeToString(iv, Base64.URL_SAFE).replaceAll("\n", "").replaceAll("=", "");
            byte[] originKey = secretKey.getEncoded();
            Cipher cipher1 = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding", provider);
            cipher1.init(1, pubKey);
            // The AES key is encrypted with the RSA public key, giving the encrypted key segment.
            byte[] cek = cipher1.doFinal(originKey);
            output[0] = secretKey;
            if (isFirstCall) {
                // Unlike the other segments, the header uses the standard Base64 alphabet; the
                // same string is both the first segment and the additional authenticated data, so
                // the tag covers it.
                String headerB64 = Base64.encodeToString(headerJson.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", "").replaceAll("=", "");
                // Additional authenticated data must be supplied before doFinal processes the
                // plaintext.
                cipher.updateAAD(headerB64.getBytes());
                String secreKey_base64 = Base64.encodeToString(cek, Base64.URL_SAFE).replaceAll("\n", "").replaceAll("=", "");
                String time = String.valueOf(System.currentTimeMillis());
                // Debug builds report a fixed appId; release builds use the app's real package
                // name.
                if (BuildConfig.DEBUG) {
                    object.put("appId", "com.ralvolix.SDKApp");
                } else {
                    object.put("appId", context.getPackageName());
                }
                object.put("time", time);
                String json = gson.toJson(object);
                byte[] cipherText = cipher.doFinal(json.getBytes(StandardCharsets.UTF_8));
                // GCM appends the 16-byte authentication tag to the ciphertext
                byte[] t = Arrays.copyOfRange(cipherText, cipherText.length - 16, cipherText.length);
                // For a 50-byte JSON, the 66-byte output splits into 50 bytes of ciphertext and a
                // 16-byte tag.
                byte[] c = Arrays.copyOfRange(cipherText, 0, cipherText.length - 16);
                String cipherBase64 = Base64.encodeToString(c, Base64.URL_SAFE).replaceAll("\n", "").replaceAll("=", "");
                String tagBase64 = Base64.encodeToString(t, Base64.URL_SAFE).replaceAll("\n", "").replaceAll("=", "");
                // The segments follow JWE compact order: header, encrypted key, IV, ciphertext,
                // tag.
                output[1] = headerB64 + "." + secreKey_base64 + "." + ivBase64 + "." + cipherBase64 + "." + tagBase64;
            } else {
                // Later calls add no appId or time and send no header or encrypted key; the tag
                // stays attached to the ciphertext in a single segment.
                String k = Base64.encodeToString(cipher.doFinal(gson.toJson(object).getBytes(StandardCharsets.UTF_8)), Base64.URL_SAFE).replaceAll("\n", "").replaceAll("=", "").replaceAll("=", "");
                output[1] = k;
            }
        } catch (Exception e) {
            // any failure leaves the result null
        }
        // output[1] is still null when any step in the try block failed.
        return (String) output[1];
    }
}
