/*
 * Supplies an X.509 CertificateFactory from one specific JCA provider, given either by name or as
 * a Provider object. Any failure from the lookup, checked or not, is rethrown unchanged by
 * createFactory.
 */
package com;

import java.io.Serializable;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public final class CertificateFactorySupplier extends CertificateFactoryBase {
    public final int type;
    public final Serializable value;

    public CertificateFactorySupplier(Serializable value, int i) {
        this.type = i;
        this.value = value;
    }

    @Override
    public final CertificateFactory createFactory() throws CertificateException {
        try {
            int i = this.type;
            // Type 0 means value holds the provider name as a String. Any other type means it
            // holds a Provider instance. If value has the wrong class, the ClassCastException is
            // rethrown like any other failure.
            if (i == 0) {
                return CertificateFactory.getInstance("X.509", (String) this.value);
            }
            return CertificateFactory.getInstance("X.509", (Provider) this.value);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw here only ends the statement for
            // Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as NoSuchProviderException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
