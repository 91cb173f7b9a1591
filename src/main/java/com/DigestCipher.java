/*
 * Builds keyed hashing primitives on table-driven digests. initTables expands a master key into
 * ten rows of lookup tables and creates three engines. The other methods feed key, nonce, aad or
 * block bytes into those engines. The XOF in digest gives output of any requested length, while
 * mainEngine and maskEngine write into 32-byte buffers that are then cut to blockSize. When the
 * inherited masked flag is set, input is first xored with a key-derived stream. initTables must
 * run first, because the three engine fields start null and every other method dereferences one of
 * them.
 */
package com;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Bytes;
import org.bouncycastle.util.Pack;

public final class DigestCipher extends HashEngine {

    public TableXof digest;
    public TableDigest mainEngine;
    public TableDigest maskEngine;

    @Override
    public final byte[] computeTag(
            ConfigParametersImpl config,
            byte[] nonce,
            byte[] aad) {

        // Sized 32 for the engine output; in masked mode it first holds the mask, then the masked
        // aad, then the final digest.
        final byte[] buffer = new byte[32];

        final TableDigest mainEngine = this.mainEngine;

        final byte[] key = (byte[]) config.key;

        mainEngine.update(key, 0, key.length);

        if (masked) {

            final TableDigest maskEngine = this.maskEngine;

            maskEngine.update(key, 0, key.length);
            maskEngine.doFinal(buffer, 0);

            int aadLen = aad.length;

            // Xors the first aadLen bytes of aad into the mask already in buffer; for example, 5
            // bytes of aad change buffer[0..4] and leave the rest as mask.
            Bytes.xorTo(aadLen, aad, buffer);

            mainEngine.update(buffer, 0, aadLen);

        } else {

            mainEngine.update(aad, 0, aad.length);

        }

        mainEngine.doFinal(buffer, 0);

        // Keeps only the first blockSize bytes, for example 16 of the 32 when blockSize is 16.
        return Arrays.copyOf(buffer, blockSize);

    }

    /**
     * Hashes the key and then plainBlock followed by aad into blockSize XOF bytes; the plain block
     * comes first in the hashed array, the reverse of the argument order. When masking is on, that
     * array is first xored with an XOF stream of the same length taken from the key alone.
     */
    @Override
    public final byte[] encryptBlock(
            byte[] nonce,
            ConfigParametersImpl config,
            byte[] plainBlock,
            byte[] aad) {

        final byte[] key = (byte[]) config.key;

        final byte[] cipherBlock = new byte[blockSize];

        int blockLen = plainBlock.length;

        // Example: a 16-byte block with 8 bytes of aad gives abLen 24, with the block in bytes
        // 0..15 and the aad in 16..23.
        int abLen = aad.length + blockLen;

        byte[] arrayToHashBlock = new byte[abLen];

        System.arraycopy(plainBlock, 0, arrayToHashBlock, 0, blockLen);

        System.arraycopy(aad, 0, arrayToHashBlock, blockLen, aad.length);

        if (masked) {

            byte[] toXor = new byte[abLen];

            final TableXof digest = this.digest;

            digest.update(key, 0, key.length);
            // Squeezes exactly abLen mask bytes, so the xor covers the whole array.
            digest.doFinal(toXor, 0, abLen);

            Bytes.xorTo(abLen, toXor, arrayToHashBlock);

        }

        final TableXof digest = this.digest;

        digest.update(key, 0, key.length);
        digest.update(arrayToHashBlock, 0, abLen);
        digest.doFinal(cipherBlock, 0, blockSize);

        return cipherBlock;
    }

    @Override
    public final DerivedParts deriveParts(byte[] nonce, byte[] salt, byte[] randomIV, byte[] aad) {

        // Bytes for indexCount indices of indexBits each, rounded up; for example, 33 indices of
        // 12 bits are 396 bits, and (396 + 7) >> 3 = 50.
        int siSize = (indexCount * this.indexBits + Byte.SIZE - 1) >> 3;
        final int layers = this.layers;
        final int totalHeight = this.totalHeight;
        // One layer's share of the height goes to the leaf and the rest to the tree; totalHeight
        // 60 over 6 layers gives leafBits 10 and treeBits 50, so leafBytes 2 and treeBytes 7, and
        // streamLen is 50 + 7 + 2 = 59.
        int leafBits = totalHeight / layers;
        int treeBits = totalHeight - leafBits;
        int leafBytes = (leafBits + 7) >> 3;
        int treeBytes = (treeBits + 7) >> 3;
        int streamLen = siSize + leafBytes + treeBytes;

        final byte[] stream = new byte[streamLen];

        final TableXof digest = this.digest;

        digest.update(nonce, 0, nonce.length);
        digest.update(randomIV, 0, randomIV.length);
        digest.update(aad, 0, aad.length);

        digest.doFinal(stream, 0, streamLen);

        // the bytes after the first siSize bytes hold the tree index, then the leaf index
        final byte[] treeBuffer = new byte[8];

        // Right-aligns the tree bytes so the big-endian read yields their value; 7 tree bytes fill
        // positions 1..7 and leave position 0 zero.
        System.arraycopy(stream, siSize, treeBuffer, 8 - treeBytes, treeBytes);

        // The shift binds before the &, so only the low treeBits bits survive; for 50 this clears
        // the 6 surplus bits of the 56 read. If treeBits is 0 the shift distance is 64, which Java
        // treats as 0, but the buffer is then all zero, so the index is 0.
        final long treeIndex = Pack.bigEndianToLong(treeBuffer, 0) & -1L >>> (64 - treeBits);

        final byte[] leafBuffer = new byte[4];

        // The leaf bytes follow the iv and the tree bytes and are right-aligned in 4 bytes; 2 leaf
        // bytes land in positions 2 and 3.
        System.arraycopy(stream, treeBytes + siSize, leafBuffer, 4 - leafBytes, leafBytes);

        // Keeps the low leafBits bits; with leafBits 10 the top 6 of the 16 bits read are cleared.
        final int leafIndex = Pack.bigEndianToInt(leafBuffer, 0) & -1 >>> (32 - leafBits);

        final byte[] iv = Arrays.copyOfRange(stream, 0, siSize);

        return new DerivedParts(treeIndex, leafIndex, iv);
    }

    @Override
    public final byte[] computeDigest(ConfigParametersImpl config, byte[] message, byte[] aad) {

        final byte[] digest = new byte[32];

        final TableDigest mainEngine = this.mainEngine;

        final byte[] key = (byte[]) config.key;

        mainEngine.update(key, 0, key.length);

        mainEngine.update(aad, 0, aad.length);

        mainEngine.doFinal(digest, 0);

        return Arrays.copyOf(digest, blockSize);

    }

    /**
     * Hashes nonce, salt and aad in that order and squeezes exactly blockSize bytes, with no
     * truncation step.
     */
    @Override
    public final byte[] hashConcat(byte[] nonce, byte[] salt, byte[] aad) {

        final byte[] digest = new byte[blockSize];

        final TableXof d = this.digest;

        d.update(nonce, 0, nonce.length);

        d.update(salt, 0, salt.length);

        d.update(aad, 0, aad.length);

        d.doFinal(digest, 0, blockSize);

        return digest;
    }

    /**
     * Hashes the key and the (optionally masked) input into one output block.
     * In masked mode the input array is xored in place with a mask derived from the key.
     */
    @Override
    public final byte[] decryptBlock(ConfigParametersImpl config, byte[] nonce, byte[] aad) {

        final byte[] key = (byte[]) config.key;

        // Unlike encryptBlock, no plain block is prepended, and the mask length equals aad.length,
        // so every aad byte is xored.
        final byte[] plainBlock = new byte[blockSize];

        if (masked) {

            byte[] toXor = new byte[aad.length];

            final TableXof digest = this.digest;

            digest.update(key, 0, key.length);
            digest.doFinal(toXor, 0, aad.length);

            Bytes.xorTo(aad.length, toXor, aad);

        }

        final TableXof digest = this.digest;

        digest.update(key, 0, key.length);
        digest.update(aad, 0, aad.length);
        digest.doFinal(plainBlock, 0, blockSize);

        return plainBlock;

    }

    /**
     * Squeezes 640 bytes from keyMain with a fresh XOF. For each of the ten rows it unpacks ints
     * starting at r*32 into the int table, and a 16-int matrix starting at r*64 that four
     * packBlock passes (std 0, 4, 8, 12) write into the long row before finishTable runs.
     */
    @Override
    public final void initTables(byte[] keyMain) {

        final int K = 640;

        final int ROWS = 10;

        final TableXof digest = new TableXof();

        final byte[] key = new byte[K];

        digest.update(keyMain, 0, keyMain.length);

        digest.doFinal(key, 0, K);

        digest.longTables = new long[ROWS][8];
        digest.intTables = new int[ROWS][8];

        for (int r = 0; r < ROWS; r++) {

            TableDigestBase.unpackKeyInts(key, r << 5, digest.intTables[r]);

            long[] row = digest.longTables[r];

            final int[] matrix = new int[16];

            // Block offsets step by 64, so the last row starts at 576, 64 bytes before the end of
            // the 640-byte key.
            TableDigestBase.unpackBlockInts(key, r << 6, matrix);

            for (int t = 0; t < 4; t++) {

                final int std = t << 2;

                TableDigestBase.packBlock(t, std, matrix, row);

            }

            TableDigestBase.finishTable(row);

        }

        this.digest = digest;

        final TableDigest maskEngine = new TableDigest(0);

        // Assigns the same int table arrays, not copies, so maskEngine and digest read identical
        // rows.
        maskEngine.intTables = digest.intTables;

        this.maskEngine = maskEngine;

        final TableDigestBase mdig = this.digest;

        final TableDigest mainEngine = new TableDigest(1);

        // mdig is the same object as digest, so mainEngine shares its long tables by reference.
        mainEngine.longTables = mdig.longTables;

        this.mainEngine = mainEngine;

    }

    public DigestCipher(boolean encoderOnly, int pad, int table, int mask, int key, int mute) {
        super(encoderOnly, pad, table, mask, key, mute);
    }

}
