/*
 * Feeds a Glide option's key bytes, then its Long value as eight big-endian bytes, into a cache
 * key digest.
 */
package com;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class LongCacheKeyUpdater implements Option.CacheKeyUpdater {
    public final ByteBuffer buffer = ByteBuffer.allocate(8);

    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        // All calls share one buffer. The lock and the reset to position 0 keep concurrent calls
        // from interleaving and keep putLong from overflowing on a later call.
        synchronized(this.buffer) {
            ((Buffer)this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(longValue.longValue()).array());
        }
    }
}
