/*
 * Builds a DER-encoded byte array for an Attribute2 value. The fixed bytes in Oids.innerContent go
 * through DerBuilder with a SEQUENCE tag and then an OCTET_STRING tag. The result is appended
 * after the fixed Oids.outerPrefix bytes, and the whole list is tagged as a SEQUENCE once more.
 */
package com.aldabex.mobile.auth;

import java.util.ArrayList;

import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.collections.CollectionsKt___CollectionsKt;

public final class AsnSignatureValue implements Attribute2 {
    @Override // com.aldabex.mobile.auth.Attribute2
    public final byte[] getValue() {
        // A fresh list is built on every call, so each call encodes again from the static arrays.
        ArrayList innerList = new ArrayList();
        innerList.addAll(ArraysKt___ArraysJvmKt.asList(Oids.innerContent));
        byte[] bytes2 = CollectionsKt___CollectionsKt.toByteArray(new DerBuilder(innerList).addTag(Asn1Tag.SEQUENCE).addTag(Asn1Tag.OCTET_STRING).bytes);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(ArraysKt___ArraysJvmKt.asList(Oids.outerPrefix));
        arrayList.addAll(ArraysKt___ArraysJvmKt.asList(bytes2));
        return CollectionsKt___CollectionsKt.toByteArray(new DerBuilder(arrayList).addTag(Asn1Tag.SEQUENCE).bytes);
    }
}
