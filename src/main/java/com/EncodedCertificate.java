/*
 * A certificate holder whose encoding is supplied at construction, either as ready bytes or as the
 * encoding failure recorded at that time, instead of being produced on demand.
 */
package com;

import java.security.cert.CertificateEncodingException;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.jcajce.util.JcaJceHelper;

public final class EncodedCertificate extends BaseCertificateHolder
{
    public final byte[] encoded;
    public final CertificateEncodingException encodingError;
    
    public EncodedCertificate(final JcaJceHelper jcaJceHelper, final Certificate c, final BasicConstraints basicConstraints, final boolean[] keyUsage, final String s, final byte[] signatureParams, final byte[] encoded, final CertificateEncodingFailure encodingError) {
        super(jcaJceHelper, c, basicConstraints, keyUsage, s, signatureParams);
        this.encoded = encoded;
        this.encodingError = encodingError;
    }
    
    /**
     * A recorded failure wins and is rethrown as the same exception object on every call; with no
     * failure and no bytes a fresh CertificateEncodingException is thrown. Otherwise the stored
     * array itself is returned, not a copy.
     */
    @Override
    public final byte[] getEncoded() throws CertificateEncodingException {
        if (this.encodingError != null) {
            throw this.encodingError;
        }
        if (this.encoded == null) {
            throw new CertificateEncodingException();
        }
        return this.encoded;
    }
}
