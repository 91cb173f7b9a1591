/*
 * Wraps one Kotlin Function1 so it can be handed to Android, Compose, Maps, Play services and
 * Braze APIs as whichever listener interface they expect. The kind value picks a switch branch,
 * but in most methods every branch forwards the argument the same way, converting a Number result
 * where the interface needs an int or double. Only onSuccess routes differently by kind. dispose
 * uses the function as a key, removing it from a shared list in SnapshotKt under that class's
 * lock.
 */
package com;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.foundation.layout.AlignmentLineProviderBlock;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.Measured;

import com.adyen.checkout.googlepay.internal.util.GooglePayAvailabilityCheck;
import com.braze.BrazeUser;
import com.braze.events.IValueCallback;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.compose.clustering.ClusteringKt;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FunctionCallbackAdapter implements ActivityResultCallback, ClusterManager.OnClusterItemInfoWindowClickListener, ClusterManager.OnClusterItemInfoWindowLongClickListener, AlignmentLineProviderBlock, OnSuccessListener, DoubleFunction, ObserverHandle, IValueCallback {
    /**
     * Branch selector: onSuccess tells 7 apart from every other value, while the other methods
     * give the same result for any value.
     */
    public final int kind;
    /**
     * Must return a Number wherever the interface has a numeric result.
     */
    public final Function1 callback;

    public FunctionCallbackAdapter(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    /**
     * The Number result is truncated by intValue, so 12.9 yields 12; a null result throws
     * NullPointerException and a non-Number throws ClassCastException.
     */
    @Override // androidx.compose.foundation.layout.AlignmentLineProviderBlock
    public int calculateAlignmentLinePosition(Measured measured) {
        switch (this.kind) {
            case 6:
                return ((Number) this.callback.invoke(measured)).intValue();
            case 7:
            default:
                return ((Number) this.callback.invoke(measured)).intValue();
            case 8:
                return ((Number) this.callback.invoke(measured)).intValue();
            case 9:
                return ((Number) this.callback.invoke(measured)).intValue();
        }
    }

    /**
     * Kind 7 passes the result and function to the Google Pay check helper; any other kind casts
     * the result to BrazeUser and throws ClassCastException if the task produced something else.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 7:
                GooglePayAvailabilityCheck.b(obj, this.callback);
                return;
            default:
                UserJavascriptInterfaceBase.Companion.a(this.callback, (BrazeUser) obj);
                return;
        }
    }

    /**
     * Boxes d, calls the function and unboxes its Number as a double, so a function returning the
     * Integer 2 yields 2.0.
     */
    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        switch (this.kind) {
            case 0:
            case 1:
            case 11:
                Rgb.Companion companion = Rgb.Companion_3;
                return ((Number) this.callback.invoke(Double.valueOf(d))).doubleValue();
            case 10:
                Rgb.Companion companion2 = Rgb.Companion_3;
                return ((Number) this.callback.invoke(Double.valueOf(d))).doubleValue();
            case 12:
                Rgb.Companion companion3 = Rgb.Companion_3;
                return ((Number) this.callback.invoke(Double.valueOf(d))).doubleValue();
            default:
                Rgb.Companion companion4 = Rgb.Companion_3;
                return ((Number) this.callback.invoke(Double.valueOf(d))).doubleValue();
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            default:
                this.callback.invoke(obj);
                return;
        }
    }

    /**
     * The long-click listener below behaves identically, so one instance can be registered for
     * both.
     */
    @Override // com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener
    public void onClusterItemInfoWindowClick(ClusterItem clusterItem) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                ProvidableCompositionLocal providableCompositionLocal = ClusteringKt.a;
                this.callback.invoke(clusterItem);
                return;
        }
    }

    @Override // com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowLongClickListener
    public void onClusterItemInfoWindowLongClick(ClusterItem clusterItem) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            default:
                ProvidableCompositionLocal providableCompositionLocal = ClusteringKt.a;
                this.callback.invoke(clusterItem);
                return;
        }
    }

    @Override // androidx.compose.runtime.snapshots.ObserverHandle
    public void dispose() {
        Function1 function1 = this.callback;
        // The list is replaced by a new one built with Kotlin's minus, which drops only the first
        // occurrence of the function, while holding the snapshot lock so the swap does not
        // interleave with other code holding it.
        synchronized (SnapshotKt.getLock()) {
            SnapshotKt.i = CollectionsKt___CollectionsKt.minus((Iterable) SnapshotKt.i, function1);
        }
        // Runs after the lock is released, on every dispose, even if the function was not in the
        // list.
        SnapshotKt._access$advanceGlobalSnapshot();
    }
}
