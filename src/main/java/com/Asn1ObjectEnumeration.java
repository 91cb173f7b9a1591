/*
 * Enumerates ASN.1 objects from reader one step ahead: nextObject holds the element the next call
 * returns, each nextElement refills it, and a null read ends the enumeration.
 */
package com;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1Primitive;

public final class Asn1ObjectEnumeration implements Enumeration {

    public ASN1InputStream reader;
    /**
     * Must already hold the first object when enumeration starts, because hasMoreElements only
     * checks it; null means no more elements.
     */
    public ASN1Primitive nextObject;

    public final ASN1Primitive readNextObject() {
        try {
            return reader.readObject();
        } catch (IOException e) {
            // Enumeration methods cannot throw checked exceptions, so a read failure becomes an
            // unchecked parsing exception.
            throw new ASN1ParsingException("malformed ASN.1: " + e, e);
        }
    }

    @Override
    public final boolean hasMoreElements() {
        return (nextObject != null);
    }

    @Override
    public final Object nextElement() {
        ASN1Primitive object = nextObject;

        if (object == null) {
            throw new NoSuchElementException();
        }

        nextObject = readNextObject();
        return object;
    }

}
