/*
 * Replays a map marker clustering call. When Compose invokes it with a Composer, it forwards the
 * captured items, click and render callbacks, content lambdas, animation timings and distance
 * settings to Clustering_oWJejPE with refreshed change flags. The Integer argument is unboxed but
 * ignored.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.maps.android.compose.clustering.ClusteringKt;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClusteringComposable implements Function2 {
    public final Collection items;
    public final Function1 onClusterClick;
    public final Function1 onClusterItemClick;
    public final Function1 onClusterRender;
    public final Function1 onClusterItemRender;
    public final Function3 clusterContent;
    public final Function3 clusterItemContent;
    public final long animationDuration;
    public final long animationDelay;
    public final float maxDistance;
    public final float zoomThreshold;
    public final Function3 itemContent;
    /**
     * First change-flag word; only this one gets the force bit added before being passed on.
     */
    public final int changed;
    /**
     * Second change-flag word, covering the parameters that do not fit in the first. It goes
     * through updateChangedFlags without the force bit.
     */
    public final int changed1;
    /**
     * Default-parameter bitmask, forwarded unchanged.
     */
    public final int defaults;

    public ClusteringComposable(Collection items, Function1 onClusterClick, Function1 onClusterItemClick, Function1 onClusterRender, Function1 onClusterItemRender, Function3 clusterContent, Function3 clusterItemContent, long animationDuration, long animationDelay, float maxDistance, float zoomThreshold, Function3 itemContent, int changed, int changed1, int defaults) {
        this.items = items;
        this.onClusterClick = onClusterClick;
        this.onClusterItemClick = onClusterItemClick;
        this.onClusterRender = onClusterRender;
        this.onClusterItemRender = onClusterItemRender;
        this.clusterContent = clusterContent;
        this.clusterItemContent = clusterItemContent;
        this.animationDuration = animationDuration;
        this.animationDelay = animationDelay;
        this.maxDistance = maxDistance;
        this.zoomThreshold = zoomThreshold;
        this.itemContent = itemContent;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        ProvidableCompositionLocal compositionLocal = ClusteringKt.a;
        // Setting bit 0 forces the replayed call to recompose rather than skip; both words are
        // then passed through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments go out in the constructor's order, with the composer and the two flag words
        // after itemContent and defaults last.
        ClusteringKt.Clustering_oWJejPE(this.items, this.onClusterClick, this.onClusterItemClick, this.onClusterRender, this.onClusterItemRender, this.clusterContent, this.clusterItemContent, this.animationDuration, this.animationDelay, this.maxDistance, this.zoomThreshold, this.itemContent, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
