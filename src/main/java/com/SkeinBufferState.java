/*
 * Holds five untyped fields whose meaning depends on which method uses them, so one instance must
 * stay in a single role because each method casts the fields differently. In the Skein role,
 * updateBytes fills a byte buffer and advances a position tweak, processBlock2 compresses one
 * block, and padAndFinish pads and compresses the last block. processCfbBlock performs one
 * cipher-feedback step with a feedback register. obtainStaticLayout instead caches one centred
 * StaticLayout.
 */
package com;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.OutputLengthException;
import org.bouncycastle.crypto.digests.SkeinEngine;
import org.bouncycastle.util.Pack;

public final class SkeinBufferState {
    public Object buffer;
    public int size;
    public Object tweak;
    public Object scratch;
    public Object engine;

    public void padAndFinish(long[] chain) {
        // Zero-pads from the fill count to the end, e.g. with 10 of 64 bytes filled, bytes 10 to
        // 63 become 0.
        for (int i = this.size; i < ((byte[]) this.buffer).length; i++) {
            ((byte[]) this.buffer)[i] = 0;
        }
        long[] source = (long[]) ((CipherStreamProcessor) this.tweak).source;
        // Sets the top bit of the second tweak word, the Skein final-block flag, before the last
        // compression.
        source[1] = source[1] | 0x8000000000000000L;
        processBlock2(chain);
    }

    public void processBlock2(long[] chain) {
        int i = 0;
        SkeinEngine skeinEngine = (SkeinEngine) this.engine;
        // The engine's cipher is re-keyed with the engine field c and the current tweak before
        // every block, since the tweak changes between blocks.
        skeinEngine.a.init(true, skeinEngine.c, (long[]) ((CipherStreamProcessor) this.tweak).source);
        Pack.littleEndianToLong((byte[]) this.buffer, 0, (long[]) this.scratch);
        // The encrypted words land in chain, and the XOR below mixes the plaintext words back in,
        // so chain ends up as the new chaining value.
        skeinEngine.a.processBlock((long[]) this.scratch, chain);
        while (i < chain.length) {
            chain[i] = ((long[]) this.scratch)[i] ^ chain[i];
            i++;
        }
    }

    public void processCfbBlock(int inOff, byte[] input, byte[] output) {
        byte[] encrypted = (byte[]) this.scratch;
        byte[] feedback = (byte[]) this.tweak;
        int blockSize = this.size;
        // Requires a full block of input after inOff, e.g. inOff 10 with blockSize 8 needs at
        // least 18 input bytes.
        if (inOff + blockSize > input.length) {
            throw new DataLengthException("input buffer too short");
        }
        if (blockSize > output.length) {
            throw new OutputLengthException("output buffer too short");
        }
        ((BlockCipher) this.engine).processBlock(feedback, 0, encrypted, 0);
        for (int i = 0; i < blockSize; i++) {
            // Output always starts at index 0, whatever the input offset.
            output[i] = (byte) (encrypted[i] ^ input[inOff + i]);
        }
        // Shifts the feedback register left by one block and appends the new output, e.g. a
        // 16-byte register with blockSize 8 moves bytes 8..15 to 0..7 and places the output in
        // 8..15.
        int length = feedback.length - blockSize;
        System.arraycopy(feedback, blockSize, feedback, 0, length);
        System.arraycopy(output, 0, feedback, length, blockSize);
    }

    public StaticLayout obtainStaticLayout(int width, String text, TextPaint paint) {
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        // The null layout test comes first, so the cached text and paint are compared only after a
        // layout exists. Any change in width, alignment, text or paint triggers a rebuild.
        if (((StaticLayout) this.buffer) == null || this.size != width || ((Layout.Alignment) this.tweak) != alignment || !((CharSequence) this.scratch).equals(text) || !((TextPaint) this.engine).equals(paint)) {
            this.size = width;
            this.tweak = alignment;
            this.scratch = text;
            this.engine = paint;
            this.buffer = new StaticLayout(text, paint, width, alignment, 1.0f, 0.0f, false);
        }
        return (StaticLayout) this.buffer;
    }

    public void updateBytes(int offset, int len, byte[] input, long[] chain) {
        CipherStreamProcessor processor = (CipherStreamProcessor) this.tweak;
        int done = 0;
        while (len > done) {
            // A full buffer is compressed only when more input arrives, so the last block always
            // stays buffered for padAndFinish to flag as final.
            if (this.size == ((byte[]) this.buffer).length) {
                processBlock2(chain);
                ((long[]) processor.source)[1] = ((long[]) processor.source)[1] & (-4611686018427387905L);
                this.size = 0;
            }
            // Copies as much as fits, e.g. 100 input bytes into an empty 64-byte buffer gives 64
            // bytes now and 36 on the next pass.
            int chunk = Math.min(len - done, ((byte[]) this.buffer).length - this.size);
            System.arraycopy(input, offset + done, (byte[]) this.buffer, this.size, chunk);
            this.size += chunk;
            done += chunk;
            // Before the threshold, plain 64-bit addition cannot overflow, because the threshold
            // leaves 2^31 of headroom below 2^63 and each chunk is at most one buffer length.
            if (processor.consumed) {
                // Position has outgrown 63 bits: add as 96-bit value split into 32-bit words
                long[] words = new long[3];
                long[] source = (long[]) processor.source;
                words[0] = source[0] & 4294967295L;
                words[1] = (source[0] >>> 32) & 4294967295L;
                words[2] = source[1] & 4294967295L;
                // Ripple-adds the chunk through the three 32-bit words, e.g. low word 0xFFFFFFF0
                // plus 32 gives 0x10 with a carry of 1 into the next word.
                long carry = chunk;
                for (int k = 0; k < 3; k++) {
                    words[k] = carry + words[k];
                    carry = words[k] >>> 32;
                }
                long[] source2 = (long[]) processor.source;
                source2[0] = (4294967295L & words[0]) | ((words[1] & 4294967295L) << 32);
                // Keeps the upper 32 bits of the second tweak word and replaces only its low half
                // with the top position word.
                source2[1] = (source2[1] & (-4294967296L)) | (words[2] & 4294967295L);
            } else {
                ((long[]) processor.source)[0] = ((long[]) processor.source)[0] + chunk;
                if (((long[]) processor.source)[0] > 9223372034707292160L) {
                    processor.consumed = true;
                }
            }
        }
    }
}
