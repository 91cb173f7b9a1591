/*
 * Encrypts bytes with a public key supplied as Base64 X.509 data. The algorithm and transformation
 * names are decoded into static fields when the class loads. Checked crypto exceptions are wrapped
 * in the nested Exception type, and the static seed is read by FeistelCipher.
 */
package com.akamai.security.crypto;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSACipher {
    static String keyAlgorithm;
    static String cipherTransform;
    public static int seed;

    static {
        initStrings(false);
        seed = scramble(1537845170);
    }

    public static void initStrings(boolean z) {
        keyAlgorithm = StringDecryptorA.decode("", 53);
        cipherTransform = StringDecryptorA.decode("", 65);
    }

    private static RSAPublicKey parsePublicKey(String str) throws Exception {
        try {
            // Flag 0 is Base64.DEFAULT; bad Base64 or a non-RSA key fails with unchecked
            // exceptions that this catch does not wrap.
            RSAPublicKey rsa = (RSAPublicKey) KeyFactory.getInstance(keyAlgorithm).generatePublic(
                    new X509EncodedKeySpec(Base64.decode(str, 0)));
            return rsa;
        } catch (NoSuchAlgorithmException | InvalidKeySpecException z ) {
            throw new Exception(z);
        }
    }

    private static byte[] encryptBytes(byte[] bytes, RSAPublicKey rsa) throws Exception {
        try {
            Cipher instance = Cipher.getInstance(cipherTransform);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, rsa);
            byte[] ret = instance.doFinal(bytes);
            return ret;
        } catch (InvalidKeyException | NoSuchAlgorithmException |
                NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException z) {
            throw new Exception(z);
        }
    }

    public static int scramble(int value) {
        // (value | c) - (value & c) equals value ^ c, so this is (value ^ 0x7531) - 70435; for 0
        // it gives 30001 - 70435 = -40434.
        return (value | 0x7531) - (value & 0x7531) - 70435;
    }

    public RSACipher() {
    }

    /**
     * Inside RSACipher this name shadows java.lang.Exception, so the throws and throw clauses
     * above refer to this type.
     */
    public static class Exception extends java.lang.Exception {

        public Exception(Throwable throwable) {
            super(throwable);
        }
    }
}
