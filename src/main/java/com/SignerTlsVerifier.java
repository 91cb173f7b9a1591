/*
 * Connects a Bouncy Castle Signer to TLS signing and TLS 1.3 verification through one
 * SignerOutputStream. Bytes written to the stream feed the signer, and getSignature or
 * verifySignature then finishes the operation. The signer must already be initialised for the
 * matching mode, and all data must be written before either final call.
 */
package com;

import java.io.OutputStream;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.io.SignerOutputStream;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.Tls13Verifier;
import org.bouncycastle.tls.crypto.TlsStreamSigner;

public final class SignerTlsVerifier implements Tls13Verifier, TlsStreamSigner
{
    /**
     * Recorded at construction; every branch in the constructor and in getOutputStream uses the
     * same stream.
     */
    public final int variant;
    public final SignerOutputStream output;
    
    public SignerTlsVerifier(final Signer signer, final int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.output = new SignerOutputStream(signer);
                return;
            default:
                this.output = new SignerOutputStream(signer);
                return;
        }
    }
    
    @Override
    public final OutputStream getOutputStream() {
        switch (this.variant) {
            case 0:
                return this.output;
            default:
                return this.output;
        }
    }
    
    @Override
    public byte[] getSignature() throws TlsFatalAlert {
        try {
            // The signature covers everything written to the stream so far; a CryptoException
            // becomes a fatal TLS alert.
            return this.output.getSigner().generateSignature();
        }
        catch (CryptoException ex) {
            // 80 = internal_error alert
            throw new TlsFatalAlert((short)80, ex);
        }
    }
    
    @Override
    public boolean verifySignature(final byte[] signature) {
        // Returns the signer's verdict directly as a boolean.
        return this.output.getSigner().verifySignature(signature);
    }
}
