/*
 * Supplies an elliptic curve over a prime field, and its domain parameters, to BouncyCastle's
 * parameter holder.
 */
package com;

import java.math.BigInteger;

import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;

public final class GostCurveParametersHolder extends X9ECParametersHolder {
    @Override // org.bouncycastle.asn1.x9.X9ECParametersHolder
    public final ECCurve a() {
        // Four big integers come from ECGOST3410NamedCurves.a. The first is passed as the field
        // prime and the second, a2, as the curve order. The two inline calls supply the a and b
        // coefficients, and the cofactor is one.
        BigInteger a = ECGOST3410NamedCurves.a("");
        BigInteger a2 = ECGOST3410NamedCurves.a("");
        return new ECCurve.Fp(a, ECGOST3410NamedCurves.a(""), ECGOST3410NamedCurves.a(""), a2, ECConstants.ONE, true);
    }

    @Override // org.bouncycastle.asn1.x9.X9ECParametersHolder
    public final X9ECParameters b() {
        // The parameters reuse the holder's curve, read order and cofactor back from it, and pass
        // a null seed.
        ECCurve curve = getCurve();
        X9ECPoint point = ECGOST3410NamedCurves.b(curve, ECConstants.ONE, ECGOST3410NamedCurves.a(""));
        return new X9ECParameters(curve, point, curve.getOrder(), curve.getCofactor(), null);
    }
}
