package com;

import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.factories.DefaultJWSVerifierFactory;
import com.nimbusds.jose.util.Base64;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.X509CertChainUtils;
import com.nimbusds.jose.util.X509CertUtils;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * Checks the ACS's signed content of a 3-D Secure ARes (kind 26, written from
 * SdkTransactionImpl.verifyAres over nimbus-jose-jwt): the JWS header's x5c chain must lead to the
 * directory server's root certificate, and the signature must verify with the chain's first key.
 */
public final class JwsVerifier {
    public static X509Certificate rootCertificate;
    public final int kind;
    public String header;
    public String payload;
    public String signature;

    public JwsVerifier(int kind) {
        this.kind = kind;
    }

    // The root is given as base64 DER.
    public static void setRootCertificate(String base64Der) {
        rootCertificate = X509CertUtils.parse(new Base64(base64Der).decode());
    }

    public final boolean verifySignature() throws Exception {
        JWSObject jwsObject = new JWSObject(new Base64URL(this.header), new Base64URL(this.payload), new Base64URL(this.signature));
        List<Base64> chain = jwsObject.getHeader().getX509CertChain();
        if (rootCertificate == null || chain == null || chain.isEmpty()) {
            return false;
        }
        List<X509Certificate> certificates = X509CertChainUtils.parse(chain);
        // Each certificate is signed by the next one, the last by the root; a failure throws.
        for (int i = 0; i < certificates.size(); i++) {
            X509Certificate issuer = i + 1 < certificates.size() ? certificates.get(i + 1) : rootCertificate;
            certificates.get(i).verify(issuer.getPublicKey());
        }
        return jwsObject.verify(new DefaultJWSVerifierFactory().createJWSVerifier(jwsObject.getHeader(), certificates.get(0).getPublicKey()));
    }
}
