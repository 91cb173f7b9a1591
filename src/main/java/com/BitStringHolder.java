/*
 * Turns an int into a DER-encoded ASN.1 bit string through the Bouncy Castle superclass
 * constructor.
 */
package com;

import org.bouncycastle.asn1.DERBitString;

public final class BitStringHolder extends DERBitString {
   public BitStringHolder(int value) {
      super(value);
   }
}
