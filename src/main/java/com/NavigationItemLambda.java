/*
 * A two-argument composable callback that re-runs a navigation item's content. Variant 0 calls the
 * bottom-navigation helper, and any other variant calls the navigation-rail helper. Each passes
 * the stored colors, enabled flag and content together with the Composer it receives. The second
 * argument must be an Integer, which is unboxed before use.
 */
package com;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavigationItemLambda implements Function2 {
    public final int variant;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final Function3 content;
    public final int changed;

    /**
     * The constructor takes the content color first and the variant last, which differs from the
     * order the fields are declared in.
     */
    public NavigationItemLambda(long contentColor, long backgroundColor, boolean enabled, Function3 content, int changed, int variant) {
        this.variant = variant;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        // Variant 0 selects bottom navigation; every other value, not only 1, goes to the rail
        // branch.
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TweenSpec tweenSpec = BottomNavigationKt.a;
                // changed | 1 sets the lowest bit of the captured flags, for example 6 becomes 7.
                // The result then passes through updateChangedFlags before reaching the helper;
                // the rail branch does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BottomNavigationKt.b(this.contentColor, this.backgroundColor, this.enabled, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer railComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TweenSpec railTweenSpec = NavigationRailKt.a;
                int railChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NavigationRailKt.b(this.contentColor, this.backgroundColor, this.enabled, this.content, railComposer, railChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
