/*
 * Keeps shared empty definite-length ASN.1 sequence and set instances; toSequence returns the
 * shared empty sequence when the vector has no elements and otherwise wraps the vector in a new
 * sequence.
 */
package com;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLSet;

public abstract class Asn1Collections {
    public static final DLSequence emptySequence = new DLSequence();
    public static final DLSet emptySet = new DLSet();

    public static DLSequence toSequence(ASN1EncodableVector aSN1EncodableVector) {
        return aSN1EncodableVector.size() < 1 ? emptySequence : new DLSequence(aSN1EncodableVector);
    }
}
