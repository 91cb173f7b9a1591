/*
 * Provides the top app bar of an icon showcase screen as a composable two-argument function.
 * Compose passes a Composer and an integer of change bits, and invoke either skips the group or
 * builds a TopAppBar colored with the theme's surface and onSurface. The title comes from a shared
 * singleton lambda, and the navigation and actions slots are remembered composable lambdas
 * wrapping the stored callback and expanded state. Both kind branches take the same steps with a
 * different title singleton, remember keys and trace label.
 */
package com;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralnotra.gmao.design_assets.showcase.ComposableSingletons$IconShowcaseViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Adaptateur Compose -> Java (AppBar du IconShowcase). kind 0 = gmao, autre = gmal.
public final class IconShowcaseAppBarContent implements Function2 {
    public final int kind;
    /**
     * Given to AppBarLambda for the navigation slot, which decides when to invoke it.
     */
    public final Function0 onNavigateUp;
    /**
     * The same MutableState instance goes to AppBarActionsContent on every composition of the
     * actions slot.
     */
    public final MutableState expandedState;

    public IconShowcaseAppBarContent(Function0 onNavigateUp, MutableState expandedState, int kind) {
        this.kind = kind;
        this.onNavigateUp = onNavigateUp;
        this.expandedState = expandedState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number; other types throw ClassCastException.
        Composer composer = (Composer) p1;
        if (kind != 0) {
            // The first argument is false only when the low two bits of p2 equal 2; for example,
            // p2 = 6 gives 6 & 3 = 2 (false), while p2 = 1 gives 1 (true). shouldExecute also
            // weighs bit 0, and a false result leads to skipToGroupEnd.
            if (composer.shouldExecute((((Number) p2).intValue() & 3) != 2, ((Number) p2).intValue() & 1)) {
                // Start and end markers are both guarded by isTraceInProgress, so they stay
                // paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1719061369, ((Number) p2).intValue(), -1, "com.ralnotra.gmal.design_assets.showcase.IconShowcaseView.<anonymous>.<anonymous> (IconShowcaseView.kt:49)");
                }
                // The container and title colors are read from the current theme through the
                // composer, so the bar follows theme changes.
                TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(),
                        0L, 0L,
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(),
                        0L, 0L,
                        composer, TopAppBarDefaults.$stable << 18, 54);
                AppBarKt.TopAppBar_GHTll3U(
                        com.ralnotra.gmal.design_assets.showcase.ComposableSingletons$IconShowcaseViewKt.INSTANCE.getLambda$_1718596555$design_assets_release(),
                        null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-827521933, true, new AppBarLambda(1, onNavigateUp), composer, 54),
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1648166422, true, new AppBarActionsContent(expandedState, 1), composer, 54),
                        0.0f, null, colors, null, composer, 3462, 178);
                if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            // Mirrors the branch above step for step; only the title singleton, the remember keys
            // and the trace label differ.
            if (composer.shouldExecute((((Number) p2).intValue() & 3) != 2, ((Number) p2).intValue() & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1695783292, ((Number) p2).intValue(), -1, "com.ralnotra.gmao.design_assets.showcase.IconShowcaseView.<anonymous>.<anonymous> (IconShowcaseView.kt:49)");
                }
                TopAppBarColors colors = TopAppBarDefaults.INSTANCE.topAppBarColors_5tl4gsc(
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getSurface_0d7_KjU(),
                        0L, 0L,
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnSurface_0d7_KjU(),
                        0L, 0L,
                        composer, TopAppBarDefaults.$stable << 18, 54);
                AppBarKt.TopAppBar_GHTll3U(
                        ComposableSingletons$IconShowcaseViewKt.INSTANCE.getLambda$_1741874632$design_assets_release(),
                        null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-850800010, true, new AppBarLambda(0, onNavigateUp), composer, 54),
                        (Function3) ComposableLambdaKt.rememberComposableLambda(-1671444499, true, new AppBarActionsContent(expandedState, 0), composer, 54),
                        0.0f, null, colors, null, composer, 3462, 178);
                if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd(); }
            } else {
                composer.skipToGroupEnd();
            }
        }
        // Unit is returned whether the bar was built or the group was skipped.
        return Unit.INSTANCE;
    }
}
