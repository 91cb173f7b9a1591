/*
 * Captures the arguments of one listener event and delivers them to each listener passed to
 * accept, so the same event can be sent to many listeners. Kinds 0 and 1 notify a
 * MediaBrowser.Listener through onSearchResultChanged or onChildrenChanged. They pass the L field
 * of the stored object, the stored String, the int in page and the library params. Any other kind
 * calls onLoadStarted on a MediaSourceEventListener, using the dispatcher's window index and media
 * period id.
 */
package com;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaLibraryService;

public final class MediaEventConsumer implements Consumer {
    // selects which listener event accept delivers
    public final int kind;
    public final Object source;
    public final Object payload;
    public final int page;
    public final Object extra;

    /**
     * The first int becomes page and the second becomes kind, so the two are easy to swap. Kind
     * must be 0 or 1 here, because any other value sends this layout to the load-start branch.
     */
    public MediaEventConsumer(int i, int i2, androidx.media3.session.p pVar, MediaLibraryService.LibraryParams libraryParams, String str) {
        this.kind = i2;
        this.source = pVar;
        this.payload = str;
        this.page = i;
        this.extra = libraryParams;
    }

    /**
     * Fixes kind 2; the trailing int is forwarded as the last argument of onLoadStarted.
     */
    public MediaEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.kind = 2;
        this.source = eventDispatcher;
        this.payload = loadEventInfo;
        this.extra = mediaLoadData;
        this.page = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.media3.session.p pVar = (androidx.media3.session.p) this.source;
                String str = (String) this.payload;
                MediaLibraryService.LibraryParams libraryParams = (MediaLibraryService.LibraryParams) this.extra;
                ((MediaBrowser.Listener) obj).onSearchResultChanged(pVar.L, str, this.page, libraryParams);
                return;
            case 1:
                androidx.media3.session.p pVar2 = (androidx.media3.session.p) this.source;
                String str2 = (String) this.payload;
                MediaLibraryService.LibraryParams libraryParams2 = (MediaLibraryService.LibraryParams) this.extra;
                ((MediaBrowser.Listener) obj).onChildrenChanged(pVar2.L, str2, this.page, libraryParams2);
                return;
            default:
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.source;
                ((MediaSourceEventListener) obj).onLoadStarted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (LoadEventInfo) this.payload, (MediaLoadData) this.extra, this.page);
                return;
        }
    }
}
