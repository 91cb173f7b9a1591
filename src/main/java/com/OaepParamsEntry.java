/*
 * Builds DER-encoded RSAES-OAEP parameters for one hash algorithm and records them, together with
 * an alias, in a map keyed by that hash's OID. The same hash is used as the digest and inside
 * MGF1, the label source is the default, and any encoding failure is rethrown unchecked.
 */
package com;

import java.util.HashMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.RSAESOAEPparams;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class OaepParamsEntry {
    public String alias;
    public byte[] encodedParams;

    public static void registerOaepParams(HashMap params, String alias, ASN1ObjectIdentifier oid) {
        try {
            AlgorithmIdentifier hashAlgorithm = new AlgorithmIdentifier(oid, DERNull.INSTANCE);
            RSAESOAEPparams oaepParams = new RSAESOAEPparams(hashAlgorithm, new AlgorithmIdentifier(PKCSObjectIdentifiers.id_mgf1, hashAlgorithm), RSAESOAEPparams.DEFAULT_P_SOURCE_ALGORITHM);
            byte[] encoded = oaepParams.getEncoded("DER");
            OaepParamsEntry entry = new OaepParamsEntry();
            entry.alias = alias;
            entry.encodedParams = encoded;
            // Registering the same OID twice replaces the earlier entry.
            params.put(oid, entry);
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
}
