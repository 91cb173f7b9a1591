/*
 * Restart lambda that calls either NavigationBarKt.a or NavigationRailKt.a again with the same
 * four composable slots, enabled flag and two Function0 callbacks captured at construction. Mode
 * selects the target, and both branches rebuild the changed flags from the stored value rather
 * than from the one Compose passes in.
 */
package com;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationBarOrRailLambda implements Function2 {
    public final Function2 content1;
    public final Function2 content2;
    public final Function2 content3;
    public final Function2 content4;
    public final int changedFlags;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onHide;
    /**
     * 0 selects NavigationBarKt.a; any other value, not only 1, selects NavigationRailKt.a.
     */
    public final int mode;

    /**
     * No default-flags word is kept, and mode is the last argument.
     */
    public NavigationBarOrRailLambda(Function2 content1, Function2 content2, Function2 content3, Function2 content4, boolean enabled, Function0 onClick, Function0 onHide, int changedFlags, int mode) {
        this.mode = mode;
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onHide = onHide;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.mode;
        int flags = this.changedFlags;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                float navigationBarValue = NavigationBarKt.a;
                // The lowest bit is set before updateChangedFlags; a stored 6, for example,
                // becomes 7 first.
                flags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                NavigationBarKt.a(this.content1, this.content2, this.content3, this.content4, this.enabled, this.onClick, this.onHide, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                float navigationRailValue = NavigationRailKt.a;
                // Flags are derived as in the bar branch, but inline.
                NavigationRailKt.a(this.content1, this.content2, this.content3, this.content4, this.enabled, this.onClick, this.onHide, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
