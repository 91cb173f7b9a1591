/*
 * Captures every argument of an async image composable call so that Compose can replay the call
 * when it recomposes. The constructor stores the arguments as given. invoke passes them back, in
 * the same order, to AsyncImageKt.a, together with the Composer the runtime supplies and the two
 * flag masks after updateChangedFlags. No state changes between calls, so each replay draws the
 * image from the same state, modifier, scaling, alpha and filter settings.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageKt;
import coil.compose.AsyncImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageComposable implements Function2 {
    public final AsyncImageState imageState;
    public final String contentDescription;
    public final Modifier modifier;
    public final Function1 transform;
    public final Function1 onState;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean clipToBounds;
    /**
     * Changed mask from the original call site. Its lowest bit is set on replay, which Compose
     * reads as a forced recomposition rather than a skip.
     */
    public final int changedFlags;
    /**
     * Default-argument mask from the original call; it is passed on only through
     * updateChangedFlags.
     */
    public final int defaultFlags;

    public AsyncImageComposable(final AsyncImageState imageState,
            final String contentDescription,
            final Modifier modifier,
            final Function1 transform,
            final Function1 onState,
            final Alignment alignment,
            final ContentScale contentScale,
            final float alpha,
            final ColorFilter colorFilter,
            final int filterQuality,
            final boolean clipToBounds,
            final int changedFlags,
            final int defaultFlags) {
        this.imageState = imageState;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.transform = transform;
        this.onState = onState;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.filterQuality = filterQuality;
        this.clipToBounds = clipToBounds;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * p0 is the Composer. p1 is unboxed but not used: the flags passed on come from the fields,
     * and the result is always Unit.
     */
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer)p0;
        ((Integer)p1).intValue();
        AsyncImageKt.a(
                this.imageState,
                this.contentDescription,
                this.modifier,
                this.transform,
                this.onState,
                this.alignment,
                this.contentScale,
                this.alpha,
                this.colorFilter,
                this.filterQuality,
                this.clipToBounds,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1),
                RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
