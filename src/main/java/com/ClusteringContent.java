/*
 * Captures every argument of a map clustering composable so the call can be replayed: invoke
 * receives a Composer and calls back into ClusteringKt with the stored values. There are two call
 * shapes. One takes a ClusterRenderer instance and the other takes a function in that slot, and
 * the variant field chooses between them. The renderer field is typed Object so it can hold either
 * kind, which means the variant and the value stored there must agree.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.compose.clustering.ClusteringKt;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClusteringContent implements Function2 {
    /**
     * Variants 0 and 1 behave the same and read renderer as a ClusterRenderer; variant 2 is set
     * only by the second constructor and reads renderer as a Function1.
     */
    public final int variant;
    public final Collection items;
    public final Function1 onClusterClick;
    public final Function1 onItemClick;
    public final Function1 onInfoWindowClick;
    public final Function1 onInfoWindowLongClick;
    public final Function3 clusterContent;
    public final Function3 itemContent;
    public final long clusterAnchor;
    public final long itemAnchor;
    public final float clusterZIndex;
    public final float itemZIndex;
    public final Object renderer;
    public final Function3 extraContent;
    /**
     * changedFlags and changedFlags1 are normalized with updateChangedFlags before each replay,
     * while defaultFlags is forwarded exactly as recorded.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * The caller supplies the variant, and it should be 0 or 1 here, because both of those
     * branches cast renderer to ClusterRenderer, the type this constructor accepts.
     */
    public ClusteringContent(Collection items, Function1 onClusterClick, Function1 onItemClick, Function1 onInfoWindowClick, Function1 onInfoWindowLongClick, Function3 clusterContent, Function3 itemContent, long clusterAnchor, long itemAnchor, float clusterZIndex, float itemZIndex, ClusterRenderer clusterRenderer, Function3 extraContent, int changedFlags, int changedFlags1, int defaultFlags, int variant) {
        this.variant = variant;
        this.items = items;
        this.onClusterClick = onClusterClick;
        this.onItemClick = onItemClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.clusterContent = clusterContent;
        this.itemContent = itemContent;
        this.clusterAnchor = clusterAnchor;
        this.itemAnchor = itemAnchor;
        this.clusterZIndex = clusterZIndex;
        this.itemZIndex = itemZIndex;
        this.renderer = clusterRenderer;
        this.extraContent = extraContent;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fixes the variant at 2, so invoke later casts renderer back to Function1 and calls the
     * second overload. In this parameter list the function comes after extraContent rather than
     * before it.
     */
    public ClusteringContent(Collection items, Function1 onClusterClick, Function1 onItemClick, Function1 onInfoWindowClick, Function1 onInfoWindowLongClick, Function3 clusterContent, Function3 itemContent, long clusterAnchor, long itemAnchor, float clusterZIndex, float itemZIndex, Function3 extraContent, Function1 rendererFactory, int changedFlags, int changedFlags1, int defaultFlags) {
        this.variant = 2;
        this.items = items;
        this.onClusterClick = onClusterClick;
        this.onItemClick = onItemClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.clusterContent = clusterContent;
        this.itemContent = itemContent;
        this.clusterAnchor = clusterAnchor;
        this.itemAnchor = itemAnchor;
        this.clusterZIndex = clusterZIndex;
        this.itemZIndex = itemZIndex;
        this.extraContent = extraContent;
        this.renderer = rendererFactory;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal compositionLocal = ClusteringKt.a;
                // Bit 0 is set on the first mask before it is normalized, and the second mask is
                // normalized as given; every branch repeats these same two steps.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Arguments go out in the order the first constructor stored them, with the
                // Composer inserted after extraContent and before the three masks.
                ClusteringKt.Clustering_VvsazsQ(this.items, this.onClusterClick, this.onItemClick, this.onInfoWindowClick, this.onInfoWindowLongClick, this.clusterContent, this.itemContent, this.clusterAnchor, this.itemAnchor, this.clusterZIndex, this.itemZIndex, (ClusterRenderer) this.renderer, this.extraContent, composer, updateChangedFlags, updateChangedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal compositionLocal2 = ClusteringKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                ClusteringKt.Clustering_VvsazsQ(this.items, this.onClusterClick, this.onItemClick, this.onInfoWindowClick, this.onInfoWindowLongClick, this.clusterContent, this.itemContent, this.clusterAnchor, this.itemAnchor, this.clusterZIndex, this.itemZIndex, (ClusterRenderer) this.renderer, this.extraContent, composer2, updateChangedFlags2, updateChangedFlags12, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal compositionLocal3 = ClusteringKt.a;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // Unlike the other branches, this one uses the _2 overload, puts extraContent
                // before the renderer and casts the renderer to Function1. A ClusterRenderer
                // stored under this variant would fail that cast with ClassCastException.
                ClusteringKt.Clustering_VvsazsQ_2(this.items, this.onClusterClick, this.onItemClick, this.onInfoWindowClick, this.onInfoWindowLongClick, this.clusterContent, this.itemContent, this.clusterAnchor, this.itemAnchor, this.clusterZIndex, this.itemZIndex, this.extraContent, (Function1) this.renderer, composer3, updateChangedFlags3, updateChangedFlags13, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
