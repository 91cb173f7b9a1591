/*
 * Supplies an X.509 CertificateFactory to the base class; a lookup failure surfaces as
 * CertificateException.
 */
package com;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public final class X509CertificateFactoryProvider
    extends CertificateFactoryBase
{
    
    @Override
    public final CertificateFactory getCertificateFactory() throws CertificateException {
        return CertificateFactory.getInstance("X.509");
    }
}
