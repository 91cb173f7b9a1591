/*
 * Decodes a DSTU 4145 elliptic-curve public key from an X.509 SubjectPublicKeyInfo into
 * BouncyCastle ECPublicKeyParameters. The algorithm OID decides byte order. For the little-endian
 * identifier, the key octets are reversed before use, and so are the B coefficient and generator
 * encoding of an explicit curve. Domain parameters come from the named-curve table when the
 * parameters carry a curve OID; otherwise they are built as a binary-field curve from the explicit
 * description. The key point is then decoded on that curve.
 */
package com;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ua.DSTU4145BinaryField;
import org.bouncycastle.asn1.ua.DSTU4145ECBinary;
import org.bouncycastle.asn1.ua.DSTU4145NamedCurves;
import org.bouncycastle.asn1.ua.DSTU4145Params;
import org.bouncycastle.asn1.ua.DSTU4145PointEncoder;
import org.bouncycastle.asn1.ua.UAObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.Arrays;

public final class Dstu4145PublicKeyParser
    extends AsymmetricKeyParserBase
{
    
    /**
     * Reverses in place by swapping from both ends toward the middle. An odd-length middle byte
     * stays put, so {1, 2, 3} becomes {3, 2, 1}; an empty array is left as is.
     */
    public static void reverseBytes(byte[] bs) {
        for (int i = 0; i < bs.length / 2; i++) {
            final byte b = bs[i];
            bs[i] = bs[bs.length - 1 - i];
            bs[bs.length - 1 - i] = b;
        }
    }
    
    @Override
    public final AsymmetricKeyParameter decodePublicKey(final SubjectPublicKeyInfo subjectPublicKeyInfo, final Object o) {
        final AlgorithmIdentifier algorithm = subjectPublicKeyInfo.getAlgorithm();
        final ASN1Primitive algorithm2 = algorithm.getAlgorithm();
        final DSTU4145Params instance = DSTU4145Params.getInstance(algorithm.getParameters());
        ASN1OctetString octetString;
        try {
            // The public key must parse as an octet string. A parse failure is rethrown as
            // IllegalArgumentException.
            octetString = (ASN1OctetString)subjectPublicKeyInfo.parsePublicKey();
        }
        catch (IOException ex) {
            throw new IllegalArgumentException("error recovering DSTU public key");
        }
        // Works on a copy so that the reversal below cannot alter the octets of the parsed key.
        final byte[] clone = Arrays.clone(octetString.getOctets());
        // the little-endian variant stores its octets in reverse order
        if (algorithm2.equals(UAObjectIdentifiers.dstu4145le)) {
            reverseBytes(clone);
        }
        ECDomainParameters byOID;
        if (instance.isNamedCurve()) {
            byOID = DSTU4145NamedCurves.getByOID(instance.getNamedCurve());
        }
        else {
            final DSTU4145ECBinary ecBinary = instance.getECBinary();
            final byte[] b = ecBinary.getB();
            if (algorithm2.equals(UAObjectIdentifiers.dstu4145le)) {
                reverseBytes(b);
            }
            // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a single byte 0xFF
            // gives 255, not -1.
            final BigInteger bigInteger = new BigInteger(1, b);
            final DSTU4145BinaryField field = ecBinary.getField();
            // Order and cofactor are left null here; the order is supplied instead in the
            // ECDomainParameters built below.
            final ECCurve.F2m f2m = new ECCurve.F2m(field.getM(), field.getK1(), field.getK2(), field.getK3(), ecBinary.getA(), bigInteger, (BigInteger)null, (BigInteger)null);
            final byte[] g = ecBinary.getG();
            if (algorithm2.equals(UAObjectIdentifiers.dstu4145le)) {
                reverseBytes(g);
            }
            final ECPoint generator = DSTU4145PointEncoder.decodePoint(f2m, g);
            byOID = new ECDomainParameters(f2m, generator, ecBinary.getN());
        }
        final ECPoint point = DSTU4145PointEncoder.decodePoint(byOID.getCurve(), clone);
        return new ECPublicKeyParameters(point, byOID);
    }
}
