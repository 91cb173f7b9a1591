/*
 * Static lookup table from EAC terminal authentication object identifiers to JCA algorithm names.
 * It is filled once at class load with RSA PKCS#1 v1.5, RSA-PSS and ECDSA variants. It also
 * declares an abstract hook that subclasses implement to build a Signature from such a name.
 */
package com;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.util.Hashtable;

import org.bouncycastle.asn1.eac.EACObjectIdentifiers;

/**
 * Maps EAC terminal authentication OIDs to JCA signature algorithm names.
 */
public abstract class EacSignatureAlgorithms {

    /**
     * Public and mutable. Looking up an OID not listed below returns null, and a null key throws
     * NullPointerException.
     */
    public static final Hashtable signatureAlgorithms = new Hashtable();

    static {
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_RSA_v1_5_SHA_1, "SHA1withRSA");
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_RSA_v1_5_SHA_256, "SHA256withRSA");

        // PSS entries use the hash-with-RSA-and-MGF1 naming form.
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_RSA_PSS_SHA_1, "SHA1withRSAandMGF1");
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_RSA_PSS_SHA_256, "SHA256withRSAandMGF1");

        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_RSA_v1_5_SHA_512, "SHA512withRSA");
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_RSA_PSS_SHA_512, "SHA512withRSAandMGF1");

        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_ECDSA_SHA_1, "SHA1withECDSA");
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_ECDSA_SHA_224, "SHA224withECDSA");
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_ECDSA_SHA_256, "SHA256withECDSA");
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_ECDSA_SHA_384, "SHA384withECDSA");
        signatureAlgorithms.put(EACObjectIdentifiers.id_TA_ECDSA_SHA_512, "SHA512withECDSA");
    }

    /**
     * Declared to throw NoSuchAlgorithmException or NoSuchProviderException, so callers must
     * handle a name or provider that the implementation cannot supply.
     */
    public abstract Signature createSignature(String algorithmName)
            throws NoSuchAlgorithmException, NoSuchProviderException;
}
