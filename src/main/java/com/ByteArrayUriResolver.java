/*
 * Resolves every URI, whatever its value, to the one byte array given at construction, so a
 * ByteArrayDataSource using it serves the same bytes for any URI.
 */
package com;

import android.net.Uri;

import androidx.media3.datasource.ByteArrayDataSource;

public final class ByteArrayUriResolver implements ByteArrayDataSource.UriResolver {
    public final byte[] bytes;

    public ByteArrayUriResolver(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override // androidx.media3.datasource.ByteArrayDataSource.UriResolver
    public final byte[] resolve(Uri uri) {
        return this.bytes;
    }
}
