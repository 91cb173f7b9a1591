/*
 * One Function2 class serves as two Compose lambdas, and the variant field picks which one runs.
 * Variant 0 draws the debug menu's top app bar, colouring it from the current MaterialTheme colour
 * scheme. For the slot the code marks as the navigation icon, it passes a remembered lambda that
 * is a new instance of this class with variant 1 and the same view model. Variant 1 draws an icon
 * button whose click handler is a remembered DebugMenuAction bound to that view model. So the view
 * model flows from the outer bar instance into the inner button instance.
 */
package com;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralnotra.compose.tooling.debugmenu.ComposableSingletons$DebugMenuScreenKt;
import com.ralnotra.compose.tooling.debugmenu.DebugMenuViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugMenuTopBarComposable implements Function2 {
    public final int variant;
    public final DebugMenuViewModel viewModel;

    /**
     * A variant of 0 runs the top-bar branch in invoke, and any other value runs the icon-button
     * branch.
     */
    public DebugMenuTopBarComposable(DebugMenuViewModel debugMenuViewModel, int variant) {
        this.variant = variant;
        this.viewModel = debugMenuViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (variant) {
            case 0:
                {
                    // Top app bar of the debug menu screen
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // The composer is told whether this call must run from (flags & 3) != 2, with
                    // bit 0 as the force hint. When the call may be skipped, skipToGroupEnd in the
                    // else branch keeps the composition groups aligned.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // Trace start and end are each guarded by the same check, so they stay
                        // paired and cost nothing when no trace is running.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1083248627, flags, -1,
                                    "com.ralnotra.compose.tooling.debugmenu.DebugMenuScreen.<anonymous> (DebugMenuScreen.kt:48)");
                        }
                        TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
                        MaterialTheme theme = MaterialTheme.INSTANCE;
                        int stable = MaterialTheme.$stable;
                        // Only the container colour (surface) and title colour (onSurface) are
                        // supplied. The trailing mask 54 sets bits 1, 2, 4 and 5, which are
                        // exactly the positions of the 0L arguments, so those colour slots take
                        // the library defaults.
                        TopAppBarColors colors = defaults.topAppBarColors_5tl4gsc(theme.getColorScheme(composer, stable)
                                .getSurface_0d7_KjU(), 0L, 0L, theme.getColorScheme(composer, stable).getOnSurface_0d7_KjU(),
                                0L, 0L, composer, TopAppBarDefaults.$stable << 18, 54);
                        // The key 1420987833 given to rememberComposableLambda matches the trace
                        // key used in the variant-1 branch. The remembered lambda keeps one
                        // instance across recompositions.
                        AppBarKt.TopAppBar_GHTll3U(ComposableSingletons$DebugMenuScreenKt.INSTANCE.getLambda$1428986807$platform_compose_release(),
                                null,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(1420987833, true,
                                new DebugMenuTopBarComposable(this.viewModel, 1), composer, 54), null, 0.0F, null, colors, null, composer, 390, 186);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Navigation icon button of the top app bar
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1420987833, flags, -1,
                                    "com.ralnotra.compose.tooling.debugmenu.DebugMenuScreen.<anonymous>.<anonymous> (DebugMenuScreen.kt:61)");
                        }
                        DebugMenuViewModel viewModel = this.viewModel;
                        // The click handler is rebuilt only when the view model instance changes
                        // or when nothing has been stored yet. Otherwise recompositions reuse the
                        // same handler object, so the icon button sees a stable argument.
                        boolean changedInstance = composer.changedInstance(viewModel);
                        Object onClick = composer.rememberedValue();
                        if (changedInstance || onClick == Composer.Companion.getEmpty()) {
                            // The handler is variant 5 of DebugMenuAction, bound to this view
                            // model, and is stored back into the composer slot for the next pass.
                            onClick = new DebugMenuAction(viewModel, 5);
                            composer.updateRememberedValue(onClick);
                        }
                        IconButtonKt.IconButton((Function0) onClick, null, false, null, null, null,
                                ComposableSingletons$DebugMenuScreenKt.INSTANCE.getLambda$_1967043497$platform_compose_release(),
                                composer, 1572864, 62);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
