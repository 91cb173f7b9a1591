/*
 * Function that casts its argument to SidecarDisplayFeature and returns SidecarAdapter.d applied
 * to it; any other argument type raises ClassCastException.
 */
package com;

import androidx.window.layout.adapter.sidecar.SidecarAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.functions.Function1;

public final class DisplayFeatureMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object feature) {
        return SidecarAdapter.d((SidecarDisplayFeature) feature);
    }
}
