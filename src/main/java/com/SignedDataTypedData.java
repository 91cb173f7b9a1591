/*
 * Presents CMS signed data as CMSTypedData. The content type comes from the signed data's
 * encapsulated content info, while write and getContent use the separate processable content
 * passed in.
 */
package com;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessable;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSTypedData;

public final class SignedDataTypedData implements CMSTypedData {
    public final CMSProcessable content;
    public final CMSSignedData signedData;

    public SignedDataTypedData(CMSSignedData signedData, CMSProcessable content) {
        this.signedData = signedData;
        this.content = content;
    }

    @Override
    public final ASN1ObjectIdentifier getContentType() {
        // Only signedData is consulted for the type, and content supplies the bytes.
        return this.signedData.a.getEncapContentInfo().getContentType();
    }

    @Override
    public final void write(OutputStream outStream) throws IOException, CMSException {
        this.content.write(outStream);
    }

    @Override
    public final Object getContent() {
        return this.content.getContent();
    }
}
