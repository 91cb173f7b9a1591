/*
 * Holds the arguments of one locationRow call, the text, the loaded state and the changed flags,
 * and replays that call when invoked with a Composer, returning Unit. The kind value selects
 * between two branches that make the same call.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galsavik.mobilecode.C3MobileCodeScreenKt;
import com.ralnotra.presentation.c3mobilecode.C3MobileCodeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobileCodeScreenComposable implements Function2 {
    public final String text;
    public final C3MobileCodeState.Loaded value;
    public final int kind;
    public final int changedFlags;

    public MobileCodeScreenComposable(String text, C3MobileCodeState.Loaded loaded, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.value = loaded;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                final C3MobileCodeState.Loaded loaded = this.value;
                final String text = this.text;
                // Bit 0 is set on the stored flags before updateChangedFlags, which Compose uses
                // to force the replayed call to run.
                C3MobileCodeScreenKt.locationRow(text, loaded, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                final C3MobileCodeState.Loaded loaded2 = this.value;
                final String text2 = this.text;
                C3MobileCodeScreenKt.locationRow(text2, loaded2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
