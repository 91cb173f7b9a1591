/*
 * Enumerates the elements of a Bouncy Castle ASN1Sequence or ASN1Set by reading its elements array
 * directly. Both methods cast the collection by type on every call, so the collection must be of
 * the matching class or a ClassCastException follows.
 */
package com;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;

public final class AsnElementEnumeration implements Enumeration
{
   // 0 walks an ASN1Sequence, any other value an ASN1Set
   public final int                type;
   public final ASN1Primitive      collection;
   /**
    * Cursor for the next element to return. It starts at zero and only grows, so one enumeration
    * can be walked once.
    */
   public int                      index;

   public AsnElementEnumeration(ASN1Primitive collection, int type)
   {
      this.type = type;
      this.collection = collection;
      this.index = 0;
   }

   @Override
   public final boolean hasMoreElements()
   {
      switch(this.type)
      {
         default:
            return index < ((ASN1Set)this.collection).elements.length;
         case 0:
            return index < ((ASN1Sequence)this.collection).elements.length;
      }
   }

   @Override
   public final Object nextElement()
   {
      switch(this.type)
      {
         default:
            // Returns the element at the cursor, then advances it. Past the end, for example at
            // index 2 of a two-element set, NoSuchElementException is thrown instead.
            if(this.index < ((ASN1Set)this.collection).elements.length)
            {
               int i = this.index;
               this.index = i + 1;
               return (((ASN1Set)this.collection).elements)[i];
            }

            throw new NoSuchElementException();
         case 0:
            if(this.index < ((ASN1Sequence)this.collection).elements.length)
            {
               int i = this.index;
               this.index = i + 1;
               return (((ASN1Sequence)this.collection).elements)[i];
            }

            throw new NoSuchElementException();
      }
   }
}
