/*
 * Labelled HKDF helper. extract prepends a fixed protocol label, a suite id and a caller label to
 * the input keying material before HKDF-Extract. expandLabel builds a similarly labelled info
 * block and runs HKDF-Expand from an existing pseudorandom key. A numeric KDF id fixes the hash at
 * construction, and both operations reuse one generator instance.
 */
package com;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA384Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;
import org.bouncycastle.util.Strings;

public final class HkdfDeriver
{
    /**
     * Prefixed to both the extract input and the expand info.
     */
    public static final byte[] protocolLabel;
    /**
     * Hash output length in bytes, which is also the length of the default salt.
     */
    public final int digestSize;
    public final HKDFBytesGenerator generator;
    
    static {
        protocolLabel = Strings.toByteArray("");
    }
    
    public HkdfDeriver(final short kdfId) {
        // Ids 1, 2 and 3 select SHA-256, SHA-384 and SHA-512; any other id throws
        // IllegalArgumentException.
        Digest digest;
        if (kdfId != 1) {
            if (kdfId != 2) {
                if (kdfId != 3) {
                    throw new IllegalArgumentException("invalid kdf id");
                }
                digest = new SHA512Digest();
            }
            else {
                digest = new SHA384Digest();
            }
        }
        else {
            digest = new SHA256Digest();
        }
        this.generator = new HKDFBytesGenerator(digest);
        this.digestSize = digest.getDigestSize();
    }
    
    public byte[] expandLabel(final String label, final byte[] prk, final byte[] suiteId, final byte[] info, final int length) {
        // The length is written into a two-byte big-endian prefix, so 32 becomes 0x00 0x20.
        if (length > 65536) {
            throw new IllegalArgumentException("Expand length cannot be larger than 2^16");
        }
        // info = length (2 bytes) || protocol label || suite id || label || info
        HKDFParameters parameters = HKDFParameters.skipExtractParameters(prk, Arrays.concatenate(Arrays.concatenate(Pack.shortToBigEndian((short)length), HkdfDeriver.protocolLabel, suiteId, Strings.toByteArray(label)), info));
        HKDFBytesGenerator generator = this.generator;
        // The shared generator is re-initialised on every call, so init must run before
        // generateBytes each time.
        generator.init(parameters);
        byte[] output = new byte[length];
        generator.generateBytes(output, 0, length);
        return output;
    }
    
    public byte[] extract(final byte[] salt, final byte[] suiteId, final String label, final byte[] ikm) {
        byte[] saltOrZeros;
        if (salt == null) {
            // A null salt is replaced by digestSize zero bytes, for example 32 bytes for SHA-256.
            saltOrZeros = new byte[this.digestSize];
        }
        else {
            saltOrZeros = salt;
        }
        byte[] labeledIkm = Arrays.concatenate(HkdfDeriver.protocolLabel, suiteId, Strings.toByteArray(label), ikm);
        // Returns a pseudorandom key of digestSize bytes, the form expandLabel takes as prk.
        return this.generator.extractPRK(saltOrZeros, labeledIkm);
    }
}
