/*
 * Decrypts an AES-GCM payload with a 128-bit tag, taking the key and IV from the app's private
 * prefdata shared preferences under aesK and ivK. The payload, key and IV are all URL-safe Base64,
 * and the decrypted bytes become a string in the platform default charset. The key and IV must be
 * stored before decrypt is called, and the IV must be the one used to encrypt this payload.
 */
package com.ralvolix.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RsaOaep256A128GCM {
    public static final BouncyCastleProvider provider = new BouncyCastleProvider();
    public static final Gson gson = new Gson();
    public final String text;

    public RsaOaep256A128GCM(String text) {
        this.text = text;
    }

    public static String decrypt(Context context,String data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // URL_SAFE decoding expects - and _ in place of + and /, so standard Base64 input that
        // contains + or / fails with IllegalArgumentException.
        byte[] ciphertext = Base64.decode(data, Base64.URL_SAFE);
        SharedPreferences prefs = context.getSharedPreferences(
                "prefdata", Context.MODE_PRIVATE);
        // A missing aesK or ivK comes back as null, and the decode below then throws, so decrypt
        // fails instead of running with a default key.
        String aesK = prefs.getString("aesK", null);
        String ivK = prefs.getString("ivK", null);
        byte[] aesKBytes = Base64.decode(aesK, Base64.URL_SAFE);
        byte[] iv = Base64.decode(ivK, Base64.URL_SAFE);
        SecretKeySpec aesKey = new SecretKeySpec(aesKBytes, 0, aesKBytes.length, "AES");
        byte[] plaintext;
        Cipher decryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the GCM tag length in bits. doFinal checks the tag over the whole ciphertext and
        // throws AEADBadTagException, a kind of BadPaddingException, if the data, key or IV does
        // not match.
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);
        decryptCipher.init(Cipher.DECRYPT_MODE, aesKey, spec);
        plaintext = decryptCipher.doFinal(ciphertext);
        return new String(plaintext);
    }

}
