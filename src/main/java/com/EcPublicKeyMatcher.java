/*
 * Decides whether a public key is an elliptic-curve key on one configured named curve that may
 * also be used under the given key-usage flags and algorithm constraints. isKeyAllowed screens the
 * key type first, then reads the curve identifier from the key's DER encoding, and only then
 * checks usage and constraints.
 */
package com;

import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.jsse.java.security.BCAlgorithmConstraints;

public final class EcPublicKeyMatcher implements KeyAlgorithmChecker {
    public final ASN1ObjectIdentifier curveOid;

    public EcPublicKeyMatcher(ASN1ObjectIdentifier curveOid) {
        this.curveOid = curveOid;
    }

    @Override
    public final boolean isKeyAllowed(PublicKey publicKey, boolean[] keyUsage, BCAlgorithmConstraints constraints) {
        // This local shadows the field, so the configured curve is reached only as this.curveOid.
        ASN1ObjectIdentifier curveOid;
        // Rejects only when both tests fail: a key reporting algorithm "EC" or implementing
        // ECPublicKey goes on.
        if (!"EC".equalsIgnoreCase(KeyUtil.getKeyAlgorithm(publicKey)) && !ECPublicKey.class.isInstance(publicKey)) {
            return false;
        }
        try {
            AlgorithmIdentifier algorithm = SubjectPublicKeyInfo.getInstance(publicKey.getEncoded()).getAlgorithm();
            curveOid = null;
            if (X9ObjectIdentifiers.id_ecPublicKey.equals(algorithm.getAlgorithm())) {
                ASN1Encodable parameters = algorithm.getParameters();
                if (parameters != null) {
                    ASN1Primitive primitive = parameters.toASN1Primitive();
                    if (primitive instanceof ASN1ObjectIdentifier) {
                        curveOid = (ASN1ObjectIdentifier) primitive;
                    }
                }
            }
        } catch (Exception unused) {
            // A parse failure leaves the curve null, which the equals below never matches.
            curveOid = null;
        }
        return this.curveOid.equals(curveOid) && KeyUsageUtil.hasKeyUsage(keyUsage, 0) && constraints.permits(KeyUtil.CRYPTO_PRIMITIVES, publicKey);
    }
}
