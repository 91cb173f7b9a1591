/*
 * Completes a SettableFuture with the result of querying a DrmSession. The kind chosen at
 * construction selects one of three queries: the remaining license durations, the offline key set
 * id, or the session's error. Each branch fills the future with a value or with the thrown
 * exception, and releases the session through the dispatcher read from the helper. The error
 * branch also releases the DefaultDrmSessionManager, but only when the session is in state 1 or
 * when the query threw.
 */
package com;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.WidevineUtil;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;

public final class DrmLicenseTask implements Runnable {
    public final int kind;
    public final OfflineLicenseHelper helper;
    public final DrmSession session;
    public final SettableFuture future;

    /**
     * Fixes kind 2, which selects the error branch.
     */
    public DrmLicenseTask(OfflineLicenseHelper helper, DrmSession session, SettableFuture future) {
        this.kind = 2;
        this.helper = helper;
        this.session = session;
        this.future = future;
    }

    /**
     * Kinds 0 and 1 select their own branches; any other value falls through to the error branch.
     */
    public DrmLicenseTask(OfflineLicenseHelper helper, SettableFuture future, DrmSession session, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.future = future;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SettableFuture settableFuture = this.future;
                DrmSession drmSession = this.session;
                DrmSessionEventListener.EventDispatcher eventDispatcher = this.helper.e;
                try {
                    // checkNotNull turns a null result into an exception, so the future fails
                    // instead of receiving null.
                    settableFuture.set((Pair<Long, Long>) Preconditions.checkNotNull(WidevineUtil.getLicenseDurationRemainingSec(drmSession)));
                } catch (Throwable th) {
                    try {
                        settableFuture.setException(th);
                    } catch (Throwable reportError) {
                        // The session is released even when reporting the failure fails
                        drmSession.release(eventDispatcher);
                        throw reportError;
                    }
                }
                // Reached after set or setException succeeds, so on these paths the session is
                // released exactly once.
                drmSession.release(eventDispatcher);
                return;
            }
            case 1: {
                SettableFuture settableFuture = this.future;
                DrmSession drmSession = this.session;
                DrmSessionEventListener.EventDispatcher eventDispatcher = this.helper.e;
                try {
                    // Follows the same pattern as kind 0, but the key set id is passed on as
                    // returned, without a null check.
                    settableFuture.set(drmSession.getOfflineLicenseKeySetId());
                } catch (Throwable th) {
                    try {
                        settableFuture.setException(th);
                    } catch (Throwable reportError) {
                        drmSession.release(eventDispatcher);
                        throw reportError;
                    }
                }
                drmSession.release(eventDispatcher);
                return;
            }
            default: {
                DrmSession drmSession = this.session;
                SettableFuture settableFuture = this.future;
                OfflineLicenseHelper offlineLicenseHelper = this.helper;
                DefaultDrmSessionManager defaultDrmSessionManager = offlineLicenseHelper.b;
                DrmSessionEventListener.EventDispatcher eventDispatcher = offlineLicenseHelper.e;
                try {
                    // The error is read before any release takes place.
                    DrmSession.DrmSessionException error = drmSession.getError();
                    // State 1 is the error state
                    if (drmSession.getState() == 1) {
                        drmSession.release(eventDispatcher);
                        defaultDrmSessionManager.release();
                    }
                    // In other states the session and the manager stay open, and the future still
                    // receives whatever getError returned.
                    settableFuture.set(error);
                } catch (Throwable th) {
                    settableFuture.setException(th);
                    drmSession.release(eventDispatcher);
                    defaultDrmSessionManager.release();
                }
                return;
            }
        }
    }
}
