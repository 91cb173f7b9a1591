/*
 * Restart lambda that calls one of two tab functions again with the same captured colours,
 * selection flag and content. The classId chosen at construction picks the branch: 0 calls b in
 * the material3 TabKt, and any other value calls b in the material TabKt. The Integer argument
 * from the composer is read but ignored, and the changed flags come from the captured $$changed
 * instead.
 */
package com;

import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TabComposableLambda implements Function2 {
    public final long $backgroundColor;
    public final Function2<Composer, Integer, Unit> $content;
    public final long $contentColor;
    public final boolean $selected;
    public final int $$changed;
    public final int classId;

    public TabComposableLambda(long j, long j2, boolean z, Function2 function2, int $changed, int i) {
        this.classId = i;
        this.$backgroundColor = j;
        this.$contentColor = j2;
        this.$selected = z;
        this.$content = function2;
        this.$$changed = $changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0: {
                // Reads the static field; the value is not used.
                float tabValue = TabKt.a;
                // ORing in the low bit asks Compose to run the call rather than skip it, and
                // updateChangedFlags adjusts the captured flags for the restarted call.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                TabKt.b(this.$backgroundColor, this.$contentColor, this.$selected, this.$content, composer, changedFlags);
                break;
            }
            default: {
                // Reads the static field; the value is not used.
                float tabValue = androidx.compose.material.TabKt.a;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                androidx.compose.material.TabKt.b(this.$backgroundColor, this.$contentColor, this.$selected, this.$content, composer, changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
