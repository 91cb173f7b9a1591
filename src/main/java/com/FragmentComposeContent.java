/*
 * Builds a Compose fragment's content as two nested lambdas that share this class. Kind 0 wraps
 * everything in AppTheme. It passes AppTheme a remembered lambda that is a new instance of this
 * class for the same fragment with kind 1. Kind 1 calls the fragment's SetComposeView. Both kinds
 * skip their body when the composer says nothing needs to run, and both emit trace events only
 * while tracing is on.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralnotra.compose.ui.theme.AppThemeKt;
import com.ralnotra.ordering.compose.BaseComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FragmentComposeContent implements Function2 {
    public final BaseComposeFragment fragment;
    public final int kind;

    public FragmentComposeContent(BaseComposeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        int intValue2;
        // kind 0 wraps the content in the app theme, any other kind draws the fragment's view
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                // The low two bits of changed describe the parameters, and a value of 2 means they
                // are unchanged. Otherwise, for example with changed 0 or 1, the body runs; the
                // lowest bit is passed as the force flag. When shouldExecute returns false,
                // skipToGroupEnd keeps the previous output instead of running the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Start and end events are each guarded by the same isTraceInProgress check,
                    // so they pair up. The key and the source text name this group in traces.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1906219836, intValue, -1, "com.ralnotra.ordering.compose.BaseComposeFragment.onCreateView.<anonymous>.<anonymous> (BaseComposeFragment.kt:28)");
                    }
                    // rememberComposableLambda keeps the inner kind 1 lambda across recompositions
                    // under key -869534662. Kind 1 uses that same key for its trace event.
                    AppThemeKt.AppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-869534662, true, new FragmentComposeContent(this.fragment, 1), composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                intValue2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-869534662, intValue2, -1, "com.ralnotra.ordering.compose.BaseComposeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (BaseComposeFragment.kt:29)");
                    }
                    // Draws the fragment's own content inside the theme that kind 0 set up.
                    this.fragment.SetComposeView(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
