/*
 * Turns an X.509 SubjectPublicKeyInfo into Bouncy Castle XMSS^MT public key parameters, reading
 * one of two encodings. When the algorithm parameters yield XMSSMTKeyParams, the height, layers
 * and tree digest build the parameter set, and the public seed and root come from an XMSSPublicKey
 * structure. Otherwise the key is a single octet string: its leading four bytes, read big-endian,
 * are looked up as an OID to find the parameters, and the whole string is passed as the public
 * key.
 */
package com;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.asn1.XMSSMTKeyParams;
import org.bouncycastle.pqc.asn1.XMSSPublicKey;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters;
import org.bouncycastle.util.Pack;

public final class XmssMtPublicKeyConverter
    extends PublicKeyInfoConverter
{
    public XmssMtPublicKeyConverter()
    {
    }

    @Override
    public final AsymmetricKeyParameter createKeyParameter(SubjectPublicKeyInfo publicKeyInfo)
        throws IOException
    {
        final XMSSMTKeyParams keyParams = XMSSMTKeyParams.getInstance(publicKeyInfo.getAlgorithm().getParameters());

        final XMSSMTPublicKeyParameters.Builder builder;
        if (keyParams != null)
        {
            ASN1ObjectIdentifier digest = keyParams.getTreeDigest().getAlgorithm();
            final XMSSPublicKey xmssPub = XMSSPublicKey.getInstance(publicKeyInfo.parsePublicKey());
            builder  = new XMSSMTPublicKeyParameters.Builder(new XMSSMTParameters(keyParams.getHeight(), keyParams.getLayers(), XmssDigests.getDigest(digest)))
                .withPublicSeed(xmssPub.getPublicSeed())
                .withRoot(xmssPub.getRoot());
        }
        else
        {
            final byte[] klSeed = ASN1OctetString.getInstance(publicKeyInfo.parsePublicKey()).getOctets();
            builder = new XMSSMTPublicKeyParameters.Builder(XMSSMTParameters.lookupByOID(Pack.bigEndianToInt(klSeed, 0))).withPublicKey(klSeed);
        }

        return builder.build();
    }
}
