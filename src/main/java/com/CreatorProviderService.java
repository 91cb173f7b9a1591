/*
 * Registers a JCA provider service whose newInstance hands back whatever the stored factory
 * creates. The class name given to the constructor is not used to build instances.
 */
package com;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Map;

import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;

public final class CreatorProviderService extends Provider.Service {
    public final TlsProtocolFactory creator;

    public CreatorProviderService(BouncyCastleJsseProvider provider, String type, String algorithm, String className, ArrayList aliases, Map attributes, TlsProtocolFactory creator) {
        super(provider, type, algorithm, className, aliases, attributes);
        this.creator = creator;
    }

    @Override // java.security.Provider.Service
    public final Object newInstance(Object constructorParameter) throws NoSuchAlgorithmException {
        try {
            return this.creator.create();
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (Exception e2) {
            throw new NoSuchAlgorithmException("Unable to invoke creator for " + getAlgorithm() + ": " + e2.getMessage(), e2);
        }
    }
}
