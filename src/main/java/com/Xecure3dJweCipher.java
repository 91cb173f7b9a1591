package com;

import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The 3-D Secure SDK's CReq/CRes encryption (moved out of the R8-merged JweEncryptor, whose other cases copy
 * RecyclerView's package-private tile callback and BouncyCastle internals and stay out of the build).
 */
public final class Xecure3dJweCipher {
    public Object queue;
    public Object handler;
    public Object callback;
    public Object builder;

    public static String decryptPayload(byte[] key, byte[] encryptionKey, byte[] iv, byte[] ciphertext, byte[] aad, byte[] tag) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String aadLengthHex = "0000000000000000".concat(Integer.toHexString(aad.length * 8));
        if (aadLengthHex.length() > 16) {
            aadLengthHex = aadLengthHex.substring(aadLengthHex.length() - 16, aadLengthHex.length());
        }
        String macInput = HexCodec.encode(aad) + HexCodec.encode(iv) + HexCodec.encode(ciphertext) + aadLengthHex;
        Mac hmacSha256 = Mac.getInstance("HmacSHA256");
        hmacSha256.init(new SecretKeySpec(key, "HmacSHA256"));
        byte[] authHash = hmacSha256.doFinal(HexCodec.decode(macInput));
        byte[] macKey = Arrays.copyOfRange(authHash, 0, 16);
        if (!MessageDigest.isEqual(macKey, tag)) {
            throw new AEADBadTagException("Tag mismatch");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(2, new SecretKeySpec(encryptionKey, "AES"), new IvParameterSpec(iv));
        int paddingSize = 16 - (ciphertext.length % 16);
        if (paddingSize == 16) {
            paddingSize = 0;
        }
        String paddingHex = ComparisonIdUtil.INSTANCE.concatIntString(paddingSize, "");
        if (paddingSize < 10) {
            paddingHex = ComparisonIdUtil.INSTANCE.concatIntString(paddingSize, "0");
        }
        StringBuilder paddingBytes = new StringBuilder(VectorAndStringUtils.INSTANCE.concatFiveStrings(paddingHex, paddingHex, paddingHex, paddingHex, paddingHex));
        KoinDefinitionHelper.appendFourStrings(paddingBytes, paddingHex, paddingHex, paddingHex, paddingHex);
        KoinDefinitionHelper.appendFourStrings(paddingBytes, paddingHex, paddingHex, paddingHex, paddingHex);
        byte[] paddingBytesRaw = HexCodec.decode(paddingBytes.append(paddingHex).append(paddingHex).append(paddingHex).toString());
        ByteArrayOutputStream paddingStream = new ByteArrayOutputStream();
        paddingStream.write(ciphertext);
        paddingStream.write(Arrays.copyOfRange(paddingBytesRaw, 0, Integer.parseInt(paddingHex)));
        byte[] paddedCiphertext = paddingStream.toByteArray();
        paddingStream.close();
        byte[] decrypted = cipher.doFinal(paddedCiphertext);
        return new String(decrypted);
    }

    public static String decryptGcm(byte[] key, String header, String iv, String ciphertext, String tag) {
        try {
            byte[] ivBytes = Base64.decode(iv, 11);
            byte[] ciphertextBytes = Base64.decode(ciphertext, 11);
            byte[] tagBytes = Base64.decode(tag, 11);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            GCMParameterSpec spec = new GCMParameterSpec(128, ivBytes);
            cipher.init(2, new SecretKeySpec(key, "AES"), spec);
            cipher.updateAAD(header.getBytes());
            cipher.update(ciphertextBytes);
            return new String(cipher.doFinal(tagBytes));
        } catch (Exception ignored) {
            return "";
        }
    }

    public void encrypt(String keyId, byte[] key, byte[] plaintext, String ivHex) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] hexIv = HexCodec.decode("000000000000000000000" + ivHex);
        String header = ComparisonIdUtil.INSTANCE.concatThreeStrings("{\"alg\":\"dir\",\"kid\":\"", keyId, "\",\"enc\":\"A128GCM\"}");
        byte[] encodedHeader = Base64.encode(header.getBytes(), 11);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        GCMParameterSpec spec = new GCMParameterSpec(128, hexIv);
        cipher.init(1, new SecretKeySpec(key, "AES"), spec);
        cipher.updateAAD(encodedHeader);
        byte[] encrypted = cipher.doFinal(plaintext);
        // The last 16 bytes of the GCM output are the authentication tag
        int ciphertextLength = encrypted.length - 16;
        byte[] authTag = Arrays.copyOfRange(encrypted, ciphertextLength, encrypted.length);
        byte[] ciphertext = Arrays.copyOfRange(encrypted, 0, ciphertextLength);
        this.queue = Base64.encodeToString(header.getBytes(), 11);
        this.handler = Base64.encodeToString(hexIv, 11);
        this.callback = Base64.encodeToString(ciphertext, 11);
        this.builder = Base64.encodeToString(authTag, 11);
    }

    // Compact serialization with an empty encrypted-key part
    public String serialize() {
        String str = (String) this.queue;
        String str2 = (String) this.handler;
        String str3 = (String) this.callback;
        String str4 = (String) this.builder;
        return str + ".." + str2 + "." + str3 + "." + str4;
    }
}
