/*
 * Holds one shared empty BER sequence; a static block builds a BER set and drops it.
 */
package com;

import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.BERSet;

public abstract class BerConstants {
    public static final BERSequence emptySequence = new BERSequence();

    static {
        new BERSet();
    }
}
