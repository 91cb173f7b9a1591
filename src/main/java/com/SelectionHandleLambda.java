/*
 * Captures every argument of a SelectionHandle call so the handle can be composed later through
 * Function2.invoke with a Composer. invoke casts its first argument to Composer and unboxes and
 * ignores the second. It then forwards the stored values with the changed mask adjusted by
 * updateChangedFlags(changedBits | 1) and the default mask unchanged.
 */
package com;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionHandleLambda implements Function2 {

    public final OffsetProvider offsetProvider;
    public final boolean isStartHandle;
    public final ResolvedTextDirection direction;
    public final boolean handleVisible;
    /**
     * Stored and passed as a raw long, with no conversion in this class.
     */
    public final long position;
    public final float lineHeight;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;
    public SelectionHandleLambda(OffsetProvider offsetProvider, boolean z, ResolvedTextDirection resolvedTextDirection, boolean z2, long j, float f, Modifier modifier, int i, int i2) {
        this.offsetProvider = offsetProvider;
        this.isStartHandle = z;
        this.direction = resolvedTextDirection;
        this.handleVisible = z2;
        this.position = j;
        this.lineHeight = f;
        this.modifier = modifier;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * obj2 must be a non-null Integer or the unboxing throws. For example, changedBits 4 becomes 5
     * before updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        AndroidSelectionHandles_androidKt.SelectionHandle_wLIcFTc(this.offsetProvider, this.isStartHandle, this.direction, this.handleVisible, this.position, this.lineHeight, this.modifier, composer, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
