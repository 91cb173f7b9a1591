/*
 * Compose restart lambda that redraws the storybook detail route. When invoked with a Composer, it
 * calls DetailRoute with the captured back-stack entry, navigation controller, context and
 * registry. Both branches of the variant switch make the same call.
 */
package com;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import com.ralnotra.storybook.StorybookRegistry;
import com.ralnotra.storybook.ui.StorybookNavigationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StorybookNavigationRenderer implements Function2 {
    /**
     * Picks the switch branch in invoke; 0 and every other value lead to the same DetailRoute
     * call.
     */
    public final int variant;
    public final NavBackStackEntry entry;
    public final NavController navController;
    public final Context context;
    public final StorybookRegistry registry;
    /**
     * Change flags captured from the first composition and reused on every restart.
     */
    public final int changed;

    public StorybookNavigationRenderer(NavBackStackEntry navBackStackEntry, NavController navController, Context context, StorybookRegistry storybookRegistry, int changed, int variant) {
        this.variant = variant;
        this.entry = navBackStackEntry;
        this.navController = navController;
        this.context = context;
        this.registry = storybookRegistry;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                // The Integer argument is unboxed and ignored; only the captured flags reach
                // DetailRoute.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Or-ing in bit 0 marks the call as forced. For example, changed 6 becomes 7
                // before updateChangedFlags adjusts it for the restart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StorybookNavigationKt.DetailRoute(this.entry, this.navController, this.context, this.registry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Same flag handling as the first branch, so both variants recompose identically.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StorybookNavigationKt.DetailRoute(this.entry, this.navController, this.context, this.registry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
