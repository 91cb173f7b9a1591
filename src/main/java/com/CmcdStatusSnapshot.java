/*
 * Copies a CmcdStatus builder's a, b and c fields into a final state code, enabled flag and key
 * list at construction.
 */
package com;

import androidx.media3.exoplayer.upstream.CmcdData$CmcdStatus$Builder;

import com.google.common.collect.ImmutableList;

public final class CmcdStatusSnapshot {
    public final boolean enabled;
    public final ImmutableList keys;
    public final int stateCode;

    public CmcdStatusSnapshot(CmcdData$CmcdStatus$Builder builder) {
        this.stateCode = builder.a;
        this.enabled = builder.b;
        this.keys = builder.c;
    }
}
