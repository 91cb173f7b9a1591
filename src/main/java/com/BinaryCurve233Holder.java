/*
 * Supplies a binary-field elliptic curve and its domain parameters to Bouncy Castle's lazy
 * parameter holder. createCurve builds the curve, and createParameters decodes a base point
 * against that same curve and adds order and cofactor.
 */
package com;

import java.math.BigInteger;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;

public final class BinaryCurve233Holder extends X9ECParametersHolder {
   @Override
   public final ECCurve createCurve() {
      BigInteger order = SECNamedCurves.fromHex("");
      BigInteger cofactor = BigInteger.valueOf(4L);
      // Degree 233 with trinomial reduction x^233 + x^74 + 1, curve coefficients a = 0 and b = 1,
      // and cofactor 4.
      return new ECCurve.F2m(233, 74, ECConstants.ZERO, BigInteger.valueOf(1L), order, cofactor);
   }

   @Override
   public final X9ECParameters createParameters() {
      ECCurve curve = this.getCurve();
      // The point is decoded against the cached curve from getCurve, so base point and parameters
      // share one curve instance.
      X9ECPoint basePoint = SECNamedCurves.configureBasepoint(curve, "");
      BigInteger order = curve.getOrder();
      return new X9ECParameters(curve, basePoint, order, curve.getCofactor(), null);
   }
}
