/*
 * Supplies a binary-field elliptic curve and its domain parameters to Bouncy Castle's lazy
 * parameter holder. createCurve builds the curve from hex-parsed coefficients and order, and
 * createParameters pairs that curve with a base point, order and cofactor.
 */
package com;

import java.math.BigInteger;

import org.bouncycastle.asn1.x9.X962NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECParametersHolder;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.math.ec.ECCurve;

public final class BinaryCurve176Holder extends X9ECParametersHolder {
   @Override
   public final ECCurve createCurve() {
      BigInteger a = X962NamedCurves.fromHex("");
      BigInteger b = X962NamedCurves.fromHex("");
      BigInteger order = X962NamedCurves.fromHex("");
      BigInteger cofactor = BigInteger.valueOf(65390L);
      // Field degree 176 with pentanomial reduction x^176 + x^43 + x^2 + x + 1, given as k1 = 1,
      // k2 = 2, k3 = 43.
      return new ECCurve.F2m(176, 1, 2, 43, a, b, order, cofactor);
   }

   @Override
   public final X9ECParameters createParameters() {
      // getCurve returns the holder's cached curve, so createCurve runs at most once.
      ECCurve curve = this.getCurve();
      X9ECPoint basePoint = X962NamedCurves.configureBasepoint(curve, "");
      BigInteger order = curve.getOrder();
      // The trailing null means no seed is recorded.
      return new X9ECParameters(curve, basePoint, order, curve.getCofactor(), null);
   }
}
