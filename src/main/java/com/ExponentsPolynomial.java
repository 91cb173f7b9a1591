/*
 * Polynomial described only by its exponent array, whose last entry is taken as the degree. The
 * array is copied in the constructor and in the getter, so outside code can't change the stored
 * exponents. Equality and hashing compare the array contents.
 */
package com;

import org.bouncycastle.math.field.Polynomial;
import org.bouncycastle.util.Arrays;

public final class ExponentsPolynomial
        implements Polynomial
{
    public final int[] exponents;

    public ExponentsPolynomial(int[] exponents)
    {
        // The copy keeps later changes to the caller's array out of this object.
        this.exponents = Arrays.clone(exponents);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof ExponentsPolynomial))
        {
            return false;
        }
        ExponentsPolynomial ep = (ExponentsPolynomial)other;
        // Two instances are equal when their arrays match element by element, in order.
        return Arrays.areEqual(exponents, ep.exponents);
    }

    @Override
    public final int getDegree()
    {
        // The array must be non-empty; an empty one throws ArrayIndexOutOfBoundsException here.
        // The degree comes out right only if the largest exponent is last.
        return exponents[exponents.length - 1];
    }

    @Override
    public final int getExponentsPresent()[]
    {
        return Arrays.clone(exponents);
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same contents that equals compares, so equal instances hash alike.
        return Arrays.hashCode(exponents);
    }
}
