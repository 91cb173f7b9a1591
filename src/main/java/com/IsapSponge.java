/*
 * Runs the CipherEngine steps for BouncyCastle's ISAPEngine on a Keccak-style permutation of 25
 * sixteen-bit lanes. init decodes engine.v and engine.w into keyState and nonceState. reset then
 * builds outputState, whose bytes decryptBlocks and setKey XOR into data, and workState, which
 * encryptBlocks, setNonce and absorbBufferedBlock absorb into. initKeyState derives a state by
 * feeding data in one bit at a time. The scratch and parity arrays are shared, so calls on one
 * instance cannot overlap.
 */
package com;

import org.bouncycastle.crypto.engines.ISAPEngine;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public final class IsapSponge implements CipherEngine {

    public final ISAPEngine engine;
    /**
     * 0 selects the longer round schedules; any other value selects the shorter ones.
     */
    public final int variant;

    public short[] keyWords;
    public short[] nonceWords;

    /**
     * init fills these. initKeyState copies 8 lanes of keyState and reset copies 8 of nonceState,
     * so each needs at least 8 entries.
     */
    public short[] keyState;
    public short[] nonceState;

    // Keccak-style permutation over 25 lanes of 16 bits
    public final short[] parityTemp;
    /**
     * workState and auxState are the alternating buffer pair of the absorbing sponge, with
     * auxParity as its parity; outputState, sideState and parityTemp serve the keystream sponge in
     * the same way.
     */
    public final short[] workState;
    public final short[] auxState;
    public final short[] auxParity;

    /**
     * initKeyState copies 4 lanes from this, as it does from keyWords and nonceWords, so each
     * needs at least 4 entries.
     */
    public short[] roundKeyWords;
    public final int outLength;
    public final short[] outputState;
    public final short[] sideState;
    public final int[] roundConstants =
            {
                    0x1, 0x8082, 0x808a, 0x8000, 0x808b, 0x1, 0x8081, 0x8009,
                    0x8a, 0x88, 0x8009, 0xa, 0x808b, 0x8b, 0x8089, 0x8003,
                    0x8002, 0x80, 0x800a, 0xa
            };

    /**
     * Left rotation within 16 bits: 0x8001 by 1 gives 0x1 from the right shift and 0x10002 from
     * the left shift, whose XOR 0x10003 truncates to 0x0003. The 0xffff mask stops sign extension
     * leaking into the right shift.
     */
    public static short rotateShort(short value, int shift)
    {
        int i = value & 0xffff;
        return (short)(i >>> 16 - shift ^ i << shift);
    }

    /**
     * Entry x XORs lanes x, x+5, x+10, x+15 and x+20, so a lane index is column plus five times
     * row.
     */
    public static void computeParity(short[] state, short[] parity)
    {
        parity[0] = (short)(state[0] ^ state[5] ^ state[10] ^ state[15] ^ state[20]);
        parity[1] = (short)(state[1] ^ state[6] ^ state[11] ^ state[16] ^ state[21]);
        parity[2] = (short)(state[2] ^ state[7] ^ state[12] ^ state[17] ^ state[22]);
        parity[3] = (short)(state[3] ^ state[8] ^ state[13] ^ state[18] ^ state[23]);
        parity[4] = (short)(state[4] ^ state[9] ^ state[14] ^ state[19] ^ state[24]);
    }

    public IsapSponge(ISAPEngine engine, int variant){

        this.engine = engine;
        this.variant = variant;
        outLength = 40 - engine.d;
        outputState = new short[25];
        workState = new short[25];
        sideState = new short[25];
        parityTemp = new short[5];
        auxState = new short[25];
        auxParity = new short[5];
        // decryptBlocks XORs this many bytes, 18, per call, and setNonce absorbs half as many
        // lanes, 9.
        engine.n = 0x12;
    }

    @Override
    public final void encryptBlocks(int inOff, int len, byte[] in, byte[] out){


        // Byte i goes into lane i/2, low byte first: for len 3, bytes 0 and 1 fill lane 0 and byte
        // 2 fills the low half of lane 1. The padding lane len/2 must exist, so len is at most 49.
        for(int i = 0; i < len; i++){
            workState[i >> 1] ^= (short) ((in[i + inOff] & 0xff) << ((i & 1) << 3));
        }
        // Places 0x80 at byte position len; for len 3 that is 0x8000 in lane 1.
        workState[len >> 1] ^= 128 << ((len & 1) << 3);

        permuteRounds(workState, auxState, auxParity);
        // Always written at out[0]. initKeyState reads these 16 bytes back as its data, so this
        // write must come first.
        Pack.shortToLittleEndian(workState, 0, 8, out, 0);
        // Replaces lanes 0 to 7, or 0 to 16 when engine.c_3 equals outLength; the other lanes keep
        // their permuted values.
        initKeyState(roundKeyWords, out, engine.c_3, workState, engine.c_3, auxParity);
        permuteRounds(workState, auxState, auxParity);
        Pack.shortToLittleEndian(workState, 0, 8, out, 0);
    }

    @Override
    public final void decryptBlocks(int inOff, int outOff, byte[] in, byte[] out){

        for(int i = 0; i < engine.n; i++){
            // The short is sign-extended before the shift by 0 or 8, but the byte cast keeps only
            // the low 8 bits, so the sign never reaches the output.
            out[outOff++] = (byte) (in[inOff++] ^ (outputState[i >> 1] >>> ((i & 1) << 3)));
        }
        // Advances the keystream so the next call uses fresh bytes.
        permuteFinal(outputState, sideState, parityTemp);
    }

    @Override
    public final void setKey(int outOff, byte[] out) {

        for (int i = 0; i < engine.k; i++) {
            // Same byte order as decryptBlocks, XORed with engine.i. outputState is not advanced,
            // so repeated calls give the same bytes.
            out[outOff++] = (byte) ((outputState[i >> 1] >>> ((i & 1) << 3)) ^ engine.i[i]);
        }
    }

    @Override
    public final void setNonce(int inOff, byte[] in) {

        int nHalf = engine.n >> 1;
        for (int i = 0; i < nHalf; i++)
        {
            // Nine little-endian shorts from inOff go into lanes 0 to 8; unlike the other
            // absorbing calls, no padding is added.
            workState[i] ^= Pack.littleEndianToShort(in, inOff + (i << 1));
        }
        permuteRounds(workState, auxState, auxParity);
    }

    @Override
    public final void absorbBufferedBlock() {

        // Same packing and padding as encryptBlocks, over the first engine.l_2 bytes of
        // engine.j_2, with no output.
        int len = engine.l_2;
        for (int i = 0; i < len; i++) {
            workState[i >> 1] ^= (short) ((engine.j_2[i] & 0xff) << ((i & 1) << 3));
        }
        workState[len >> 1] ^= 128 << ((len & 1) << 3);
        permuteRounds(workState, auxState, auxParity);
        // domain separation bit
        workState[24] ^= 0x100;
    }

    public final void permuteRounds(short[] x, short[] tmpX, short[] tmpC)
    {
        int nr = variant;
        // roundStep needs the input's parity on entry and lastRounds leaves it stale, so each
        // permutation recomputes it first.
        computeParity(x, tmpC);
        switch (nr)
        {
            case 0:
                roundStep(0, x, tmpX, tmpC);
                roundStep(1, tmpX, x, tmpC);
                roundStep(2, x, tmpX, tmpC);
                roundStep(3, tmpX, x, tmpC);
                roundStep(4, x, tmpX, tmpC);
                roundStep(5, tmpX, x, tmpC);
                roundStep(6, x, tmpX, tmpC);
                roundStep(7, tmpX, x, tmpC);
                roundStep(8, x, tmpX, tmpC);
                roundStep(9, tmpX, x, tmpC);
                roundStep(10, x, tmpX, tmpC);
                roundStep(11, tmpX, x, tmpC);
                lastRounds(x, tmpX, tmpC);
                return;
            default:
                roundStep(4, x, tmpX, tmpC);
                roundStep(5, tmpX, x, tmpC);
                roundStep(6, x, tmpX, tmpC);
                roundStep(7, tmpX, x, tmpC);
                roundStep(8, x, tmpX, tmpC);
                roundStep(9, tmpX, x, tmpC);
                roundStep(10, x, tmpX, tmpC);
                roundStep(11, tmpX, x, tmpC);
                lastRounds(x, tmpX, tmpC);
                return;
        }
    }
    public final void permuteFinal(short[] x, short[] tmpX, short[] tmpC)
    {
        // Variant 0 runs rounds 8 to 19; other variants run only rounds 12 to 19.
        switch (variant)
        {
            case 0:
                computeParity(x, tmpC);
                roundStep(8, x, tmpX, tmpC);
                roundStep(9, tmpX, x, tmpC);
                roundStep(10, x, tmpX, tmpC);
                roundStep(11, tmpX, x, tmpC);
                lastRounds(x, tmpX, tmpC);
                return;
            default:
                computeParity(x, tmpC);
                lastRounds(x, tmpX, tmpC);
                return;
        }
    }

    public final void initKeyState(short[] words, byte[] data, int dataLen, short[] out, int outLen, short[] parity) {
        // Fresh arrays: lanes 12 to 24 start at zero, and out is untouched until the final copy.
        short[] state = new short[25];
        short[] temp = new short[25];
        System.arraycopy(this.keyState, 0, state, 0, 8);
        System.arraycopy(words, 0, state, 8, 4);
        this.permuteFinal(state, temp, parity);

        // absorb all but the last bit of data, one bit per step
        for (int bit = 0; bit < (dataLen << 3) - 1; bit++) {
            // Most significant bit first: bit 10 is byte 1 shifted right by 5, masked to one bit
            // and placed at bit 7 of lane 0. The mask makes sign extension harmless.
            state[0] ^= (data[bit >> 3] >>> 7 - (bit & 7) & 1) << 7;
            // Variant 0 runs rounds 8 to 19 per bit. Other variants run round 19 alone, whose
            // result lands in temp and is copied back before the next bit.
            switch (this.variant) {
                case 0:
                    computeParity(state, parity);
                    this.roundStep(8, state, temp, parity);
                    this.roundStep(9, temp, state, parity);
                    this.roundStep(10, state, temp, parity);
                    this.roundStep(11, temp, state, parity);
                    this.lastRounds(state, temp, parity);
                    break;
                default:
                    computeParity(state, parity);
                    this.roundStep(19, state, temp, parity);
                    System.arraycopy(temp, 0, state, 0, temp.length);
            }
        }

        // The final bit, the low bit of the last byte, gets the full permuteFinal: for dataLen 16
        // the loop took 127 bits and this is bit 128. dataLen must be at least 1.
        state[0] ^= (data[dataLen - 1] & 1) << 7;
        this.permuteFinal(state, temp, parity);
        // Lanes past 8, or past 17 when outLen equals outLength, keep their earlier contents in
        // out.
        System.arraycopy(state, 0, out, 0, outLen == this.outLength ? 17 : 8);
    }

    @Override
    public final void init(){
        // The length is half the byte count, so an odd trailing byte is dropped. init must run
        // before reset.
        keyState = new short[engine.v.length >> 1];
        Pack.littleEndianToShort(engine.v, 0, keyState, 0, keyState.length);

        nonceState = new short[engine.w.length >> 1];
        Pack.littleEndianToShort(engine.w, 0, nonceState, 0, nonceState.length);
    }

    @Override
    public final void reset(){

        // Needed when initKeyState copies only 8 lanes: lanes 8 to 16 then stay zero beneath the
        // nonce lanes added at 17.
        Arrays.fill(outputState, (short) 0);
        initKeyState(nonceWords, engine.w, this.engine.d, outputState, this.outLength, parityTemp);

        System.arraycopy(nonceState, 0, outputState, 17, 8);

        permuteFinal(outputState, sideState, parityTemp);
        // Lanes 0 to 11 are overwritten by the next two copies, so only lanes 12 to 24 need
        // clearing.
        Arrays.fill(workState, 12, 25, (short) 0);

        System.arraycopy(nonceState, 0, workState, 0, 8);
        System.arraycopy(keyWords, 0, workState, 8, 4);

        permuteRounds(workState, auxState, auxParity);

    }

    // Rounds 12 to 19; the last round writes its result back into input and leaves the parity as is.
    public final void lastRounds(short[] input, short[] tmpInput, short[] x)
    {
        roundStep(12, input, tmpInput, x);
        roundStep(13, tmpInput, input, x);
        roundStep(14, input, tmpInput, x);
        roundStep(15, tmpInput, input, x);
        roundStep(16, input, tmpInput, x);
        roundStep(17, tmpInput, input, x);
        roundStep(18, input, tmpInput, x);
        // Theta for round 19 uses the parity that roundStep(18) left in x, which is the parity of
        // tmpInput. tmpInput is then clobbered, so the result lives only in input.
        short d0 = (short)(x[4] ^ rotateShort(x[1], 1));
        short d1 = (short)(x[0] ^ rotateShort(x[2], 1));
        short d2 = (short)(x[1] ^ rotateShort(x[3], 1));
        short d3 = (short)(x[2] ^ rotateShort(x[4], 1));
        short d4 = (short)(x[3] ^ rotateShort(x[0], 1));
        short b0 = (short)(tmpInput[0] ^ d0);
        tmpInput[0] = b0;
        short b1 = rotateShort(tmpInput[6] ^= d1, 12);
        short b2 = rotateShort(tmpInput[12] ^= d2, 11);
        short b3 = rotateShort(tmpInput[18] ^= d3, 5);
        short b4 = rotateShort(tmpInput[24] ^= d4, 14);
        input[0] = (short)(roundConstants[19] ^ (~b1 & b2 ^ b0));
        input[1] = (short)(~b2 & b3 ^ b1);
        input[2] = (short)(~b3 & b4 ^ b2);
        input[3] = (short)(~b4 & b0 ^ b3);
        input[4] = (short)(~b0 & b1 ^ b4);
        short b5 = rotateShort(tmpInput[3] ^= d3, 12);
        short b6 = rotateShort(tmpInput[9] ^= d4, 4);
        short b7 = rotateShort(tmpInput[10] ^= d0, 3);
        short b8 = rotateShort(tmpInput[16] ^= d1, 13);
        short b9 = rotateShort(tmpInput[22] ^= d2, 13);
        input[5] = (short)(~b6 & b7 ^ b5);
        input[6] = (short)(~b7 & b8 ^ b6);
        input[7] = (short)(b7 ^ ~b8 & b9);
        input[8] = (short)(~b9 & b5 ^ b8);
        input[9] = (short)(~b5 & b6 ^ b9);
        short b10 = rotateShort(tmpInput[1] ^= d1, 1);
        short b11 = rotateShort(tmpInput[7] ^= d2, 6);
        short b12 = rotateShort(tmpInput[13] ^= d3, 9);
        short b13 = rotateShort(tmpInput[19] ^= d4, 8);
        short b14 = rotateShort(tmpInput[20] ^= d0, 2);
        input[10] = (short)(~b11 & b12 ^ b10);
        input[11] = (short)(~b12 & b13 ^ b11);
        input[12] = (short)(b12 ^ ~b13 & b14);
        input[13] = (short)(~b14 & b10 ^ b13);
        input[14] = (short)(~b10 & b11 ^ b14);
        short b15 = rotateShort(tmpInput[4] ^= d4, 11);
        short b16 = rotateShort(tmpInput[5] ^= d0, 4);
        short b17 = rotateShort(tmpInput[11] ^= d1, 10);
        short b18 = rotateShort(tmpInput[17] ^= d2, 15);
        short b19 = rotateShort(tmpInput[23] ^= d3, 8);
        input[15] = (short)(~b16 & b17 ^ b15);
        input[16] = (short)(~b17 & b18 ^ b16);
        input[17] = (short)(b17 ^ ~b18 & b19);
        input[18] = (short)(~b19 & b15 ^ b18);
        input[19] = (short)(~b15 & b16 ^ b19);
        short b20 = rotateShort(tmpInput[2] ^= d2, 14);
        short b21 = rotateShort(tmpInput[8] ^= d3, 7);
        short b22 = rotateShort(tmpInput[14] ^= d4, 7);
        short b23 = rotateShort(tmpInput[15] ^= d0, 9);
        short b24 = rotateShort(tmpInput[21] ^= d1, 2);
        input[20] = (short)(~b21 & b22 ^ b20);
        input[21] = (short)(~b22 & b23 ^ b21);
        input[22] = (short)(b22 ^ ~b23 & b24);
        input[23] = (short)(~b24 & b20 ^ b23);
        input[24] = (short)(~b20 & b21 ^ b24);
    }

    // One round from x into xPrime; c holds the column parity of x on entry and of xPrime on exit.
    public final void roundStep(int roundCons, short[] x, short[] xPrime, short[] c)
    {
        // Theta: column x gets the parity of column x-1 XOR the parity of column x+1 rotated by 1,
        // wrapping mod 5. It is applied to x in place, which is why callers alternate buffers and
        // never read x again.
        short d0 = (short)(c[4] ^ rotateShort(c[1], 1));
        short d1 = (short)(c[0] ^ rotateShort(c[2], 1));
        short d2 = (short)(c[1] ^ rotateShort(c[3], 1));
        short d3 = (short)(c[2] ^ rotateShort(c[4], 1));
        short d4 = (short)(c[3] ^ rotateShort(c[0], 1));
        short b0 = (short)(x[0] ^ d0);
        x[0] = b0;
        short b1 = rotateShort(x[6] ^= d1, 12);
        short b2 = rotateShort(x[12] ^= d2, 11);
        short b3 = rotateShort(x[18] ^= d3, 5);
        short b4 = rotateShort(x[24] ^= d4, 14);
        // Each output row combines five rotated lanes with NOT and AND, and lane 0 also takes the
        // round constant; this first row seeds c.
        c[0] = xPrime[0] = (short)(~b1 & b2 ^ b0 ^ roundConstants[roundCons]);
        c[1] = xPrime[1] = (short)(~b2 & b3 ^ b1);
        c[2] = xPrime[2] = (short)(~b3 & b4 ^ b2);
        c[3] = xPrime[3] = (short)(b3 ^ ~b4 & b0);
        c[4] = xPrime[4] = (short)(~b0 & b1 ^ b4);

        short b5 = rotateShort(x[3] ^= d3, 12);
        short b6 = rotateShort(x[9] ^= d4, 4);
        short b7 = rotateShort(x[10] ^= d0, 3);
        short b8 = rotateShort(x[16] ^= d1, 13);
        short b9 = rotateShort(x[22] ^= d2, 13);
        xPrime[5] = (short)(~b6 & b7 ^ b5);
        xPrime[6] = (short)(~b7 & b8 ^ b6);
        xPrime[7] = (short)(~b8 & b9 ^ b7);
        xPrime[8] = (short)(~b9 & b5 ^ b8);
        xPrime[9] = (short)(~b5 & b6 ^ b9);
        // Folding in each row leaves c holding the parity of xPrime after the fifth row.
        c[0] ^= xPrime[5];
        c[1] ^= xPrime[6];
        c[2] ^= xPrime[7];
        c[3] ^= xPrime[8];
        c[4] ^= xPrime[9];

        short b10 = rotateShort(x[1] ^= d1, 1);
        short b11 = rotateShort(x[7] ^= d2, 6);
        short b12 = rotateShort(x[13] ^= d3, 9);
        short b13 = rotateShort(x[19] ^= d4, 8);
        short b14 = rotateShort(x[20] ^= d0, 2);
        xPrime[10] = (short)(~b11 & b12 ^ b10);
        xPrime[11] = (short)(~b12 & b13 ^ b11);
        xPrime[12] = (short)(b12 ^ ~b13 & b14);
        xPrime[13] = (short)(b13 ^ ~b14 & b10);
        xPrime[14] = (short)(~b10 & b11 ^ b14);
        c[0] ^= xPrime[10];
        c[1] ^= xPrime[11];
        c[2] ^= xPrime[12];
        c[3] ^= xPrime[13];
        c[4] ^= xPrime[14];

        short b15 = rotateShort(x[4] ^= d4, 11);
        short b16 = rotateShort(x[5] ^= d0, 4);
        short b17 = rotateShort(x[11] ^= d1, 10);
        short b18 = rotateShort(x[17] ^= d2, 15);
        short b19 = rotateShort(x[23] ^= d3, 8);
        xPrime[15] = (short)(~b16 & b17 ^ b15);
        xPrime[16] = (short)(~b17 & b18 ^ b16);
        xPrime[17] = (short)(b17 ^ ~b18 & b19);
        xPrime[18] = (short)(~b19 & b15 ^ b18);
        xPrime[19] = (short)(b19 ^ ~b15 & b16);
        c[0] ^= xPrime[15];
        c[1] ^= xPrime[16];
        c[2] ^= xPrime[17];
        c[3] ^= xPrime[18];
        c[4] ^= xPrime[19];

        short b20 = rotateShort(x[2] ^= d2, 14);
        short b21 = rotateShort(x[8] ^= d3, 7);
        short b22 = rotateShort(x[14] ^= d4, 7);
        short b23 = rotateShort(x[15] ^= d0, 9);
        short b24 = rotateShort(x[21] ^= d1, 2);
        xPrime[20] = (short)(~b21 & b22 ^ b20);
        xPrime[21] = (short)(~b22 & b23 ^ b21);
        xPrime[22] = (short)(b22 ^ ~b23 & b24);
        xPrime[23] = (short)(b23 ^ ~b24 & b20);
        xPrime[24] = (short)(~b20 & b21 ^ b24);
        c[0] ^= xPrime[20];
        c[1] ^= xPrime[21];
        c[2] ^= xPrime[22];
        c[3] ^= xPrime[23];
        c[4] ^= xPrime[24];
    }

}
