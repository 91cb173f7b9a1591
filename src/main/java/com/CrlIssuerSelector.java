/*
 * Matches a CRL when its issuer name equals field b of the CRLValidation it was built with, so it
 * can serve as a store selector.
 */
package com;

import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.path.validations.CRLValidation;
import org.bouncycastle.util.Selector;

public final class CrlIssuerSelector
    implements Selector
{
    public final CRLValidation validation;

    public CrlIssuerSelector(CRLValidation crl)
    {
        validation = crl;
    }

    @Override
    public final boolean match(Object obj)
    {
        // An object that is not an X509CRLHolder makes this cast throw ClassCastException.
        X509CRLHolder crlHolder = (X509CRLHolder)obj;
        return crlHolder.getIssuer().equals(validation.b);
    }

    @Override
    public final Object clone()
    {
        return this;
    }
}
