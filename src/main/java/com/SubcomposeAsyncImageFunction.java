/*
 * Stores every argument of one call to the SubcomposeAsyncImageKt.a composable so it can be run
 * again with only a composer. Each invoke sends the stored arguments unchanged, together with flag
 * values recomputed from the two stored ints.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil.compose.AsyncImageState;
import coil.compose.SubcomposeAsyncImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition lambda that invokes the subcompose async image composable again with the captured arguments.
 */
public final class SubcomposeAsyncImageFunction implements Function2 {
    public final AsyncImageState imageState;
    public final String model;
    public final Modifier modifier;
    public final Function1 onLoading;
    public final Function1 onSuccess;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final int filterQuality;
    public final boolean clipToBounds;
    public final Function3 content;
    /**
     * Changed mask from the original call; bit 0 is forced on before it is passed again.
     */
    public final int changedFlags;
    /**
     * Defaults mask from the original call, passed again after the same update without forcing any
     * bit.
     */
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer $composer = (Composer) composer;
        ((Integer) value).getClass();
        // OR-ing 1 sets bit 0 whatever was stored; for example a stored 6 becomes 7 before
        // updateChangedFlags runs.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The stored fields are passed in the composable's own parameter order, so fields and
        // parameters must stay aligned.
        SubcomposeAsyncImageKt.a(this.imageState, this.model, this.modifier, this.onLoading, this.onSuccess, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQuality, this.clipToBounds, this.content, ($composer), changed, defaultFlags);
        return Unit.INSTANCE;
    }

    public SubcomposeAsyncImageFunction(AsyncImageState asyncImageState, String str, Modifier modifier, Function1 function1,
                                        Function1 function12, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter,
                                        int i, boolean z, Function3 function3, int i2, int i3) {
        // Each argument is stored as given, with no checks or copies.
        this.imageState = asyncImageState;
        this.model = str;
        this.modifier = modifier;
        this.onLoading = function1;
        this.onSuccess = function12;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.filterQuality = i;
        this.clipToBounds = z;
        this.content = function3;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }
}
