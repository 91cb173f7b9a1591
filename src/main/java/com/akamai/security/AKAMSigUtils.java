/*
 * Collects hex-encoded digests of an installed package's signing certificates.
 * getApplicationSignature asks PackageManager for the signatures, choosing the API by SDK level,
 * and passes each one to getSignatureHash. getSignatureHash digests the signature's bytes with the
 * algorithm named in digestAlgorithm and renders the result through bytesToHex.
 */
package com.akamai.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class AKAMSigUtils {
    static String digestAlgorithm = StringDecryptor.decodeAddTable("", WebViewRunnerConstants.digestSeedConstant & 65535 ^ 42113);
    public static int hexState = 4601;

    /**
     * A NameNotFoundException or NoSuchAlgorithmException yields an empty list and discards any
     * hashes already gathered, so callers cannot tell an unknown package from one with no
     * signatures.
     */
    public static List<String> getApplicationSignature(Context ctx, String packageName) {
        List<String> signatureList = new ArrayList<>();
        try {
            int shifted = WebViewRunnerConstants.sdkSeedConstant >>> 8;
            if (Build.VERSION.SDK_INT >= (0 - ~(shifted & 255) + (~shifted | 255) + (shifted & ~255) ^ 24)) {
                SigningInfo signingInfo = ctx.getPackageManager().getPackageInfo(packageName, 134217728).signingInfo;
                // With several signers, the current APK signers are hashed. With a single signer,
                // the whole certificate rotation history is hashed, so the list can hold more than
                // one entry either way.
                if (signingInfo.hasMultipleSigners()) {
                    Signature[] signatureArray = signingInfo.getApkContentsSigners();
                    for (Signature sig : signatureArray) {
                        signatureList.add(getSignatureHash(sig));
                    }
                } else {
                    for (Signature signature : signingInfo.getSigningCertificateHistory()) {
                        signatureList.add(getSignatureHash(signature));
                    }
                }
            } else {
                // Older platforms expose only the legacy signatures array.
                for (Signature signature2 : ctx.getPackageManager().getPackageInfo(packageName, 64).signatures) {
                    signatureList.add(getSignatureHash(signature2));
                }
            }
            return signatureList;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return new ArrayList<>();
        }
    }

    public static String getSignatureHash(Signature signature) throws NoSuchAlgorithmException {
        // Each call creates its own MessageDigest, so concurrent callers share no digest state.
        MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
        md.update(signature.toByteArray());
        return bytesToHex(md.digest());
    }

    private static String bytesToHex(byte[] byteArray) {
        StringBuilder hexString = new StringBuilder();
        for (byte b : byteArray) {
            // Because a + b = (a | b) + (a & b), this equals b & 255, the unsigned byte value. For
            // b = -1 it gives 254 - (-1) = 255, which prints as "ff".
            String hex = Integer.toHexString((b + 255) - (b | 255));
            // Pads single hex digits so that every byte takes exactly two characters; for example,
            // byte 10 becomes "0a".
            if (hex.length() == 1) {
                hexString.append(0);
            }
            hexString.append(hex);
            // State mixing loop; only entered once hexState no longer holds its initial value.
            if ((hexState ^ 4601) != 0) {
                while (true) {
                    int n = hexState;
                    int next = n + 39;
                    if (next != 7) {
                        if (next == 50) {
                            while (true) {
                                hexState = (hexState ^ 3094) >> 15;
                            }
                        }
                        if (next != 88) {
                            continue;
                        }
                        hexState = (n + n) * 115;
                    }
                    hexState = (hexState ^ 3084) >> 27 ^ 2549;
                    break;
                }
            }
        }
        return hexString.toString();
    }
}
