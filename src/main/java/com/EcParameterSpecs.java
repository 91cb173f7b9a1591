/*
 * Resolves the full elliptic-curve domain parameters for a named curve through the TLS crypto's
 * JCA helper. It first asks an EC AlgorithmParameters for the ECParameterSpec. If that throws or
 * returns null, it generates a throwaway key pair and takes the parameters from the private key.
 * It returns null when the curve cannot be set up at all.
 */
package com;

import java.security.AlgorithmParameters;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;

public abstract class EcParameterSpecs {
    public static ECParameterSpec createEcParameters(JcaTlsCrypto jcaTlsCrypto, ECGenParameterSpec eCGenParameterSpec) {
        try {
            // The generator is initialized before the parameter lookup so it is ready for the
            // fallback. A curve the provider rejects throws here, and that leads to a null result.
            KeyPairGenerator createKeyPairGenerator = jcaTlsCrypto.getHelper().createKeyPairGenerator("EC");
            createKeyPairGenerator.initialize(eCGenParameterSpec, jcaTlsCrypto.getSecureRandom());
            try {
                AlgorithmParameters createAlgorithmParameters = jcaTlsCrypto.getHelper().createAlgorithmParameters("EC");
                createAlgorithmParameters.init(eCGenParameterSpec);
                ECParameterSpec eCParameterSpec = createAlgorithmParameters.getParameterSpec(ECParameterSpec.class);
                if (eCParameterSpec != null) {
                    return eCParameterSpec;
                }
            } catch (AssertionError unused) {
            } catch (Exception unused2) {
            }
            // Fall back to the parameters of a freshly generated key
            return ((ECKey) createKeyPairGenerator.generateKeyPair().getPrivate()).getParams();
        } catch (AssertionError unused3) {
            return null;
        } catch (Exception unused4) {
            return null;
        }
    }
}
