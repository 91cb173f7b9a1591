package com;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.jwk.Curve;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.util.Base64URL;

/**
 * The 3-D Secure SDK's EC public key built from a JWK's coordinates (kind 0, written from
 * SdkTransactionImpl's calls over nimbus-jose-jwt).
 */
public final class EcJwkKeyBuilder {
    public final int kind;
    public Object publicKey;

    public EcJwkKeyBuilder(int kind) {
        this.kind = kind;
    }

    // x and y are the base64url coordinates of a P-256 point; a point off the curve throws.
    public final void withCoordinates(String x, String y) throws JOSEException {
        this.publicKey = new ECKey.Builder(Curve.P_256, new Base64URL(x), new Base64URL(y)).build().toECPublicKey();
    }
}
