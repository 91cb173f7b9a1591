/*
 * Restarts one of six composable functions when Compose calls this lambda again with a composer.
 * kind picks the function, payload carries its Modifier or String argument, and changed and flags
 * carry the remaining ints. The first constructor fixes kind at 5 for the progress bar; the second
 * stores a Modifier, which only kinds 0 to 4 cast back.
 */
package com;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galsavik.scanner.components.ScannerContentKt;
import com.galsavik.ui.components.ProgressBarKt;
import com.ralnotra.compose.feature.scanner.CameraMaskOverlayKt;
import com.ralnotra.compose.ui.components.ShadowHackKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * For kinds 0 to 3, changed is the mask that gets forced and flags is passed after it; kind 4
     * and the default case swap them, forcing flags and passing changed as an ordinary argument.
     */
    public final int kind; public final Object payload; public final int changed; public final int flags;


    public ComposeContentLambda(int changed, String payload, int flags) {
        this.kind = 5;
        this.changed = changed;
        this.payload = payload;
        this.flags = flags;
    }

    public ComposeContentLambda(Modifier modifier, int changed, int flags, int kind) {
        this.kind = kind;
        this.payload = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                float handleDimension = AndroidCursorHandle_androidKt.a;
                // ORing in 1 sets the lowest bit of the change mask, which Compose reads as a
                // forced recomposition, and updateChangedFlags adjusts the saved mask for the
                // restarted call.
                AndroidCursorHandle_androidKt.a((Modifier) this.payload, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            case 1:
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Kinds 1 and 2 call two different ScanArea functions from separate packages with
                // the same argument shape.
                CameraMaskOverlayKt.ScanArea((Modifier) this.payload, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            case 2:
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                List placements = com.galsavik.scanner.components.CameraMaskOverlayKt.CornerPlacements;
                com.galsavik.scanner.components.CameraMaskOverlayKt.ScanArea((Modifier) this.payload, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            case 3:
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                ScannerContentKt.ScannerContentPreviews((Modifier) this.payload, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            case 4:
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the stored changed value is an ordinary argument, not a mask.
                ShadowHackKt.ShadowHack((Modifier) this.payload, this.changed, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // This case needs a String payload, so it pairs with the first constructor; a
                // Modifier payload here fails the cast.
                ProgressBarKt.ProgressBar(this.changed, (String) this.payload, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
