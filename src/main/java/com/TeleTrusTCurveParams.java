/*
 * Supplies one named prime-field elliptic curve for a TeleTrusT curve table entry. a() builds an
 * Fp curve from hex-parsed modulus, coefficients and order with cofactor 1. b() takes the curve
 * from the holder, decodes the encoded base point against it, and bundles curve, point, order and
 * cofactor into X9ECParameters.
 */
package com;

import java.math.BigInteger;

import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECCurve;

public final class TeleTrusTCurveParams extends X9ECParametersHolder {
    @Override // org.bouncycastle.asn1.x9.X9ECParametersHolder
    public final ECCurve a() {
        // Parsed before the curve is built and passed as its fourth argument, the order.
        BigInteger order = TeleTrusTNamedCurves.a("AADD9DB8DBE9C48B3FD4E6AE33C9FC07CB308DB3B3C9D20ED6639CCA70330870553E5C414CA92619418661197FAC10471DB1D381085DDADDB58796829CA90069");
        // Arguments are modulus, coefficient a, coefficient b, order and a cofactor of 1, so the
        // order is the full group size.
        return new ECCurve.Fp(TeleTrusTNamedCurves.a("AADD9DB8DBE9C48B3FD4E6AE33C9FC07CB308DB3B3C9D20ED6639CCA703308717D4D9B009BC66842AECDA12AE6A380E62881FF2F2D82C68528AA6056583A48F3"), TeleTrusTNamedCurves.a("7830A3318B603B89E2327145AC234CC594CBDD8D3DF91610A83441CAEA9863BC2DED5D5AA8253AA10A2EF1C98B9AC8B57F1117A72BF2C7B9E7C1AC4D77FC94CA"), TeleTrusTNamedCurves.a("3DF91610A83441CAEA9863BC2DED5D5AA8253AA10A2EF1C98B9AC8B57F1117A72BF2C7B9E7C1AC4D77FC94CADC083E67984050B75EBAE5DD2809BD638016F723"), order, BigInteger.valueOf(1L), true);
    }

    @Override // org.bouncycastle.asn1.x9.X9ECParametersHolder
    public final X9ECParameters b() {
        // Uses the holder's curve instead of calling a() again, so the base point is decoded on
        // the same curve that is returned.
        ECCurve curve = getCurve();
        X9ECPoint basePoint = TeleTrusTNamedCurves.b(curve, "0481AEE4BDD82ED9645A21322E9C4C6A9385ED9F70B5D916C1B43B62EEF4D0098EFF3B1F78E2D0D48D50D1687B93B97D5F7C6D5047406A5E688B352209BCB9F8227DDE385D566332ECC0EABFA9CF7822FDF209F70024A57B1AA000C55B881F8111B2DCDE494A5F485E5BCA4BD88A2763AED1CA2B2FA8F0540678CD1E0F3AD80892");
        // Order and cofactor are read back from the curve, and no seed is attached.
        return new X9ECParameters(curve, basePoint, curve.getOrder(), curve.getCofactor(), null);
    }
}
