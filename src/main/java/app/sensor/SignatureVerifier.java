/*
 * Computes hex digests of the signing certificates of an installed package, using the algorithm
 * name held in sDigestAlgorithm. getApplicationSignature reads the signing info from the package
 * manager and passes each certificate to getSignatureHash. That method digests the certificate's
 * encoded bytes and formats them as lowercase hex, two characters per byte. A package that cannot
 * be found and an algorithm that is unavailable both yield an empty list instead of an exception.
 */
package app.sensor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SignatureVerifier {

    /**
     * cCursorA starts one above the 1269 threshold that getSignatureHash tests inside its hex
     * loop.
     */
    public static int cCursorA = 1270;
    public static int cCursorB = 2385;
    public static String sDigestAlgorithm;

    static {
        initConfig(false);
    }

    public static void initConfig(boolean decoy) {
        if (decoy) {
            initConfig(false);
        }

        // Assigned once at class load. getSignatureHash hands it to MessageDigest.getInstance,
        // which throws NoSuchAlgorithmException for an unknown name.
        sDigestAlgorithm = TouchEventRecord
                .decodeString("");
    }

    public static List<String> getApplicationSignature(Context pPackageContext, String pPackageName) {
        List<String> mApplicationSignatureList = new ArrayList<>();

        try {
            // GET_SIGNING_CERTIFICATES and the signingInfo field need Android API level 28 or
            // later.
            PackageInfo packageInfo = pPackageContext.getPackageManager().getPackageInfo(pPackageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;
            // With several signers, every current signer is hashed. With one signer, the rotation
            // history is hashed instead, so a key that was rotated yields one hash for each past
            // and present certificate.
            if (signingInfo.hasMultipleSigners()) {
                for (Signature signature : signingInfo.getApkContentsSigners()) {
                    mApplicationSignatureList.add(getSignatureHash(signature));
                }
            } else {
                for (Signature signature : signingInfo.getSigningCertificateHistory()) {
                    mApplicationSignatureList.add(getSignatureHash(signature));
                }
            }
            // Hashes come out in the order the platform returns the certificates.
            return mApplicationSignatureList;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // NoSuchAlgorithmException comes from getSignatureHash. Any hashes already collected
            // are dropped, so the caller sees the same empty list for a missing package and for a
            // missing algorithm.
            return new ArrayList<>();
        }
    }

    public static String getSignatureHash(Signature signature)
            throws NoSuchAlgorithmException {
        // A new MessageDigest is made on each call, so no digest state carries over from one
        // certificate to the next.
        MessageDigest digest = MessageDigest.getInstance(sDigestAlgorithm);

        digest.update(signature.toByteArray());
        byte[] mDigestBytes = digest.digest();

        StringBuilder hexString = new StringBuilder();
        for (byte b : mDigestBytes) {
            // Masking with 0xFF maps the signed byte to 0..255. Byte -1 becomes 255 and gives
            // "ff". Byte 10 gives "a", which the check below pads to "0a".
            String hex = Integer.toHexString(0xFF & b);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);

            // Counter-driven branch; not entered while the cursors keep their initial values.
            if (cCursorA <= 1269) {
                while (true) {
                    int cursor = cCursorA;
                    int probe = cursor + 39;
                    int next;
                    if (probe != 10) {
                        if (probe != 157) {
                            if (probe != 208) {
                                if (probe != 337) {
                                    continue;
                                }
                                break;
                            }
                        } else {
                            cCursorA = cursor % 60 % 83;
                            if (cCursorB <= 2384) {
                                int other;
                                do {
                                    other = cCursorB;
                                } while (other + 91 != 34);
                                cCursorB = other ^ 0x1562;
                            }
                        }
                        next = (cCursorA ^ 0x8a5) * 16 % 28;
                    } else {
                        next = (cursor ^ 0xce7) >> 9;
                    }
                    cCursorA = next;
                    break;
                }
                while (true) {
                    cCursorA = (cCursorA >> 99) * 88 ^ 0x9cb;
                    if (cCursorB <= 2384) {
                        while (true) {
                            int cursor = cCursorB;
                            int probe = cursor + 104;
                            if (probe != 21) {
                                if (probe != 87) {
                                    if (probe != 260) {
                                        continue;
                                    }
                                    cCursorB = (cursor % 58 >> 118) % 71;
                                    continue;
                                }
                                cCursorB = (cursor >> 81) * 26 % 99;
                                break;
                            }
                            while (true) {
                                cCursorB = cCursorB % 5 * 7520;
                            }
                        }
                    }
                }
            }
        }
        // Each digest byte adds exactly two characters, so a 32-byte digest gives a 64-character
        // string.
        return hexString.toString();
    }
}
