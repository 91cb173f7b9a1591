/*
 * Wraps a MessageDigest so it can sit in a Glide FactoryPools pool; each instance carries its own
 * StateVerifier, which getVerifier hands to the pool.
 */
package com;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class DigestPoolable implements FactoryPools.Poolable {
    public final MessageDigest digest;
    public final StateVerifier verifier = StateVerifier.newInstance();

    public DigestPoolable(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override // com.bumptech.glide.util.pool.FactoryPools.Poolable
    public final StateVerifier getVerifier() {
        return this.verifier;
    }
}
