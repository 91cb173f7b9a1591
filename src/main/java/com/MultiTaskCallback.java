/*
 * Serves three unrelated callback interfaces from one class, each reading the shared payload,
 * container and options fields as different types. As a future resolver it links a
 * ListenableFuture to a completer. As a track info factory it builds one entry per track of a
 * group. As a Sentry scope callback it updates the scope's session. Each method casts the fields
 * to its own types, so an instance works only for the interface its constructor arguments match.
 */
package com;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector$TrackInfo$Factory;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;
import com.google.common.util.concurrent.ListenableFuture;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskCallback implements DefaultTrackSelector$TrackInfo$Factory, CallbackToFutureAdapter.Resolver, ScopeCallback {
    public final boolean enabled;
    public final Object container;
    public final Object options;
    public final Object payload;

    /**
     * Sentry form: payload is the new session state, container receives the updated session, and
     * options supplies the logger.
     */
    public MultiTaskCallback(Session.State state, boolean z, AtomicReference atomicReference, SentryOptions sentryOptions) {
        this.payload = state;
        this.enabled = z;
        this.container = atomicReference;
        this.options = sentryOptions;
    }

    /**
     * Generic form, used by the resolver as future, executor and surface collection, and by the
     * track factory as selector, parameters and support flag array.
     */
    public MultiTaskCallback(boolean z, Object obj, Object obj2, Object obj3) {
        this.payload = obj;
        this.container = obj2;
        this.enabled = z;
        this.options = obj3;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ListenableFuture listenableFuture = (ListenableFuture) this.payload;
        Executor executor = (Executor) this.container;
        Collection collection = (Collection) this.options;
        // Registers a DispatchRunnable2 built from the source future to run on the executor if the
        // completer is cancelled; the callback then forwards the source future's outcome to the
        // completer along with enabled.
        completer.addCancellationListener(new DispatchRunnable2(listenableFuture, 19), executor);
        Futures.addCallback(listenableFuture, new CompleterForwardingCallback(this.enabled, completer), executor);
        // The adapter uses the returned string as the tag in its future's description, listing the
        // surfaces.
        return "surfaceList[" + collection + "]";
    }

    @Override
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector) this.payload;
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.container;
        int[] supportFlags = (int[]) this.options;
        Ordering ordering = DefaultTrackSelector.k;
        SelectorParametersCallback selectorCallback = new SelectorParametersCallback(defaultTrackSelector, parameters, 0);
        // supportFlags is indexed by i, and iArr needs at least trackGroup.length entries, one per
        // track.
        int supportFlag = supportFlags[i];
        ImmutableList.Builder builder = ImmutableList.builder();
        // One track info entry per track of the group
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            builder.add(new androidx.media3.exoplayer.trackselection.a_2(i, trackGroup, i2, parameters, iArr[i2], this.enabled, selectorCallback, supportFlag));
        }
        return builder.build();
    }

    @Override
    public final void run(IScope iScope) {
        Session.State state = (Session.State) this.payload;
        AtomicReference atomicReference = (AtomicReference) this.container;
        SentryOptions sentryOptions = (SentryOptions) this.options;
        Session session = iScope.getSession();
        if (session != null) {
            // When update reports no change the reference is left as it was.
            if (session.update(state, null, this.enabled, null)) {
                // A session that ends up Crashed is ended and cleared from the scope, but is still
                // stored in the reference.
                if (session.getStatus() == Session.State.Crashed) {
                    session.end();
                    iScope.clearSession();
                }
                atomicReference.set(session);
                return;
            }
            return;
        }
        // With no session on the scope, only an INFO line is logged and the reference is
        // untouched.
        sentryOptions.getLogger().log(SentryLevel.INFO, "Session is null on updateSession");
    }
}
