/*
 * Writes a resource to the disk cache under the stored key by wrapping encoder, locked resource
 * and options in a DataCacheWriter, all inside a trace section.
 */
package com;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.util.pool.GlideTrace;

public final class DecodeJobEncoder {
    public Key key;
    public ResourceEncoder resourceEncoder;
    public LockedResource resourceHolder;

    public final void encode(DiskCacheProvider object, Options options) {
        GlideTrace.beginSection("DecodeJob.encode");
        try {
            ((DefaultDiskCacheProvider)object).getDiskCache().put(this.key, new DataCacheWriter(this.resourceEncoder, this.resourceHolder, options));
        }
        finally {
            // Runs in finally, so the resource is unlocked even when the cache put throws.
            this.resourceHolder.unlock();
            GlideTrace.endSection();
        }
    }
}
