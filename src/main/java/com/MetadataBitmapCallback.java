/*
 * Receives the result of an artwork bitmap load. If this callback is still the stub's latest
 * request, it rebuilds the legacy session metadata with the bitmap and hands a SessionRunnable to
 * postOrRun. The identity check against the stub's p field makes results of replaced requests do
 * nothing, on success and on failure alike.
 */
package com;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.util.concurrent.FutureCallback;

public final class MetadataBitmapCallback implements FutureCallback {
    public final Uri artworkUri;
    public final MediaMetadata metadata;
    public final LegacyStubHolder owner;
    public final long timestamp;
    public final String title;

    public MetadataBitmapCallback(LegacyStubHolder legacyStubHolder, MediaMetadata mediaMetadata, String str, Uri uri, long j) {
        this.owner = legacyStubHolder;
        this.metadata = mediaMetadata;
        this.title = str;
        this.artworkUri = uri;
        this.timestamp = j;
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onFailure(Throwable th) {
        // A failure from a request that has since been replaced is dropped without logging.
        if (this == this.owner.legacyStub.p) {
            Log.w("MediaSessionLegacyStub", "Failed to load bitmap: " + th.getMessage());
        }
    }

    @Override // com.google.common.util.concurrent.FutureCallback
    public final void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        androidx.media3.session.a1 legacyStub = this.owner.legacyStub;
        // Only the most recent bitmap request may update the metadata
        if (this == legacyStub.p) {
            MediaSessionCompat sessionCompat = legacyStub.j;
            // Combines the metadata, title, artwork URI and timestamp captured at construction
            // with the loaded bitmap, so the result reflects the state when the load began.
            sessionCompat.setMetadata(androidx.media3.session.h.o(this.metadata, this.title, this.artworkUri, this.timestamp, bitmap));
            androidx.media3.session.v0 sessionImpl = legacyStub.f;
            // postOrRun runs the task immediately when already on that handler's thread, otherwise
            // posts it.
            Util.postOrRun(sessionImpl.o, new SessionRunnable(sessionImpl, 3));
        }
    }
}
