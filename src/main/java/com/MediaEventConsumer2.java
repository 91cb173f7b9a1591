/*
 * Delivers one of three deferred listener callbacks, built from an owner, an id and a data value,
 * once handed the listener to notify. Kinds 0 and 1 notify a MediaBrowser.Listener about search
 * results or changed children, and any other kind tells a MediaSourceEventListener that upstream
 * data was discarded. The three Object fields are cast according to kind, so the caller must pair
 * them correctly.
 */
package com;

import android.os.Bundle;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaLibraryService;

import java.util.List;

public final class MediaEventConsumer2 implements Consumer {
    public final int kind;
    public final Object owner;
    public final Object id;
    public final Object data;

    public MediaEventConsumer2(int kind, Object owner, Object id, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
        this.data = data;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object object) {
        switch (this.kind) {
            case 0:
                androidx.media3.session.s session = (androidx.media3.session.s) this.owner;
                String str = (String) this.id;
                // Only the size of this list reaches the listener, not the list itself, and the
                // params argument is null.
                List list = (List) this.data;
                ((MediaBrowser.Listener) object).onSearchResultChanged(session.a.v, str, list.size(), null);
                return;
            case 1:
                androidx.media3.session.x browserImpl = (androidx.media3.session.x) this.owner;
                String str2 = (String) this.id;
                Bundle bundle = (Bundle) this.data;
                MediaBrowser.Listener listener = (MediaBrowser.Listener) object;
                // The count is passed as Integer.MAX_VALUE, and the Bundle becomes the extras of
                // newly built LibraryParams.
                listener.onChildrenChanged(browserImpl.h_2.v, str2, Integer.MAX_VALUE, new MediaLibraryService.LibraryParams.Builder().setExtras(bundle).build());
                return;
            default:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.owner;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.id;
                // The window index is taken from the dispatcher held in owner and sent with the
                // period id and load data.
                MediaLoadData mediaLoadData = (MediaLoadData) this.data;
                ((MediaSourceEventListener) object).onUpstreamDiscarded(eventDispatcher.windowIndex, mediaPeriodId, mediaLoadData);
                return;
        }
    }
}
