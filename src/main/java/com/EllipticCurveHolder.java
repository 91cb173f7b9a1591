/*
 * Supplies parameters for one fixed prime-field elliptic curve through Bouncy Castle's
 * X9ECParametersHolder. a() builds the curve from constant strings, and b() combines the curve
 * returned by the holder's getCurve() with a base point taken from an encoded point string.
 */
package com;

import java.math.BigInteger;

import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECCurve;

public final class EllipticCurveHolder extends X9ECParametersHolder {
    @Override // org.bouncycastle.asn1.x9.X9ECParametersHolder
    public final ECCurve a() {
        // The value from this string becomes the curve's order, with ONE as its cofactor.
        BigInteger fromHex = TeleTrusTNamedCurves.a("AADD9DB8DBE9C48B3FD4E6AE33C9FC07CB308DB3B3C9D20ED6639CCA70330870553E5C414CA92619418661197FAC10471DB1D381085DDADDB58796829CA90069");
        BigInteger ONE = BigInteger.valueOf(1L);
        // Arguments follow ECCurve.Fp's order: field prime, coefficient a, coefficient b, order,
        // cofactor; the final true marks the curve as internal.
        return new ECCurve.Fp(TeleTrusTNamedCurves.a("AADD9DB8DBE9C48B3FD4E6AE33C9FC07CB308DB3B3C9D20ED6639CCA703308717D4D9B009BC66842AECDA12AE6A380E62881FF2F2D82C68528AA6056583A48F3"), TeleTrusTNamedCurves.a("AADD9DB8DBE9C48B3FD4E6AE33C9FC07CB308DB3B3C9D20ED6639CCA703308717D4D9B009BC66842AECDA12AE6A380E62881FF2F2D82C68528AA6056583A48F0"), TeleTrusTNamedCurves.a("7CBBBCF9441CFAB76E1890E46884EAE321F70C0BCB4981527897504BEC3E36A62BCDFA2304976540F6450085F2DAE145C22553B465763689180EA2571867423E"), fromHex, ONE, true);
    }

    @Override // org.bouncycastle.asn1.x9.X9ECParametersHolder
    public final X9ECParameters b() {
        ECCurve curve = getCurve();
        // The base point is built from this curve and the encoded string, so it belongs to the
        // same curve instance.
        X9ECPoint basePoint = TeleTrusTNamedCurves.b(curve, "04640ECE5C12788717B9C1BA06CBC2A6FEBA85842458C56DDE9DB1758D39C0313D82BA51735CDB3EA499AA77A7D6943A64F7A3F25FE26F06B51BAA2696FA9035DA5B534BD595F5AF0FA2C892376C84ACE1BB4E3019B71634C01131159CAE03CEE9D9932184BEEF216BD71DF2DADF86A627306ECFF96DBB8BACE198B61E00F8B332");
        // Order and cofactor are read back from the curve, so they match the values given in a();
        // the seed argument is null.
        return new X9ECParameters(curve, basePoint, curve.getOrder(), curve.getCofactor(), null);
    }
}
