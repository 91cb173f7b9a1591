/*
 * Turns parcelled media items back into MediaBrowser.MediaItem objects and passes them to a
 * MediaBrowserService.Result. onResult sends a list for a List of Parcels, a single item for one
 * Parcel, and null for anything else. Both kind branches run identical code, so kind does not
 * affect behaviour. Every Parcel read is recycled, so the caller must not use it again.
 */
package com;

import android.media.browse.MediaBrowser;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaItemResultCallback {
    public final int kind;
    /**
     * Receives one sendResult call per onResult call, unless reading a parcel throws first.
     */
    public final MediaBrowserService.Result result;

    public MediaItemResultCallback(MediaBrowserService.Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                // The List must hold only Parcels. Any other element throws ClassCastException
                // before anything is sent.
                if (obj instanceof List) {
                    List list = (List) obj;
                    // Sized from the input list. An empty input sends an empty list, not null.
                    List<MediaBrowser.MediaItem> mediaItems = new ArrayList<>(list.size());
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Parcel parcel = (Parcel) it.next();
                        // Rewinding to position 0 lets CREATOR read from the start even if the
                        // parcel was left at its end after writing.
                        parcel.setDataPosition(0);
                        mediaItems.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                        // Recycled right after reading, so the parcel must not be used afterwards.
                        parcel.recycle();
                    }
                    this.result.sendResult(mediaItems);
                    return;
                }
                MediaBrowserService.Result result = this.result;
                if (obj instanceof Parcel) {
                    Parcel parcel = (Parcel) obj;
                    parcel.setDataPosition(0);
                    result.sendResult((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                    return;
                }
                // Null and every other type, including a MediaItem that was not parcelled, send
                // null.
                result.sendResult(null);
                return;
            default:
                // Same handling as kind 0.
                if (obj instanceof List) {
                    List list = (List) obj;
                    List<MediaBrowser.MediaItem> mediaItems = new ArrayList<>(list.size());
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Parcel parcel = (Parcel) it.next();
                        parcel.setDataPosition(0);
                        mediaItems.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                        parcel.recycle();
                    }
                    this.result.sendResult(mediaItems);
                    return;
                }
                MediaBrowserService.Result result2 = this.result;
                if (obj instanceof Parcel) {
                    Parcel parcel = (Parcel) obj;
                    parcel.setDataPosition(0);
                    result2.sendResult((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    parcel.recycle();
                    return;
                }
                result2.sendResult(null);
                return;
        }
    }
}
