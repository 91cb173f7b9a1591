/*
 * Derives PKCS#12 password-based cipher and MAC keys with Bouncy Castle, and maps PBKDF2 PRF
 * identifiers to digests. Tables filled once at class load drive the cipher branch: keySizes gives
 * the key length in bits for each supported PBE OID, and the two sets choose the no-IV RC4 path
 * and the DES parity step. Both derivation methods turn the password into bytes with
 * PKCS12PasswordToBytes and take the salt and iteration count from the PKCS12PBEParams.
 */
package com;

import java.util.HashMap;
import java.util.HashSet;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCS12PBEParams;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.PKCS12ParametersGenerator;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.DESParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.util.Integers;

public abstract class Pkcs12Util {
    /**
     * Key length in bits for each PBE OID. An OID missing from this map returns null, and unboxing
     * that null in generateCipherParameters throws NullPointerException.
     */
    public static final HashMap keySizes;
    public static final HashSet rc4Oids;
    public static final HashSet desOids = new HashSet();

    static {
        HashMap hashMap = new HashMap();
        keySizes = hashMap;
        HashSet hashSet = new HashSet();
        rc4Oids = hashSet;
        hashMap.put(PKCSObjectIdentifiers.pbeWithSHAAnd128BitRC4, Integers.valueOf(128));
        hashMap.put(PKCSObjectIdentifiers.pbeWithSHAAnd40BitRC4, Integers.valueOf(40));
        hashMap.put(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC, Integers.valueOf(192));
        hashMap.put(PKCSObjectIdentifiers.pbeWithSHAAnd2_KeyTripleDES_CBC, Integers.valueOf(128));
        hashMap.put(PKCSObjectIdentifiers.pbeWithSHAAnd128BitRC2_CBC, Integers.valueOf(128));
        hashMap.put(PKCSObjectIdentifiers.pbeWithSHAAnd40BitRC2_CBC, Integers.valueOf(40));
        hashSet.add(PKCSObjectIdentifiers.pbeWithSHAAnd128BitRC4);
        hashSet.add(PKCSObjectIdentifiers.pbeWithSHAAnd40BitRC4);
        HashSet hashSet2 = desOids;
        hashSet2.add(PKCSObjectIdentifiers.pbeWithSHAAnd2_KeyTripleDES_CBC);
        hashSet2.add(PKCSObjectIdentifiers.pbeWithSHAAnd3_KeyTripleDES_CBC);
    }

    /**
     * ivLength is given in bytes and is passed to the generator in bits. For 3-key triple DES with
     * an 8-byte IV, the call asks for 192 key bits and 64 IV bits and returns a ParametersWithIV.
     */
    public static CipherParameters generateCipherParameters(ASN1ObjectIdentifier oid, ExtendedDigest digest, int ivLength, PKCS12PBEParams params, char[] password) {
        PKCS12ParametersGenerator generator = new PKCS12ParametersGenerator(digest);
        generator.init(PBEParametersGenerator.PKCS12PasswordToBytes(password), params.getIV(), params.getIterations().intValue());
        // stream ciphers take no IV
        if (rc4Oids.contains(oid)) {
            return generator.generateDerivedParameters(((Integer) keySizes.get(oid)).intValue());
        }
        CipherParameters derivedParameters = generator.generateDerivedParameters(((Integer) keySizes.get(oid)).intValue(), ivLength * 8);
        if (desOids.contains(oid)) {
            // Sets the low bit of each key byte so every byte has odd parity, as DES keys require.
            // The cast holds because the two-length derivation wraps a KeyParameter in
            // ParametersWithIV.
            DESParameters.setOddParity(((KeyParameter) ((ParametersWithIV) derivedParameters).getParameters()).getKey());
        }
        return derivedParameters;
    }

    public static PbeMacCalculator createMacCalculator(ASN1ObjectIdentifier oid, ExtendedDigest digest, PKCS12PBEParams params, char[] password) {
        PKCS12ParametersGenerator generator = new PKCS12ParametersGenerator(digest);
        generator.init(PBEParametersGenerator.PKCS12PasswordToBytes(password), params.getIV(), params.getIterations().intValue());
        // The MAC key is as long as the digest output, for example 20 bytes (160 bits) with SHA-1.
        // The generator has finished with the digest before HMac is initialised on the same
        // instance.
        KeyParameter keyParameter = (KeyParameter) generator.generateDerivedMacParameters(digest.getDigestSize() * 8);
        HMac mac = new HMac(digest);
        mac.init(keyParameter);
        return new PbeMacCalculator(oid, params, mac, password);
    }

    /**
     * Only the HMAC-SHA256 and HMAC-SHA512 PRF identifiers are recognised; any other OID ends in
     * IllegalArgumentException.
     */
    public static Digest createPrfDigest(ASN1ObjectIdentifier oid) {
        if (PKCSObjectIdentifiers.id_hmacWithSHA256.equals(oid)) {
            return new SHA256Digest();
        }
        if (PKCSObjectIdentifiers.id_hmacWithSHA512.equals(oid)) {
            return new SHA512Digest();
        }
        throw new IllegalArgumentException(KoinScopeResolver.concat(oid, "unknown prf id "));
    }
}
