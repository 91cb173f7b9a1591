/*
 * Wraps the encrypted content of a CMS authenticated-enveloped message as a readable source,
 * exposing its content type, the attribute set that getUnauthAttributes returns, and a stream over
 * the ciphertext. A caller may set an output stream first. When that stream and the attribute set
 * are both present, opening the input stream writes the encoded set to it before the ciphertext
 * stream is returned.
 */
package com;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.cms.CMSAuthEnvelopedData;
import org.bouncycastle.cms.InputStreamWithMAC;

public final class AuthEnvelopedContent
implements AadSecureReadable {
    public final CMSAuthEnvelopedData envelopedData;
    public final EncryptedContentInfo encryptedContentInfo;
    /**
     * Optional sink that stays null until setOutputStream is called. While it is null,
     * getInputStream writes nothing and isReady is false.
     */
    public OutputStream output;

    public AuthEnvelopedContent(CMSAuthEnvelopedData envelopedData, EncryptedContentInfo encryptedContentInfo) {
        this.envelopedData = envelopedData;
        this.encryptedContentInfo = encryptedContentInfo;
    }

    @Override
    public final ASN1ObjectIdentifier getContentType() {
        return this.encryptedContentInfo.getContentType();
    }

    @Override
    public final InputStream getInputStream() throws IOException {
        // The attribute encoding is written before the content stream is built, so the output
        // receives it ahead of any read of the ciphertext.
        OutputStream outputStream = this.output;
        if (outputStream != null) {
            ASN1Set attributes = this.envelopedData.e;
            if (attributes != null) {
                outputStream.write(attributes.getEncoded(""));
            }
        }
        // The whole encrypted octet string is held in memory and wrapped together with the
        // enveloped data's f value.
        return new InputStreamWithMAC(new ByteArrayInputStream(this.encryptedContentInfo.getEncryptedContent().getOctets()), this.envelopedData.f);
    }

    @Override
    public final ASN1Set getUnauthAttributes() {
        return this.envelopedData.e;
    }

    @Override
    public final boolean isReady() {
        boolean ready;
        // True only when both an output stream has been set and the attribute set exists; if
        // either is null, the result is false.
        if (this.output != null && this.envelopedData.e != null) {
            ready = true;
        } else {
            ready = false;
        }
        return ready;
    }

    @Override
    public final void setOutputStream(OutputStream outputStream) {
        this.output = outputStream;
    }
}
