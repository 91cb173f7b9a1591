/*
 * Implements hashing steps of a hash-based scheme on SHAKE256, using two long-lived digest
 * objects. mainDigest produces every returned value. maskDigest, used only when useMask is set,
 * produces a keystream that is XORed over secret inputs before they reach mainDigest. Each method
 * feeds its inputs in a fixed order and then calls doFinal, which also resets the digest for the
 * next call, so one instance must not be used from several threads at once. Outputs are
 * mBufferSize bytes long, except in splitHashOutput, which sizes its output from the tree
 * parameters.
 */
package com;

import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Bytes;
import org.bouncycastle.util.Pack;

public final class ShakeHashScheme extends HashSchemeBase {

    public final SHAKEDigest mainDigest = new SHAKEDigest(256);
    public final SHAKEDigest maskDigest = new SHAKEDigest(256);

    public ShakeHashScheme(boolean alphaOp, int paramSize,
                           int layerCount, int treeHeight,
                           int winternitzParam, int mBufferSize) {
        super(alphaOp, paramSize, layerCount, treeHeight, winternitzParam, mBufferSize);
    }

    @Override
    public byte[] hashPayload(ConfigParametersImpl cfgParams, byte[] plainData, byte[] secretData) {
        byte[] saltData = (byte[]) cfgParams.salt;

        int saltLen;
        // With masking on, the mask is as long as secretData and is derived from plainData and the
        // salt. xorTo writes secretData XOR mask into saltedData, which then replaces secretData
        // as the third input.
        if (useMask) {
            saltLen = secretData.length;
            byte[] saltedData = new byte[saltLen];
            maskDigest.update(plainData, 0, plainData.length);
            maskDigest.update(saltData, 0, saltData.length);
            maskDigest.doFinal(saltedData, 0, saltLen);
            Bytes.xorTo(secretData.length, secretData, saltedData);
            secretData = saltedData;
        }
        saltLen = mBufferSize;
        byte[] digest = new byte[saltLen];

        mainDigest.update(plainData, 0, plainData.length);
        mainDigest.update(saltData, 0, saltData.length);
        mainDigest.update(secretData, 0, secretData.length);
        mainDigest.doFinal(digest, 0, saltLen);

        return digest;
    }

    @Override
    public byte[] encapsulate(byte[] plainInput, ConfigParametersImpl cfgParams, byte[] indexBuffer, byte[] commitment) {
        byte[] saltData = (byte[]) cfgParams.salt;

        int digestSize = mBufferSize;
        byte[] digest = new byte[digestSize];
        mainDigest.update(plainInput, 0, plainInput.length);
        mainDigest.update(saltData, 0, saltData.length);
        byte[] combined;
        if (useMask) {
            // One mask stream covers both inputs. For a 16-byte indexBuffer and a 32-byte
            // commitment the stream is 48 bytes: bytes 0 to 15 are XORed with indexBuffer and
            // bytes 16 to 47 with commitment.
            int combinedSize = indexBuffer.length + commitment.length;
            combined = new byte[combinedSize];
            maskDigest.update(plainInput, 0, plainInput.length);
            maskDigest.update(saltData, 0, saltData.length);
            maskDigest.doFinal(combined, 0, combinedSize);
            Bytes.xorTo(indexBuffer.length, indexBuffer, combined);
            Bytes.xorTo(commitment.length, commitment, 0, combined, indexBuffer.length);
            mainDigest.update(combined, 0, combinedSize);
        } else {
            mainDigest.update(indexBuffer, 0, indexBuffer.length);
            mainDigest.update(commitment, 0, commitment.length);
        }
        mainDigest.doFinal(digest, 0, digestSize);

        return digest;
    }

    @Override
    public HashResult splitHashOutput(byte[] randomizer, byte[] seed, byte[] message, byte[] hd) {
        // The output is split into the message digest, then the tree index bytes, then the leaf
        // index bytes. For example, layerCount 14 and treeHeight 12 give 168 bits, so 21 bytes.
        // winternitzParam 63 and heightDivisor 7 give 9 leaf bits and 54 tree bits, so 2 and 7
        // bytes, 30 bytes in all.
        int msgBytes = (layerCount * treeHeight + 7) / 8;
        int leafBits = winternitzParam / heightDivisor;
        int treeBits = winternitzParam - leafBits;
        int leafBytes = (leafBits + 7) / 8;
        int treeBytes = (treeBits + 7) / 8;
        int totalBytes = msgBytes + leafBytes + treeBytes;
        byte[] buf = new byte[totalBytes];

        mainDigest.update(randomizer, 0, randomizer.length);
        mainDigest.update(seed, 0, seed.length);
        mainDigest.update(message, 0, message.length);
        mainDigest.update(hd, 0, hd.length);
        mainDigest.doFinal(buf, 0, totalBytes);

        // Right-align the index bytes in fixed-size buffers before big-endian decoding
        byte[] treeBuf = new byte[8];
        System.arraycopy(buf, msgBytes, treeBuf, 8 - treeBytes, treeBytes);
        // The mask keeps only the low treeBits bits, so with 54 tree bits the 2 spare bits of the
        // top byte are cleared. treeBytes must be at most 8 and leafBytes at most 4, or the copy
        // offsets go negative.
        long treeIndex = Pack.bigEndianToLong(treeBuf, 0) & (-1L >>> (64 - treeBits));
        byte[] leafBuf = new byte[4];
        System.arraycopy(buf, treeBytes + msgBytes, leafBuf, 4 - leafBytes, leafBytes);
        int leafIndex = Pack.bigEndianToInt(leafBuf, 0) & (-1 >>> (32 - leafBits));
        byte[] md = Arrays.copyOfRange(buf, 0, msgBytes);

        return new HashResult(treeIndex, leafIndex, md);
    }

    @Override
    public byte[] digest(ConfigParametersImpl cfgParams, byte[] seed, byte[] source) {
        // Unlike hashThree, this feeds the salt between the seed and the source.
        mainDigest.update(seed, 0, seed.length);
        mainDigest.update((byte[]) cfgParams.salt, 0, ((byte[]) cfgParams.salt).length);
        mainDigest.update(source, 0, source.length);
        int byteLen = mBufferSize;
        byte[] digest = new byte[byteLen];
        mainDigest.doFinal(digest, 0, byteLen);
        return digest;
    }

    @Override
    public byte[] hashThree(byte[] seed, byte[] data, byte[] addr) {
        mainDigest.update(seed, 0, seed.length);
        mainDigest.update(data, 0, data.length);
        mainDigest.update(addr, 0, addr.length);
        int byteLen = mBufferSize;
        byte[] digest = new byte[byteLen];
        mainDigest.doFinal(digest, 0, byteLen);
        return digest;
    }

    @Override
    public byte[] hashMasked(ConfigParametersImpl cfgParams, byte[] data, byte[] data2) {
        int saltLen;
        byte[] saltData = (byte[]) cfgParams.salt;
        // Same masking and input order as hashPayload: the mask, as long as data2, comes from data
        // and the salt and replaces data2 before the main hash.
        if (useMask) {
            saltLen = data2.length;
            byte[] saltedData = new byte[saltLen];
            maskDigest.update(data, 0, data.length);
            maskDigest.update(saltData, 0, saltData.length);
            maskDigest.doFinal(saltedData, 0, saltLen);
            Bytes.xorTo(data2.length, data2, saltedData);
            data2 = saltedData;
        }
        saltLen = mBufferSize;
        byte[] result = new byte[saltLen];
        mainDigest.update(data, 0, data.length);
        mainDigest.update(saltData, 0, saltData.length);
        mainDigest.update(data2, 0, data2.length);
        mainDigest.doFinal(result, 0, saltLen);
        return result;
    }

    @Override
    public void wipe(byte[] arr) {

    }
}
