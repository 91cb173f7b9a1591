/*
 * Computes SHA-1 state byte by byte. update stores each byte in a buffer, and when the buffer
 * fills, appendWord packs four bytes from its start into the next message word. After sixteen
 * words, processBlock expands them to eighty, runs the eighty rounds on the five hash words, adds
 * the result into those words and clears the word buffer. reset restores the standard SHA-1
 * initial values and zeroes every buffer, so it must run before the first update.
 */
package com;

/**
 * SHA-1 compression state, fed one byte at a time through a word buffer.
 */
public final class Sha1Digest {

    /**
     * Message word buffer; processBlock writes indices 16 to 79, so it must hold at least 80
     * entries.
     */
    public int[] m_w;
    public byte[] m_buf;
    public int m_bufOff;
    /**
     * Counts every byte passed to update, including those still waiting in m_buf; only reset
     * clears it.
     */
    public long m_byteCount;
    /**
     * Next free slot in m_w, set back to 0 after each block.
     */
    public int wordIndex;

    public int hash0;
    public int hash1;
    public int hash2;
    public int hash3;
    public int hash4;

    public final void processBlock() {
        // Expand 16 word block into 80 word blocks.
        int[] first = m_w;
        // Each new word is the XOR of the words 3, 8, 14 and 16 places back, rotated left by one
        // bit.
        for (int t = 16; t < 80; t++) {
            int t_val = first[t - 3] ^ first[t - 8] ^ first[t - 14] ^ first[t - 16];
            first[t] = t_val << 1 | t_val >>> 31;
        }

        // Set up working variables.
        int a = hash0;
        int b = hash1;
        int c = hash2;
        int d = hash3;
        int e = hash4;

        int t = 0;
        // Each pass does five rounds and moves t by 5, so four passes cover 20 rounds. Instead of
        // shifting the five variables each round, the code renames them, and each 30-bit left
        // rotation stands for the round's update of one variable.
        for (int i = 0; i < 4; i++) {
            // the first 20 iterations
            int temp1 = MessageFormatter.sum((b & c | ~b & d) + (a << 5 | a >>> 27), first[t], 0x5A827999, e);
            int bRotated = b << 30 | b >>> 2;
            int temp2 = MessageFormatter.sum((a & bRotated | ~a & c) + (temp1 << 5 | temp1 >>> 27), first[t + 1], 0x5A827999, d);
            int aRotated = a << 30 | a >>> 2;
            int temp3 = MessageFormatter.sum((temp1 & aRotated | ~temp1 & bRotated) + (temp2 << 5 | temp2 >>> 27), first[t + 2], 0x5A827999, c);
            e = temp1 << 30 | temp1 >>> 2;
            int last = t + 4;
            b = MessageFormatter.sum((temp2 & e | ~temp2 & aRotated) + (temp3 << 5 | temp3 >>> 27), first[t + 3], 0x5A827999, bRotated);
            d = temp2 << 30 | temp2 >>> 2;
            t += 5;
            a = MessageFormatter.sum((temp3 & d | ~temp3 & e) + (b << 5 | b >>> 27), first[last], 0x5A827999, aRotated);
            c = temp3 << 30 | temp3 >>> 2;
        }
        for (int i = 0; i < 4; i++) {
            // the next 20 iterations
            int temp1 = MessageFormatter.sum((a << 5 | a >>> 27) + (b ^ c ^ d), first[t], 0x6ED9EBA1, e);
            int bRotated = b << 30 | b >>> 2;
            int temp2 = MessageFormatter.sum((temp1 << 5 | temp1 >>> 27) + (a ^ bRotated ^ c), first[t + 1], 0x6ED9EBA1, d);
            int aRotated = a << 30 | a >>> 2;
            int temp3 = MessageFormatter.sum((temp2 << 5 | temp2 >>> 27) + (temp1 ^ aRotated ^ bRotated), first[t + 2], 0x6ED9EBA1, c);
            e = temp1 << 30 | temp1 >>> 2;
            int last = t + 4;
            b = MessageFormatter.sum((temp3 << 5 | temp3 >>> 27) + (temp2 ^ e ^ aRotated), first[t + 3], 0x6ED9EBA1, bRotated);
            d = temp2 << 30 | temp2 >>> 2;
            t += 5;
            a = MessageFormatter.sum((b << 5 | b >>> 27) + (temp3 ^ d ^ e), first[last], 0x6ED9EBA1, aRotated);
            c = temp3 << 30 | temp3 >>> 2;
        }
        // Rounds 40 to 59 use the majority of three inputs, written as (x | y) & z | x & y.
        for (int i = 0; i < 4; i++) {
            // the next 20 iterations
            int temp1 = MessageFormatter.sum(((c | d) & b | c & d)
                    + (a << 5 | a >>> 27), first[t], 0x8F1BBCDC, e);
            int bRotated = b << 30 | b >>> 2;
            int temp2 = MessageFormatter.sum(((bRotated | c) & a | bRotated & c)
                    + (temp1 << 5 | temp1 >>> 27), first[t + 1], 0x8F1BBCDC, d);
            int aRotated = a << 30 | a >>> 2;
            int temp3 = MessageFormatter.sum(((aRotated | bRotated) & temp1 | aRotated & bRotated)
                    + (temp2 << 5 | temp2 >>> 27), first[t + 2], 0x8F1BBCDC, c);
            e = temp1 << 30 | temp1 >>> 2;
            int last = t + 4;
            b = MessageFormatter.sum(((e | aRotated) & temp2 | e & aRotated)
                    + (temp3 << 5 | temp3 >>> 27), first[t + 3], 0x8F1BBCDC, bRotated);
            d = temp2 << 30 | temp2 >>> 2;
            t += 5;
            a = MessageFormatter.sum(((d | e) & temp3 | d & e)
                    + (b << 5 | b >>> 27), first[last], 0x8F1BBCDC, aRotated);
            c = temp3 << 30 | temp3 >>> 2;
        }
        for (int i = 0; i <= 3; i++) {
            // the next 20 iterations
            int temp1 = MessageFormatter.sum((a << 5 | a >>> 27) + (b ^ c ^ d), first[t], 0xCA62C1D6, e);
            int bRotated = b << 30 | b >>> 2;
            int temp2 = MessageFormatter.sum((temp1 << 5 | temp1 >>> 27) + (a ^ bRotated ^ c), first[t + 1], 0xCA62C1D6, d);
            int aRotated = a << 30 | a >>> 2;
            int temp3 = MessageFormatter.sum((temp2 << 5 | temp2 >>> 27) + (temp1 ^ aRotated ^ bRotated), first[t + 2], 0xCA62C1D6, c);
            e = temp1 << 30 | temp1 >>> 2;
            int last = t + 4;
            b = MessageFormatter.sum((temp3 << 5 | temp3 >>> 27) + (temp2 ^ e ^ aRotated), first[t + 3], 0xCA62C1D6, bRotated);
            d = temp2 << 30 | temp2 >>> 2;
            t += 5;
            a = MessageFormatter.sum((b << 5 | b >>> 27) + (temp3 ^ d ^ e), first[last], 0xCA62C1D6, aRotated);
            c = temp3 << 30 | temp3 >>> 2;
        }

        // The block's result is added into the running hash rather than replacing it, with int
        // overflow wrapping as the algorithm needs.
        hash0 += a;
        hash1 += b;
        hash2 += c;
        hash3 += d;
        hash4 += e;

        // Reset the offset and clean out the word buffer.
        wordIndex = 0;
        // Only the first 16 words are cleared; words 16 to 79 are overwritten by the next
        // expansion before they are read.
        for (int i = 0; i < 16; i++) {
            first[i] = 0;
        }
    }

    public final void appendWord(int v, byte[] buf) {
        // Reads buf[v] to buf[v + 3] as a big-endian word, masking each byte with 0xff so sign
        // extension cannot set high bits; v + 3 must be in range.
        int ll = ((0xff & buf[v]) << 24)
                | ((0xff & buf[v + 1]) << 16)
                | ((0xff & buf[v + 2]) << 8)
                | (0xff & buf[v + 3]);

        m_w[wordIndex] = ll;
        if (++wordIndex == 16) {
            processBlock();
        }
    }

    public final void reset() {
        this.m_byteCount = 0L;
        this.m_bufOff = 0;
        for (int i = 0; i < (this.m_buf.length); i++) {
            this.m_buf[i] = ((byte) 0);
        }
        this.hash0 = 0x67452301;
        this.hash1 = 0xEFCDAB89;
        this.hash2 = 0x98BADCFE;
        this.hash3 = 0x10325476;
        this.hash4 = 0xC3D2E1F0;
        wordIndex = 0;
        for (int i = 0; i < (this.m_w.length); i++) {
            this.m_w[i] = 0;
        }
    }

    public final void update(byte b) {
        // m_bufOff points to the next free slot; it returns to 0 after each flush.
        m_buf[m_bufOff++] = b;

        if (m_bufOff == m_buf.length) {
            appendWord(0, m_buf);
            m_bufOff = 0;
        }

        ++m_byteCount;
    }

}
