/*
 * Implements a Bouncy Castle MacCalculator in three forms chosen by the constructor: a JCE Mac
 * with a PBMAC1 calculator builder and secret key, a lightweight HMac with PBMAC1 parameters and a
 * password, or an empty form whose public fields must be set before use. The untyped fields hold
 * different objects per kind, and each method casts them back by kind. Callers write data through
 * getOutputStream and then read the result from getMac.
 */
package com;

import java.io.OutputStream;

import javax.crypto.Mac;
import javax.crypto.SecretKey;

import org.bouncycastle.asn1.pkcs.PBKDF2Params;
import org.bouncycastle.asn1.pkcs.PBMAC1Params;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.jcajce.io.MacOutputStream;
import org.bouncycastle.operator.GenericKey;
import org.bouncycastle.operator.MacCalculator;
import org.bouncycastle.operator.jcajce.JceGenericKey;
import org.bouncycastle.pkcs.jcajce.JcePBMac1CalculatorBuilder;
import org.bouncycastle.util.Strings;

public final class PbMac1Calculator implements MacCalculator {
    public final int kind;
    /**
     * Holds the secret key for kind 1 and the PBMAC1 parameters for kind 2; kind 0 reads it as a
     * secret key.
     */
    public Object params;
    public Object mac;
    public Cloneable source;

    public PbMac1Calculator() {
        this.kind = 0;
    }

    public PbMac1Calculator(PBMAC1Params pbmac1Params, HMac hMac, char[] password) {
        this.kind = 2;
        this.params = pbmac1Params;
        this.mac = hMac;
        this.source = password;
    }

    public PbMac1Calculator(JcePBMac1CalculatorBuilder builder, Mac mac, SecretKey secretKey) {
        this.kind = 1;
        this.mac = builder;
        this.source = mac;
        this.params = secretKey;
    }

    @Override // org.bouncycastle.operator.MacCalculator
    public final AlgorithmIdentifier getAlgorithmIdentifier() {
        switch (this.kind) {
            case 0:
                return (AlgorithmIdentifier) this.mac;
            case 1:
                JcePBMac1CalculatorBuilder builder = (JcePBMac1CalculatorBuilder) this.mac;
                // The third PBKDF2Params argument, the key length, is f divided by 8 rounded up:
                // 256 gives 32, 257 gives 33.
                return new AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBMAC1, new PBMAC1Params(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBKDF2, new PBKDF2Params(builder.i, builder.e, (builder.f + 7) / 8, builder.h)), builder.b));
            default:
                return new AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBMAC1, (PBMAC1Params) this.params);
        }
    }

    @Override // org.bouncycastle.operator.MacCalculator
    public final GenericKey getKey() {
        switch (this.kind) {
            case 0:
                return new JceGenericKey((AlgorithmIdentifier) this.mac, (SecretKey) this.params);
            case 1:
                return new GenericKey(getAlgorithmIdentifier(), ((SecretKey) this.params).getEncoded());
            default:
                // For kind 2 the key bytes are the password encoded as UTF-8.
                return new GenericKey(getAlgorithmIdentifier(), Strings.toUTF8ByteArray((char[]) this.source));
        }
    }

    @Override // org.bouncycastle.operator.MacCalculator
    public final byte[] getMac() {
        switch (this.kind) {
            case 0:
                // doFinal also resets the JCE Mac, so a second call without new data gives the MAC
                // of empty input.
                return ((Mac) this.source).doFinal();
            case 1:
                return ((Mac) this.source).doFinal();
            default:
                HMac hMac = (HMac) this.mac;
                // The buffer is sized from the HMac's output length, so doFinal fills it exactly.
                byte[] macBytes = new byte[hMac.getMacSize()];
                hMac.doFinal(macBytes, 0);
                return macBytes;
        }
    }

    @Override // org.bouncycastle.operator.MacCalculator
    public final OutputStream getOutputStream() {
        switch (this.kind) {
            case 0:
                return new MacOutputStream((Mac) this.source);
            case 1:
                return new MacOutputStream((Mac) this.source);
            default:
                return new org.bouncycastle.crypto.io.MacOutputStream((HMac) this.mac);
        }
    }
}
