/*
 * Polynomial arithmetic modulo 3457 for an NTRU+ parameter set. Bytes are expanded with SHAKE-256,
 * turned into coefficients in {-1, 0, 1}, packed to and from 12-bit form, and run through in-place
 * butterfly layers driven by the zetas table. Products and inverses are then taken block by block,
 * each block reduced modulo x^3 or x^4 minus a zeta, with montgomeryReduce after every product.
 * Block size follows n: 3 when n is 864, otherwise 4. One digest instance and one zeta table serve
 * all calls on an object.
 */
package com;

import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.pqc.crypto.ntruplus.NTRUPlusParameters;
import org.bouncycastle.util.Arrays;

public final class NtruPlusPoly
{
    /**
     * One SHAKE-256 instance serves every shakeExpand call; doFinal resets it, so each call starts
     * from an empty state.
     */
    public final SHAKEDigest shake = new SHAKEDigest(256);
    public final NTRUPlusParameters params;
    /**
     * Sizes derived from n: halfN and eighthN are n/2 and n/8, rank is the block length and
     * twiceRank the length of a block pair.
     */
    public final int n, halfN, quarterN, eighthN, rank, twiceRank, zetaOffset;
    public final short[] zetas;
    public final short publicKeyBytes;

    public NtruPlusPoly(NTRUPlusParameters parameters)
    {
        params = parameters;
        n = parameters.getN();
        halfN = n >> 1;
        quarterN = n >> 2;
        eighthN = n >> 3;
        // Only n = 864 uses blocks of 3; every other n uses blocks of 4, e.g. n = 864 gives 144
        // pairs of 6 coefficients.
        rank = n == 864 ? 3 : 4;
        twiceRank = rank << 1;
        zetaOffset = parameters.g;
        publicKeyBytes = (short)parameters.getPublicKeyBytes();
        zetas = parameters.getZetas();
    }

    public void shakeExpand(byte[] output, int outputOffset, int outputLen, byte nonce, byte[] seed, int seedLen)
    {
        // The nonce byte is absorbed before the first seedLen bytes of seed, so the same seed with
        // a different nonce gives a different stream.
        shake.update(nonce);
        shake.update(seed, 0, seedLen);
        shake.doFinal(output, outputOffset, outputLen);
    }

    //----------------------------------------------------------------------------------
    // Centered binomial sampling (eta = 1)
    //----------------------------------------------------------------------------------
    public void unpackCbd(byte[] array, int offset, short[] output)
    {
        int i, j, a, b, outputOffset;

        // Consumes 2 * eighthN bytes: the first eighthN bytes give the positive bits and the next
        // eighthN the negative bits, and bit j of byte i sets coefficient 8i + j.
        for (i = outputOffset = 0; i < eighthN; i++)
        {
            a = array[offset + i] & 0xFF;
            b = array[offset + i + eighthN] & 0xFF;
            for (j = 0; j < 8; j++)
            {
                // Each coefficient is one bit minus another, so it is -1, 0 or 1; e.g. a = 0b01
                // and b = 0b10 give output[0] = 1 and output[1] = -1.
                output[outputOffset + j] = (short)((a & 1) - (b & 1));
                a >>= 1;
                b >>= 1;
            }
            outputOffset += 8;
        }
    }

    //----------------------------------------------------------------------------------
    // Pack / unpack N coefficients of 12 bits, two coefficients in three bytes
    //----------------------------------------------------------------------------------
    public void decode12(byte[] array, int offset, short[] output)
    {
        int t0, t1;

        // Reads halfN groups of three bytes, 3n/2 bytes in all; e.g. the bytes 0x23, 0x61, 0x45
        // decode to 0x123 and 0x456.
        for (int i = 0, outputOffset = 0; i < halfN; i++)
        {
            t0 = array[offset] & 0xFF;
            t1 = array[offset + 1] & 0xFF;
            output[outputOffset++] = (short)((t0 | (t1<<8)) & 0xFFF);
            // The second value takes the high nibble of the middle byte as its low 4 bits and the
            // third byte as its high 8 bits.
            output[outputOffset++] = (short)(((t1>>4) |((array[offset + 2] & 0xFF)<<4)) & 0xFFF);
            offset += 3;
        }
    }

    public void encode12(byte[] array, int offset, short[] input)
    {
        int t0, t1;

        // Reverses decode12: the first value fills byte 0 and the low nibble of byte 1, the second
        // fills the high nibble of byte 1 and byte 2, so 0x123 and 0x456 give 0x23, 0x61, 0x45.
        // Inputs must lie in (-3457, 3457) so the adjusted value fits in 12 bits.
        for (int i = 0, inputOffset = 0; i < halfN; i++)
        {
            t0 = input[inputOffset++];
            // For a value held in short range, t0 >> 15 is -1 when negative and 0 otherwise, so
            // the mask adds 3457 to negatives only.
            t0 += (t0 >> 15) & 0xD81;    // if x < 0 then x += 3457
            t1 = input[inputOffset++];
            t1 += (t1 >> 15) & 0xD81;
            array[offset++] = (byte)t0;
            array[offset++] = (byte)((t0 >> 8) | (t1<<4));
            array[offset++] = (byte)(t1 >> 4);
        }
    }

    //----------------------------------------------------------------------------------
    // Barrett reduction modulo 3457
    //----------------------------------------------------------------------------------
    public static short barrettReduce(short a)
    {
        // The multiply, the added 1<<25 and the shift by 26 give the rounded quotient to subtract;
        // e.g. a = 3457 gives quotient 1 and returns 0, while a = -1 gives quotient 0 and returns
        // -1.
        return (short)(a - ((a * 19412 + (1<<25)) >> 26) * 3457);
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Constant time modular inverse in F_3457 by exponentiation with q - 2 = 3455 (Fermat)
    //-----------------------------------------------------------------------------------------------------------------
    public static short modInverse(short a)
    {
        // Each name gives the power of a reached so far, since every reduced product adds
        // exponents: t26 = t16 · t10, t53 = t26² · a, and the last step gives 1696 · 2 + 63 =
        // 3455. A zero input yields 0, which is why both basemulInverse methods return early on
        // zero.
        short t2 = montgomeryReduce(a * a),
                t4 = montgomeryReduce(t2 * t2),
                t8 = montgomeryReduce(t4 * t4),
                t16 = montgomeryReduce(t8 * t8),
                t10 = montgomeryReduce(t2 * t8),
                t26 = montgomeryReduce(t16 * t10),
                t53 = montgomeryReduce(montgomeryReduce(t26 * t26) * a),
                t63 = montgomeryReduce(t10 * t53),
                t106 = montgomeryReduce(t53 * t53),
                t212 = montgomeryReduce(t106 * t106),
                t424 = montgomeryReduce(t212 * t212),
                t848 = montgomeryReduce(t424 * t424),
                t1696 = montgomeryReduce(t848 * t848);
        return montgomeryReduce(montgomeryReduce(t1696 * t1696) * t63);
    }

    //----------------------------------------------------------------------------------
    // Invert a polynomial in the NTT domain; returns 1 if it is not invertible
    //----------------------------------------------------------------------------------
    public int invertPolyInPlace(short[] q, short[] inputQ)
    {
        int zetaOffset, i, j, offset;

        // A local copy is advanced once per block pair, so the field still points at the table's
        // start on later calls.
        zetaOffset = this.zetaOffset;
        // For n = 864 the polynomial is n/6 pairs of 3-coefficient blocks, otherwise eighthN pairs
        // of 4-coefficient blocks; within a pair the first block uses zeta and the second -zeta.
        if (n == 864)
        {
            for (i = offset = 0; i < n / 6; i++)
            {
                if (basemulInverse3(q, offset, inputQ, offset, zetas[zetaOffset]) == 1)
                {
                    // At the first block with no inverse the whole output is zeroed before
                    // returning 1, since q may already hold results from earlier blocks.
                    Arrays.fill(q, (short)0);
                    return 1;
                }
                j = offset + 3;
                if (basemulInverse3(q, j, inputQ, j, (short)-zetas[zetaOffset]) == 1)
                {
                    Arrays.fill(q, (short)0);
                    return 1;
                }
                offset += 6;
                zetaOffset++;
            }
        }
        else
        {
            for (i = offset = 0; i < eighthN; i++)
            {
                if (basemulInverse4(q, offset, inputQ, offset, zetas[zetaOffset]) == 1)
                {
                    Arrays.fill(q, (short)0);
                    return 1;
                }
                j = offset + 4;
                if (basemulInverse4(q, j, inputQ, j, (short)-zetas[zetaOffset]) == 1)
                {
                    Arrays.fill(q, (short)0);
                    return 1;
                }
                offset += 8;
                zetaOffset++;
            }
        }
        return 0;
    }

    //-----------------------------------------------------------------------------------------------------------------
    // NTT butterfly layers modulo q = 3457
    //-----------------------------------------------------------------------------------------------------------------
    public void inverseNtt(short[] input)
    {
        // pos starts at 2 because zetas[1] serves the first layer; each radix-3 block takes two
        // table entries and each radix-2 block one, so the table must be laid out in exactly this
        // order.
        short zeta, zeta2, t, t1, t2;
        int p, q, len, start, mid, hi, pos = 2;

        // first layer splits the polynomial into halves
        zeta = zetas[1];
        // Coefficient p of the lower half is paired with p + halfN; input[q] is written first
        // because it reads the old input[p].
        for (q = halfN, p = 0; p < halfN; p++, q++)
        {
            t = montgomeryReduce(input[q] * zeta);
            input[q] = (short)(input[p] + input[q] - t);
            input[p] += t;
        }

        // radix-3 layers
        for (len = n / 6; len >= params.f << 1; len /= 3)
        {
            for (start = 0; start < n; start += (len << 1) + len)
            {
                zeta = zetas[pos++];
                zeta2 = zetas[pos++];
                mid = start + len;
                hi = start + (len << 1);
                for (int i = start, j = mid; i < mid; i++, j++, hi++)
                {
                    t1 = montgomeryReduce(input[j] * zeta);
                    t2 = montgomeryReduce(input[hi] * zeta2);
                    // The two twiddled values and t give each third a different mix; input[i] is
                    // overwritten last because the other two lines still need its old value.
                    t = montgomeryReduce(-886 * (short)(t1 - t2));
                    input[hi] = (short)(input[i] - t1 - t);
                    input[j] = (short)(input[i] - t2 + t);
                    input[i] = (short)(input[i] + t1 + t2);
                }
            }
        }

        // radix-2 layers
        for (len = params.f; len >= params.e; len >>= 1)
        {
            for (start = 0; start < n; start += len << 1)
            {
                zeta = zetas[pos++];
                for (int i = start, j = start + len; i < start + len; i++, j++)
                {
                    t = montgomeryReduce(input[j] * zeta);
                    input[j] = barrettReduce((short)(input[i] - t));
                    input[i] = barrettReduce((short)(input[i] + t));
                }
            }
        }
    }

    //------------------------------------
    // Montgomery field arithmetic
    //------------------------------------
    public static short montgomeryReduce(int a)
    {
        // a * 2^-16 mod 3457, with 12929 = 3457^-1 mod 2^16
        return (short)((a - (short)(a * 12929) * 3457) >> 16);
    }

    //------------------------------------
    // Base multiplication functions, modulus 3457
    //------------------------------------

    public void basemulScaled(short[] output, int outputOffset, short[] f, int fOffset, short[] g, int gOffset, short zeta)
    {
        // The rank products from basemulPair are each scaled by 867 through one more Montgomery
        // reduction.
        basemulPair(output, outputOffset, f, fOffset, g, gOffset, zeta, rank);
        for (int i = 0; i < rank; i++, outputOffset++)
        {
            output[outputOffset] = montgomeryReduce(output[outputOffset] * 867);
        }
    }

    public static int basemulInverse4(short[] output, int outputOffset, short[] r, int roff, short zeta)
    {
        short t0, t1, t2, t3, t4, q, h, p0, p1, p2, p3, r0, r1, r2, r3;

        // Uses the conjugate method: p(x)·p(-x) folds to t2 - t3·x² modulo x^4 - zeta, and
        // multiplying that by t2 + t3·x² leaves the scalar q = t2² - zeta·t3², so the inverse is
        // p(-x)·(t2 + t3·x²) divided by q.
        p0 = r[roff];
        p1 = r[roff + 1];
        p2 = r[roff + 2];
        p3 = r[roff + 3];

        t0 = montgomeryReduce(p2 * p2 - p1 * 2 * p3);
        t1 = montgomeryReduce(p3 * p3);

        t2 = montgomeryReduce(t0 * zeta + p0 * p0);
        t3 = montgomeryReduce((p1 * p1 - p0 * 2 * p2) + t1 * zeta);
        t4 = montgomeryReduce(zeta * t3);
        q = montgomeryReduce(t2 * t2 - t3 * t4);

        // q == 0 means the block has no inverse; the output is not written and the caller handles
        // the failure.
        if (q == 0)
        {
            return 1;
        }

        r0 = montgomeryReduce(p0 * t2 + p2 * t4);
        r1 = montgomeryReduce(p1 * t2 + p3 * t4);
        r2 = montgomeryReduce(p0 * t3 + p2 * t2);
        r3 = montgomeryReduce(p1 * t3 + p3 * t2);
        h = modInverse(q);

        // Each coefficient is scaled by h times the constant -682; the odd ones are negated
        // because they come from the odd terms of p(-x).
        output[outputOffset] = montgomeryReduce(montgomeryReduce(h * -682)
                * r0);
        output[outputOffset + 1] = (short)-montgomeryReduce(montgomeryReduce(h * -682) * r1);
        output[outputOffset + 2] = montgomeryReduce(montgomeryReduce(h * -682) * r2);
        output[outputOffset + 3] = (short)-montgomeryReduce(montgomeryReduce(h * -682) * r3);

        return 0;
    }

    public static int basemulInverse3(short[] output, int outputOffset, short[] r, int roff, short zeta)
    {
        short t0, t1, t2, q, h, p0, p1, p2, r0, r1, r2;

        // Builds the adjugate of p0 + p1·x + p2·x² modulo x^3 - zeta: r0, r1 and t2 are its
        // coefficients, and r2 is the determinant p0·r0 + zeta·(p2·r1 + p1·t2).
        p0 = r[roff];
        p1 = r[roff + 1];
        p2 = r[roff + 2];

        t0 = montgomeryReduce(p1 * p2);
        t1 = montgomeryReduce(p2 * p2);
        t2 = montgomeryReduce(p1 * p1 - p0 * p2);

        r0 = montgomeryReduce(p0 * p0 - t0 * zeta);
        r1 = montgomeryReduce(t1 * zeta - p0 * p1);
        r2 = montgomeryReduce(montgomeryReduce(p2 * r1 + p1 * t2) * zeta + p0 * r0);

        // A zero determinant means no inverse; 1 is returned and the output is not written.
        if ((q = r2) == 0)
        {
            return 1;
        }

        // h folds the inverse and the constant -682 into one factor applied to all three
        // coefficients.
        h = montgomeryReduce(modInverse(q) * -682);
        output[outputOffset] = montgomeryReduce(r0 * h);
        output[outputOffset + 1] = montgomeryReduce(r1 * h);
        output[outputOffset + 2] = montgomeryReduce(t2 * h);

        return 0;
    }

    public void basemulAll(short[] output, short[] f, short[] g)
    {
        // Pair i starts at twiceRank · i: its first rank coefficients use zetas[zetaOffset + i]
        // and the next rank use the negated zeta; e.g. for n = 864 pair 1 covers coefficients 6 to
        // 11.
        for (int i = 0; i < n / twiceRank; i++)
        {
            basemulScaled(output, twiceRank * i, f, twiceRank * i, g, twiceRank * i, zetas[zetaOffset + i]);
            basemulScaled(output, rank + twiceRank * i, f, rank + twiceRank * i, g, rank + twiceRank * i,
                    (short)-zetas[zetaOffset + i]);
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Base multiplication of two blocks, added to the scaled coefficients of h
    //-----------------------------------------------------------------------------------------------------------------
    public static void basemulAddAcc(short[] output, int outputOffset, short[] f, int fOffset, short[] g, int gOffset,
                              short y, short[] h, int hOffset, int length)
    {
        basemulPair(output, outputOffset, f, fOffset, g, gOffset, y, length);
        for (int i = 0; i < length; i++, hOffset++, outputOffset++)
        {
            // h times 65536 comes out of montgomeryReduce as h itself modulo 3457, so h is added
            // unscaled while the product is scaled by 867; e.g. h = 5 with a zero product gives 5.
            output[outputOffset] = montgomeryReduce(h[hOffset] * 65536 + output[outputOffset] * 867);
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Base multiplication of two blocks of 3 or 4 coefficients
    //-----------------------------------------------------------------------------------------------------------------
    public static void basemulPair(short[] output, int outputOffset, short[] f, int fOffset, short[] g, int gOffset, short y,
                            int length)
    {
        short f0, f1, f2, f3, g0, g1, g2, g3;

        // Every input is loaded into a local before any write, so output may be the same array and
        // offset as f or g.
        f0 = f[fOffset];
        f1 = f[fOffset + 1];
        f2 = f[fOffset + 2];

        g0 = g[gOffset];
        g1 = g[gOffset + 1];
        g2 = g[gOffset + 2];

        // Length 4 multiplies modulo x^4 - y and length 3 modulo x^3 - y: terms whose degree
        // reaches the block length wrap around, multiplied by y.
        if (length == 4)
        {
            f3 = f[fOffset + 3];
            g3 = g[gOffset + 3];

            output[outputOffset] = montgomeryReduce(f2 * g2 + f1 * g3 + f3 * g1);
            output[outputOffset + 1] = montgomeryReduce(f3 * g2 + f2 * g3);
            // f3·g3 is reduced on its own first, so y multiplies a reduced value instead of the
            // full product.
            output[outputOffset + 2] = montgomeryReduce(f0 * g2 + f1 * g1 + f2 * g0 + montgomeryReduce(f3 * g3) * y);
            output[outputOffset + 3] = montgomeryReduce(f0 * g3 + f2 * g1 + f1 * g2 + f3 * g0);
        }
        else
        {
            output[outputOffset] = montgomeryReduce(f1 * g2 + f2 * g1);
            output[outputOffset + 1] = montgomeryReduce(f2 * g2);
            output[outputOffset + 2] = montgomeryReduce(f0 * g2 + f1 * g1 + f2 * g0);
        }

        // The first two coefficients are finished here: the wrapped sums stored above are
        // multiplied by y, and the unwrapped f0·g0 and f0·g1 + f1·g0 terms are added.
        output[outputOffset] = montgomeryReduce(f0 * g0 + y * output[outputOffset]);
        outputOffset++;
        output[outputOffset] = montgomeryReduce(f0 * g1 + f1 * g0 + y * output[outputOffset]);
    }
}
