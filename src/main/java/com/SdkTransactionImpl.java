/*
 * Sets up one 3-D Secure SDK transaction and later runs its challenge step. The constructor makes
 * an ephemeral P-256 key pair and publishes its public half as JWK JSON. It then encrypts the
 * cached device-data JSON into a compact JWE, using an ECDH-derived direct key or a hand-built
 * RSA-OAEP-256 / A128CBC-HS256 token depending on the rid, and assigns a random SDK transaction
 * id. getAuthenticationRequestParameters hands these values out. doChallenge checks the signed ACS
 * content, derives a shared secret from the ACS ephemeral key and starts the challenge activity,
 * and close wipes the per-transaction state. Static fields on ChallengeUIActivity are shared with
 * that activity.
 */
package com;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Base64;

import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.PaySDKImplementation;
import com.ralvolix.sdk.integration.xecure3ds.spec.AuthenticationRequestParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeParameters;
import com.ralvolix.sdk.integration.xecure3ds.spec.ChallengeStatusReceiver;
import com.ralvolix.sdk.integration.xecure3ds.spec.SDKRuntimeException;
import com.ralvolix.sdk.integration.xecure3ds.spec.Transaction;
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.ChallengeUIActivity;
import com.nimbusds.jose.EncryptionMethod;
import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWEAlgorithm;
import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.JWEObject;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.DirectEncrypter;
import com.nimbusds.jose.crypto.impl.ConcatKDF;
import com.nimbusds.jose.crypto.impl.ECDH;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;
import com.nimbusds.jose.util.Base64URL;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.ParseException;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONObject;

/**
 * The constructor fills every field, so the other methods assume it completed; it throws instead
 * of leaving a partly built object.
 */
public final class SdkTransactionImpl implements Transaction {
    /**
     * Holds the decoded JWS payload that verifyAres stores; doChallenge reads acsURL and
     * acsEphemPubKey from it as JSON.
     */
    public String acsPayload;
    public String acsTransactionId;
    public String acsUrl;
    /**
     * A compact JWE of the device data, made by encryptJwe on the EC branch or assembled by hand
     * on the RSA branch.
     */
    public final String encryptedSdkData;
    /**
     * Public JWK JSON with crv, kty, x and y only; the private scalar is never put into it.
     */
    public final String ephemeralPublicKeyJson;
    public final String messageVersion;
    /**
     * Chooses the constructor branch and is also passed to deriveKey2 as party information for the
     * KDF.
     */
    public final String rid;
    /**
     * On the EC branch this is the fixed recipient key for ECDH; on the RSA branch it is null.
     */
    public final ECPublicKey sdkPublicKey;
    public String sdkTransId;
    /**
     * Hex string produced by deriveSharedSecret during doChallenge, passed to the challenge
     * activity as the "dh" extra.
     */
    public String sharedSecret;
    public String threeDsServerTransId;
    /**
     * The same private key serves the device-data encryption in the constructor and the challenge
     * key agreement; close sets it to null.
     */
    public ECPrivateKey ephemeralPrivateKey;

    /**
     * Key generation and both the EC branch and the RSA branch (taken by the four listed rids)
     * throw SDKRuntimeException on any failure.
     */
    public SdkTransactionImpl(final String rid, String messageVersion) {
        // Only the RSA branch assigns this; the EC branch writes encryptedSdkData directly.
        String encryptedData = "";
        this.threeDsServerTransId = "";
        this.acsTransactionId = "";
        this.acsPayload = "";
        this.sharedSecret = "";
        this.acsUrl = "";
        this.rid = rid;
        this.messageVersion = messageVersion;
        JSONObject jSONObject = new JSONObject();
        BouncyCastleProvider bouncyCastleProvider = new BouncyCastleProvider();
        ECPublicKey eCPublicKey;
        String encode3;
        try {
            ECPrivateKey eCPrivateKey;
            // Regenerate until both coordinates encode to exactly 32 bytes
            do {
                ECGenParameterSpec eCGenParameterSpec = new ECGenParameterSpec("P-256");
                // The generator is taken from the BouncyCastle provider under the "ECDH" name and
                // seeded with a fresh SecureRandom on each pass of the loop.
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("ECDH", bouncyCastleProvider);
                keyPairGenerator.initialize(eCGenParameterSpec, new SecureRandom());
                KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
                eCPublicKey = (ECPublicKey) generateKeyPair.getPublic();
                eCPrivateKey = (ECPrivateKey) generateKeyPair.getPrivate();
            } while (eCPublicKey.getW().getAffineX().toByteArray().length != 32
                    || eCPublicKey.getW().getAffineY().toByteArray().length != 32);
            // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, the unpadded base64url form JWK
            // coordinates use. BigInteger.toByteArray adds a sign byte when the top bit is set (33
            // bytes) and drops leading zero bytes (31 or fewer), which is why the loop above keeps
            // only pairs whose coordinates give exactly 32 bytes.
            String encode = Base64.encodeToString(eCPublicKey.getW().getAffineX().toByteArray(), 11);
            String encode2 = Base64.encodeToString(eCPublicKey.getW().getAffineY().toByteArray(), 11);
            encode3 = Base64.encodeToString(eCPrivateKey.getS().toByteArray(), 11);
            this.ephemeralPrivateKey = eCPrivateKey;
            // The JSON is built by hand rather than through a JWK library, so the key names and
            // curve string here are exactly what is sent.
            jSONObject.put("crv", "P-256");
            jSONObject.put("kty", "EC");
            jSONObject.put("x", encode);
            jSONObject.put("y", encode2);
            this.ephemeralPublicKeyJson = jSONObject.toString();
        } catch (Exception e) {
            throw new SDKRuntimeException(new RuntimeException("Runtime exception"));
        }
        // Rids outside these four take the EC path: ECDH with a fixed recipient key plus a
        // JOSE-library JWE.
        if (!rid.equals("A000000003") && !rid.equals("F000000001") && !rid.equals("F000000002") && !rid.equals("F000000003")) {
            try {
                EcJwkKeyBuilder ecJwkKeyBuilder = new EcJwkKeyBuilder(0);
                // The recipient public key is built from fixed base64url coordinates.
                ecJwkKeyBuilder.withCoordinates("uNMT7Q-IPQKMWMixAcMOCrab2Bc1GrZxG2guxcfz6E8", "9VwP4ssJUmb4pBccmZLLnKNw0tYc_zN7elqiRF1gGws");
                this.sdkPublicKey = (ECPublicKey) ecJwkKeyBuilder.publicKey;
                byte[] decode9 = Base64.decode(encode3, 11);
                BouncyCastleProvider bouncyCastleProvider2 = new BouncyCastleProvider();
                BigInteger bigInteger = new BigInteger(decode9);
                KeyFactory instance4 = KeyFactory.getInstance("EC");
                AlgorithmParameters instance5 = AlgorithmParameters.getInstance("EC", bouncyCastleProvider2);
                instance5.init(new ECGenParameterSpec("secp256r1"));
                ECParameterSpec parameterSpec = instance5.getParameterSpec(ECParameterSpec.class);
                ECPrivateKey restoredPrivateKey = (ECPrivateKey) instance4.generatePrivate(new ECPrivateKeySpec(bigInteger, parameterSpec));
                // Order matters: encryptJwe reads sdkPublicKey and ephemeralPrivateKey from the
                // fields, so both must be set first, as they are at the assignments above. If
                // DeviceInfoCollector.cachedJson is null, toString throws and the catch turns it
                // into SDKRuntimeException.
                this.encryptedSdkData = encryptJwe(DeviceInfoCollector.cachedJson.toString(), eCPublicKey);
            } catch (Exception e) {
                throw new SDKRuntimeException(new RuntimeException("Runtime exception"));
            }
        } else {
            this.sdkPublicKey = null;
            EnvBase.EnvType env = PaySDKImplementation.getEnv();
            EnvBase.EnvType production = EnvBase.EnvType.PRODUCTION;
            // The modulus used for A000000003 depends on whether the SDK environment is
            // PRODUCTION; F000000002 below uses one fixed modulus in every environment.
            String modulusHex = env.equals(production)
                    ? "00D9611B5CB4B7808E8B398F776CFECACFA10EF4BD505E5AFC97E7D390959995D27A42EC19D5CBF8DFAF6D7E3789F0EE70489883715C3B78D74E3FBDCB7C0B701E54E75276F47BD20B4D38A97396E436701EBE872B2400ACAE9890F23048F6DB6972A2947898335B821EDB9CA98AB2ABA150F8D9BE04D222022B6719E507C3E014B35277EDA7806A87C01FA46BC6D65ADE09A0F9DEAAECCB949469D63F35A79418E92A74FBC348DA0321DADB131C2765A4855268D04F5B2F2B032A1A8D8616B809E1C50B129E0D363E6B81AF184D367B5E8E4C6E51EB2E948F3A625EBF7D0A5A2FC171BBED08D60D5814E0ED43333F770A310D6918BBC6D8F82F15365246F1F74339E025182B0D860E27A923F5ABDEFBAC8E385AA3F34642B87D0DBA0B7698C4B7737F8D92C6B0FBA1F77103EC13F1AFE738DFB0A95E461105B44D60CAB7548350CC82EF28FD884A33B140AA45D49FBE33C28445831DCC8B939A19341B83E365C09811E2C5475C2578B3D6FC3E39DE2E1CD6327DF9DD2140445F5D9CEECB0C1AAAB53E9696D26ED73F71D997B4515359BF12867320A42E8772DBD3BC8FDFCC199F1239252EE14E8D1EB79B2AEB9FF4586D9FA3EA438A69921CBAB11797795E4D5467D5A43618E5900A116A936203142D6A50D8FCB8046A45CC17B4EE35E4CAE951A682AFCF5E225DE034A2AD7A73DE03AC5617D239AB58B794E1AFD309940B148B"
                    : "0094545FB41724ED8DB7F3B49DCC7BD3616617913CF95D3627030632FAEC4321F70A446CEE91CEE9881879E89DAB58EE7F65A34AF3A086C3454C2D636EC3E74856807F7A1B5C994198ACACB28AFAC07D0C66BAC504F3F8E42A624B1324D0775D8BE0685001C6CADAFC61CEA41A55A3B1F5C478BCCF48E7C527ADF6C1604AFFC51AA9C22E71AAA2AF6A457A887CC9A56F00467932485C2030440389310CDF7E5B03BBB2F85E9B634A108A6AEAEBC87C4B3FD1F981B857A361BB6EEF99D54FDBEE03B2990E656339A50DFCFB5DA677FF50B1217D0828B8775EA0B93C5FB0F784306BFBD3CE9CBD64CBF0173F2C96CE8EFA079E262B756C6DAFEF926387493A8C167B";
            env.equals(production);
            String altModulusHex = env.equals(production)
                    ? "00C43BDC3743C145346FE246416E980F5BC7BF83A576BAEA679FAC168E03740557A4DEAC46798CA9877EA86659BF4F7F0F66C59556D11B3E98F78DB3EA31C72C16ABB6B261BEA7E816133D3AEE4363348B863153B3E0377D27FC11368E1A1CD6C0BE0CEDE2EF3DC9F30AF16F15FFF3904DED7DBB7CFBBE1ED2AD155AC1F8FE0A6D284259A95C90D53216731EF3062AC573C3288632C23EDBD28AC78D60791CDCFA3DD2A5CB736EEFD6E559407190856EC9EAE6C42F635DFDF2DEF8D37EBD70A58F64DB889270DAEE2CC00A6996E05D458018A83EBA606CA20833042FE657F29E611F86F49A06BE9506DC141B6595A7523BE754326752C58D80E58DB6E4965CC08F"
                    : "8C837B6265429AB1CABE709AEB591CF62057FD56C894507CEF5DF77BFA84164F3FEF72A57B498BCCE59537C48FC7B279B85677AD94AE4A1D6D60C618760D5FC3E75B8B5DBCA677B2526DDCF9D1F2B0E3AEC5082F59EEC5D80A1FBF1C150FAB1ED4A12FACCC706B06B143ED968929A4F737153774635D012CDE3AA6904877BD7B48EA05AA36D4A19328B1EF0D29B07D8AD5F1DA64979A8A86189D599CFDDA47C90BB32C80CF1D6D825785BD89723DDD6F418E4BAB018826767F0DFA05DB6373154D2BC57DE1BD12FD5F97C08DDC0DB9BBF92B304BA8308761EAD09DE08408794DECEE051E1F928A0D3B9C8F37ADB30820DBB0086932B448BDAC2A1525AE49EAF1";
            boolean isProduction = env.equals(production);
            try {
                String exponentHex = "010001";
                // Both exponent spellings parse to the same value in base 16, since a leading zero
                // digit adds nothing.
                String altExponentHex = isProduction ? "010001" : "10001";
                // The switch only picks the modulus and exponent hex strings; the token is built
                // the same way for every case.
                switch (rid) {
                    case "A000000003":
                        break;
                    case "F000000001":
                        exponentHex = altExponentHex;
                        modulusHex = altModulusHex;
                        break;
                    case "F000000002":
                        modulusHex = "9AA21BCB5C69B766B6510FDDA531492F01C5907627264669E94C2FC54EB8CC50658B7241C2A51CE584B4D8A2005172AAFA2722B51AE1C300A5E5688AC987E601A060A98D8290A21B2E55166B6DB76AB6EF272356C6A7A87B6C5C8C33C0E663924F43DE51FC1405188F8E4383253905B7D94881D8C356B01B817594FDC5F8B3BE7D35039569055692864AB19D90105866A1BA5D1A93DEAC92BD1FB96DF40FEE7B32669B4EB3011BC1DD5B3DB9F732AE402B22EEBD305DA47B3A02710C9155423E281389CB4586A766804C28C6D434CCCE238133D7CEBE6B8635835F57F577F0A115A5CE08A52F0D19BE5575DA85426841A19103DC5955150E978A95CFC977BDDF";
                        exponentHex = "10001";
                        break;
                    default:
                        // Empty strings fail BigInteger parsing, so a rid reaching this case ends
                        // with a null key.
                        exponentHex = "";
                        modulusHex = "";
                        break;
                }
                PublicKey rsaPublicKey;
                try {
                    BigInteger modulus = new BigInteger(modulusHex, 16);
                    BigInteger exponent = new BigInteger(exponentHex, 16);
                    RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, exponent);
                    rsaPublicKey = KeyFactory.getInstance("RSA").generatePublic(rsaPublicKeySpec);
                } catch (Exception e) {
                    rsaPublicKey = null;
                }
                // On this branch any exception reaches the outer catch, which throws
                // SDKRuntimeException as the EC branch does. A modulus or exponent that does not
                // parse gives a null key, and the encrypt step then fails the same way.
                byte[] bytes = DeviceInfoCollector.cachedJson.toString().getBytes();
                // The 32 random bytes are the content key for A128CBC-HS256: it is wrapped whole
                // with RSA and then split in two halves.
                SecureRandom secureRandom = new SecureRandom();
                byte[] bArr = new byte[32];
                secureRandom.nextBytes(bArr);
                // The first half is the HMAC key and the second half is the AES key.
                byte[] copyOfRange = Arrays.copyOfRange(bArr, 0, 16);
                byte[] copyOfRange2 = Arrays.copyOfRange(bArr, 16, 32);
                byte[] bArr2 = new byte[16];
                // A fresh 16-byte IV, which also forms the third segment of the token.
                secureRandom.nextBytes(bArr2);
                String encodeToString = Base64.encodeToString(bArr2, 11);
                byte[] doFinal;
                try {
                    // RSA-OAEP with SHA-256 wraps the full 32-byte content key; init mode 1 is
                    // Cipher.ENCRYPT_MODE.
                    Cipher instance = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
                    instance.init(1, rsaPublicKey);
                    doFinal = instance.doFinal(bArr);
                } catch (Exception e) {
                    // Any wrap failure, including a null key, is rethrown as
                    // NoSuchPaddingException, and the outer catch converts that into
                    // SDKRuntimeException.
                    throw new NoSuchPaddingException();
                }
                // AES-128-CBC under the second key half and the random IV; mode 1 again means
                // encrypt.
                Cipher instance2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
                instance2.init(1, new SecretKeySpec(copyOfRange2, "AES"), new IvParameterSpec(bArr2));
                // The cipher applies the PKCS5 padding itself.
                byte[] doFinal2 = instance2.doFinal(bytes);
                String str11 = Base64.encodeToString(HexCodec.decode(HexCodec.encode(doFinal2)), 11);
                // The protected header JSON is fixed, and its base64url form serves both as the
                // first segment and as the authenticated data for the tag.
                String encodedHeader = Base64.encodeToString("{\"alg\":\"RSA-OAEP-256\",\"kid\":\"UUIDkeyidentifierforDS\",\"enc\":\"A128CBC-HS256\"}".getBytes(), 11);
                String str4;
                try {
                    str4 = HexCodec.encode(encodedHeader.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    str4 = null;
                }
                // AAD length in bits as a 64-bit big-endian hex value
                String hexString = Integer.toHexString((str4.length() / 2) * 8);
                String substring = ("0000000000000000" + hexString).substring(hexString.length());
                // The MAC covers header bytes, then IV, then ciphertext, then the 64-bit length
                // field, in that order; changing the order changes the tag.
                byte[] macInput = HexCodec.decode(str4 + HexCodec.encode(bArr2) + HexCodec.encode(doFinal2) + substring);
                Mac instance3 = Mac.getInstance("HmacSHA256");
                instance3.init(new SecretKeySpec(copyOfRange, "HmacSHA256"));
                // HMAC-SHA256 gives 32 bytes, of which only the first 16 are kept as the tag
                // segment.
                String tag = Base64.encodeToString(Arrays.copyOfRange(instance3.doFinal(macInput), 0, 16), 11);
                // JWE compact serialization: header.encryptedKey.iv.cipherText.tag
                encryptedData = encodedHeader + "." + Base64.encodeToString(doFinal, 11) + "." + encodeToString + "." + str11 + "." + tag;
            } catch (Exception e) {
                throw new SDKRuntimeException(new RuntimeException("Runtime exception"));
            }
            // Reached only when no exception occurred, so a failed build never leaves the empty
            // initial value in this final field.
            this.encryptedSdkData = encryptedData;
        }
        // Assigned last, so it is set only when one of the two branches succeeded.
        this.sdkTransId = UUID.randomUUID().toString();
    }

    /**
     * Derives a 256-bit key, the size A128CBC-HS256 direct encryption needs, from the raw ECDH
     * secret via Concat KDF with SHA-256. The algorithm id and first party info are empty, the
     * second party info is the base64url of str (the rid when called by encryptJwe), and 256 is
     * the public supplementary info.
     */
    public static SecretKey deriveKey2(ECPublicKey eCPublicKey, ECPrivateKey eCPrivateKey, String str) throws JOSEException {
        return new ConcatKDF("SHA-256").deriveKey(ECDH.deriveSharedSecret(eCPublicKey, eCPrivateKey, new BouncyCastleProvider()), 256, ConcatKDF.encodeStringData(null), ConcatKDF.encodeDataWithLength((byte[]) null), ConcatKDF.encodeDataWithLength(Base64URL.encode(str)), ConcatKDF.encodeIntData(256), ConcatKDF.encodeNoData());
    }

    /**
     * Computes the challenge shared secret: it rebuilds the ACS public key from its base64url x
     * and y, runs ECDH with the given private key, and feeds a fixed ASCII label plus the raw
     * secret into ConcatKdfDigest. The hex of its third field is returned. Any failure, such as
     * bad coordinates, becomes InvalidValueException.
     */
    public static String deriveSharedSecret(ECPrivateKey eCPrivateKey, String str, String str2) {
        try {
            new BouncyCastleProvider();
            EcJwkKeyBuilder ecJwkKeyBuilder = new EcJwkKeyBuilder(0);
            ecJwkKeyBuilder.withCoordinates(str, str2);
            byte[] bArr = "3DS_LOA_SDK_ASLI_020100_00157".getBytes();
            ConcatKdfDigest cryptoHolder = new ConcatKdfDigest();
            cryptoHolder.first = bArr;
            KeyAgreement instance = KeyAgreement.getInstance("ECDH", new BouncyCastleProvider());
            instance.init(eCPrivateKey);
            instance.doPhase((ECPublicKey) ecJwkKeyBuilder.publicKey, true);
            cryptoHolder.second = instance.generateSecret();
            // computeDigest must run after first and second are set, since its output in third is
            // read from those two inputs.
            cryptoHolder.computeDigest();
            return HexCodec.encode((byte[]) cryptoHolder.third);
        } catch (Exception e) {
            throw new InvalidValueException(new RuntimeException("Invalid arguments"));
        }
    }

    /**
     * Returns true only when all field checks pass and the JWS signature verifies against the root
     * certificate set below; any exception, including a token with fewer than three dot-separated
     * parts, yields false.
     */
    public final boolean verifyAres(ChallengeParameters challengeParameters) {
        try {
            // Both transaction ids must be exactly 36 characters, the length of a hyphenated UUID
            // string; the ACS reference number may be at most 36; the signed content must be
            // non-empty.
            if (challengeParameters.get3DSServerTransactionID() == null || challengeParameters.get3DSServerTransactionID().length() != 36 || challengeParameters.getAcsRefNumber() == null || challengeParameters.getAcsRefNumber().length() > 36 || challengeParameters.getAcsTransactionID() == null || challengeParameters.getAcsTransactionID().length() != 36 || challengeParameters.getAcsSignedContent() == null || challengeParameters.getAcsSignedContent().length() == 0) {
                return false;
            }
            String acsSignedContent = challengeParameters.getAcsSignedContent();
            if (acsSignedContent == null || acsSignedContent.equals("")) {
                return false;
            }
            String[] split = acsSignedContent.split("\\.");
            // The signature segment must be unpadded base64url with no spaces or newlines, or the
            // check stops before any decoding.
            if (split[2].endsWith("=") || split[2].contains(" ") || split[2].contains("\n")) {
                return false;
            }
            // acsPayload is set before the signature check, so it can hold a payload whose
            // signature later fails; doChallenge only reads it when this method returns true.
            this.acsPayload = new String(Base64.decode(split[1], 11));
            JwsVerifier jwsVerifier = new JwsVerifier(26);
            jwsVerifier.header = split[0];
            jwsVerifier.payload = split[1];
            jwsVerifier.signature = split[2];
            // The root certificate is set through a static method before verifySignature, so
            // verification depends on this shared setting.
            JwsVerifier.setRootCertificate("MIIF3jCCA8agAwIBAgIJAJMvvesjmDyhMA0GCSqGSIb3DQEBCwUAMHwxCzAJBgNVBAYTAk5MMSkwJwYDVQQKDCBVTCBUcmFuc2FjdGlvbiBTZWN1cml0eSBkaXZpc2lvbjEgMB4GA1UECwwXVUwgVFMgM0QtU2VjdXJlIFJPT1QgQ0ExIDAeBgNVBAMMF1VMIFRTIDNELVNlY3VyZSBST09UIENBMB4XDTE2MTIyMDEzNTAwNVoXDTM2MTIxNTEzNTAwNVowfDELMAkGA1UEBhMCTkwxKTAnBgNVBAoMIFVMIFRyYW5zYWN0aW9uIFNlY3VyaXR5IGRpdmlzaW9uMSAwHgYDVQQLDBdVTCBUUyAzRC1TZWN1cmUgUk9PVCBDQTEgMB4GA1UEAwwXVUwgVFMgM0QtU2VjdXJlIFJPT1QgQ0EwggIiMA0GCSqGSIb3DQEBAQUAA4ICDwAwggIKAoICAQDEfY2xuLNjM8/3xrG6zd7FbuXHfCFieBERRuGQSLYMmES5khgjZteN59NeoDbIu3XNFCm4TR2TTpTdjmSFU8eD1E3+CXW9M6QczCoTu5OZh+h6yOYTMEkt+wDf3C0hZe/7jjy2PodiHHfue0SSZIJQ5Vm4sUkmEDbDbcSdRlFmxUe2ayX3tlYyxzmehZSGQ8jmVhnW0XWg36mQJNsvX2nLnBB58EE2GtGdX9bnKdXNfZTAPSrdSOnXMP97Gh+Rp1ud3YAncKO4ROziNSWjzDoa0OfwnaJWsx2I6dbWBPS5QHQZtn/w0iHaypXoTMeZUjIVSrKHx0ZAHr3v6pUH6oy+Q9B939ElOflOraFydalPk33i+txB6BzyLwlsDGZaeIm4Jblrqlx0QyzQZ/T0bafbflmFzodl6ZvAgSD4OnPo5AQ7Dl4E9XiIa85l0jlb71s+Xy/9pNBvspd3KHTt0b/J5j7szRkObtnikrFsEu55HcR9hz5fEofovcbkLBLvNCLcZrzmiDJhL6Wsrpo07UmY/9T/DBmjNOTiDKk3cy/N9sPjWeoauyCffsn6yLnNLZ4hsD+H7vCpoPMxyFxJaNOawv08ZF+17rqCcuRpfPU6UWLNCmCA1fSMYbctO28StS2o6acWF3nYdqgnVZCg0/H2M3b5TOeVmAuCQWDVAcoxgQIDAQABo2MwYTAdBgNVHQ4EFgQUmHZrhouCbMBgM5sAiDHv0vAbe/IwHwYDVR0jBBgwFoAUmHZrhouCbMBgM5sAiDHv0vAbe/IwDwYDVR0TAQH/BAUwAwEB/zAOBgNVHQ8BAf8EBAMCAYYwDQYJKoZIhvcNAQELBQADggIBAKRs5Voebxu4yzTMIc2nbwsoxe0ZdAiRU44An3j4gzwuqCic80K4YloiDOIAfRWG7HbF1bG37oSfQBhR0X2zvH/R8BVlSfaqovr78rGOyejNAstfGpmIaYT0zuE2jvjeR+YKmFCornhBojmALzYNQBbFpLUC45He8z5gB2jsnv7l0HRsXJGN11aUQvJgwjQTbc4FbAnWIWvAKcUtyeWiCBvFw/FTx23ZWMUW8jMrjdyiRan7dXc6n5vD/DV3tuM5rMWEA5x07D97DV/wvs/M8I8DL6mI2tEPfwVf/QIW4UONpnlAh6i9DevB+sKrqrilXE91pPOCmBXYXBxbAPW8M3Gh7k2VVW/jL4kqoB4HfH0IDHqIVeSXirSHxovK/fGIqjEuedLWzMMKTcEcYi7LVSqFvFYV/khimumAl8SFVpHQsQ7LvsKim1CsupkO+fUb44dkaUum6QC/iInk78KRgGV8XZA25yw4w/FJaWek0jnuCJk7V+77N6PGK0FxmSdrHRNzNSoTkma4PtZITnGNTGqXeTV0Hvr8ClbQfBWpqaZtKB8dTkhRCTUPasYZZLFtj2Y2WcXshMBAhEnBiCsoaIGz1xxcyFH4IoiC2GKbfi5pjXrHfRrtPIr1B4/uWMHxIttEFK3qK/3Vc1bjdX6H4IUWNV62P52kwdsMXNoQ55jw");
            return jwsVerifier.verifySignature();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Clears the per-transaction fields, the static UI customization shared with
     * ChallengeUIActivity and the private key, so a later challenge on this object has no key to
     * agree with.
     */
    @Override
    public final void close() {
        this.sdkTransId = "";
        this.threeDsServerTransId = "";
        this.acsTransactionId = "";
        this.acsPayload = "";
        this.sharedSecret = "";
        this.acsUrl = "";
        ChallengeUIActivity.uiCustomization = null;
        this.ephemeralPrivateKey = null;
    }

    /**
     * Derives a direct content key from sdkPublicKey and the ephemeral private key, then encrypts
     * str as JWE with alg "dir" and A128CBC-HS256. The eCPublicKey argument is only placed in the
     * header as epk, so the recipient can run the same ECDH.
     */
    public final String encryptJwe(String str, ECPublicKey eCPublicKey) throws JOSEException, ParseException {
        SecretKey deriveKey2 = deriveKey2(this.sdkPublicKey, this.ephemeralPrivateKey, this.rid);
        JWK build = new ECKey.Builder(Curve.P_256, eCPublicKey).build();
        // The JWK is turned into JSON and parsed back so that the header carries a public-only
        // ECKey.
        JWEHeader build2 = new JWEHeader.Builder(JWEAlgorithm.DIR, EncryptionMethod.A128CBC_HS256).ephemeralPublicKey(ECKey.parse(build.toJSONString())).build();
        JWEObject jWEObject = new JWEObject(build2, new Payload(str));
        // DirectEncrypter needs a key whose length matches the encryption method; deriveKey2
        // always returns 256 bits, which is what A128CBC-HS256 needs.
        jWEObject.encrypt(new DirectEncrypter(deriveKey2));
        return jWEObject.serialize();
    }

    /**
     * Reports each failure through the static status receiver instead of throwing: 10 when
     * verifyAres fails, 11 when payload parsing or key derivation throws, and 9 when the activity
     * cannot be started.
     */
    @Override
    public final void doChallenge(Activity activity, ChallengeParameters challengeParameters, ChallengeStatusReceiver challengeStatusReceiver, int i) {
        // Stored first so that every error path below, and the challenge activity itself, use the
        // same receiver.
        ChallengeUIActivity.challengeStatusReceiver = challengeStatusReceiver;
        // Timeouts under 5 are raised to 5, so a caller passing 3 gets 5.
        if (i < 5) {
            i = 5;
        }
        try {
            // Cleared so that only a payload decoded during this call's verification gets parsed.
            this.acsPayload = "";
            if (verifyAres(challengeParameters)) {
                JSONObject jSONObject = new JSONObject(this.acsPayload);
                // The ACS ephemeral key is read from the acsEphemPubKey member as a second JSON
                // object holding x and y.
                JSONObject jSONObject2 = new JSONObject(jSONObject.getString("acsEphemPubKey"));
                this.acsUrl = jSONObject.getString("acsURL");
                this.threeDsServerTransId = challengeParameters.get3DSServerTransactionID();
                this.acsTransactionId = challengeParameters.getAcsTransactionID();
                this.sharedSecret = "";
                // The shared secret must exist before the intent is built, since it travels as the
                // "dh" extra.
                this.sharedSecret = deriveSharedSecret(this.ephemeralPrivateKey, jSONObject2.getString("x"), jSONObject2.getString("y"));
                try {
                    Intent intent = new Intent(activity, ChallengeUIActivity.class);
                    intent.putExtra("dh", this.sharedSecret);
                    intent.putExtra("acsURL", this.acsUrl);
                    intent.putExtra("sdkTransID", this.sdkTransId);
                    intent.putExtra("_3dsTransID", this.threeDsServerTransId);
                    intent.putExtra("acsTransID", this.acsTransactionId);
                    intent.putExtra("messageVersion", this.messageVersion);
                    intent.putExtra("timeOut", i);
                    // The requestor app URL extra is added only when the parameters supply one.
                    if (challengeParameters.getThreeDSRequestorAppURL() != null) {
                        intent.putExtra("threeDSRequestorAppURL", challengeParameters.getThreeDSRequestorAppURL());
                    }
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ChallengeUIActivity.challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(9));
                }
            } else {
                ChallengeUIActivity.challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(10));
            }
        } catch (Exception e2) {
            ChallengeUIActivity.challengeStatusReceiver.runtimeError(new RuntimeErrorInfo(11));
        }
    }

    /**
     * Builds a fresh parameters object from values fixed by the constructor, so it should be
     * called after construction and before close empties sdkTransId.
     */
    @Override
    public final AuthenticationRequestParameters getAuthenticationRequestParameters() {
        String sdkTransactionId = this.sdkTransId;
        String sdkAppId = Xecure3dAppIdHelper.sdkAppId;
        ThreeDsParameters threeDsParameters = new ThreeDsParameters();
        // ThreeDsParameters answers getDeviceData from acsTransactionId, getSDKTransactionID from acsRefNumber,
        // getSDKAppID from acsSignedContent and getSDKEphemeralPublicKey from serverTransactionId.
        threeDsParameters.acsTransactionId = this.encryptedSdkData;
        threeDsParameters.acsRefNumber = sdkTransactionId;
        threeDsParameters.acsSignedContent = sdkAppId;
        threeDsParameters.serverTransactionId = this.ephemeralPublicKeyJson;
        threeDsParameters.messageVersion = this.messageVersion;
        return threeDsParameters;
    }

    /**
     * The dialog is created non-cancelable and returned unshown; the caller decides when to show
     * and dismiss it.
     */
    @Override
    public final ProgressDialog getProgressView(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
