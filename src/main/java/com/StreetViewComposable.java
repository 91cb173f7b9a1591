/*
 * Captures every argument of one StreetView call and replays it when Compose invokes the object
 * with a composer and an Integer. The modifier, camera state, finish callback, four switches and
 * the panorama and point-of-interest callbacks pass through unchanged, in constructor order. Only
 * the changed-flags word is adjusted first, by setting its lowest bit and normalizing it, while
 * the defaults mask goes through as stored. The result is always Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.maps.android.compose.streetview.StreetViewCameraPositionState;
import com.google.maps.android.compose.streetview.StreetViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StreetViewComposable implements Function2 {
    public final Modifier modifier;
    public final StreetViewCameraPositionState cameraPositionState;
    public final Function0 onFinish;
    public final boolean panningEnabled;
    public final boolean zoomEnabled;
    public final boolean userNavigationEnabled;
    public final boolean compassEnabled;
    public final Function1 onPanoramaChanged;
    public final Function1 onPoiClick;
    public final int changedFlags;
    /**
     * Forwarded as the last argument without the bit-0 adjustment that changedFlags receives.
     */
    public final int defaultFlags;

    /**
     * The parameter order matches the StreetView call, and the four booleans are positional, so
     * swapping two of them changes which StreetView parameter each value reaches.
     */
    public StreetViewComposable(Modifier modifier, StreetViewCameraPositionState streetViewCameraPositionState, Function0 onFinish, boolean panningEnabled, boolean zoomEnabled, boolean userNavigationEnabled, boolean compassEnabled, Function1 onPanoramaChanged, Function1 onPoiClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.cameraPositionState = streetViewCameraPositionState;
        this.onFinish = onFinish;
        this.panningEnabled = panningEnabled;
        this.zoomEnabled = zoomEnabled;
        this.userNavigationEnabled = userNavigationEnabled;
        this.compassEnabled = compassEnabled;
        this.onPanoramaChanged = onPanoramaChanged;
        this.onPoiClick = onPoiClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlag) {
        ((Integer) intFlag).intValue();
        Modifier modifier = this.modifier;
        StreetViewCameraPositionState streetViewCameraPositionState = this.cameraPositionState;
        Function0 onFinish = this.onFinish;
        boolean panningEnabled = this.panningEnabled;
        boolean zoomEnabled = this.zoomEnabled;
        boolean userNavigationEnabled = this.userNavigationEnabled;
        boolean compassEnabled = this.compassEnabled;
        Function1 onPanoramaChanged = this.onPanoramaChanged;
        Function1 onPoiClick = this.onPoiClick;
        // For example, a stored 2 becomes 3 before normalizing, and a stored 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaultFlags = this.defaultFlags;
        StreetViewKt.StreetView(modifier, streetViewCameraPositionState, onFinish, panningEnabled, zoomEnabled, userNavigationEnabled, compassEnabled, onPanoramaChanged, onPoiClick, (Composer) composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
