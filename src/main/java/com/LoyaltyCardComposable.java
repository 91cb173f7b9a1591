/*
 * Restartable composition lambda that replays a loyalty card call with the arguments captured at
 * construction. Kind 0 treats title as a ComposableLambdaImpl and invokes it with the twelve other
 * stored objects. Any other kind casts the thirteen stored objects to LoyaltyCard's parameter
 * types, in order, and calls it. Both paths take the composer from the first argument, pass both
 * change masks through updateChangedFlags and return Unit.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmacomponents.CodeVersions;
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardKt;
import com.ralnotra.compose.ui.figmacomponents.LoyaltyCardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoyaltyCardComposable implements Function2 {
    /**
     * Selects the branch in invoke: only 0 is singled out, and every other value takes the
     * LoyaltyCard path.
     */
    public final int kind;
    public final Object callback;
    public final Object code;
    public final Object codeVersions;
    public final Object format;
    public final Object language;
    public final Object modifier;
    public final Object region;
    public final Object title;
    public final Object variant;
    public final Object version;
    public final Object viewType;
    public final Object focusRequester;
    public final Object focusRequester2;
    /**
     * Change masks from the original call. changed gets its lowest bit set before reuse, while
     * changed1 goes only through the flag update.
     */
    public final int changed;
    public final int changed1;

    public LoyaltyCardComposable(Object title, Object modifier, Object codeVersions, Object format, Object viewType, Object code, Object region, Object language, Object version, Object variant, Object callback, Object focusRequester, Object focusRequester2, int changed, int changed1, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.codeVersions = codeVersions;
        this.format = format;
        this.viewType = viewType;
        this.code = code;
        this.region = region;
        this.language = language;
        this.version = version;
        this.variant = variant;
        this.callback = callback;
        this.focusRequester = focusRequester;
        this.focusRequester2 = focusRequester2;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((ComposableLambdaImpl) this.title).invoke(this.modifier, this.codeVersions, this.format, this.viewType, this.code, this.region, this.language, this.version, this.variant, this.callback, this.focusRequester, this.focusRequester2, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1, RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
            default:
                // The second argument is unboxed only as a type check; its value is not used.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Stored objects map to LoyaltyCard's parameters by position, not by field name:
                // language fills the first Function0 slot and focusRequester2 the last, so the
                // constructor must receive them in LoyaltyCard's order. Worked mask: changed 4
                // becomes 4 | 1 = 5 before updateChangedFlags.
                LoyaltyCardKt.LoyaltyCard((String) this.title, (Modifier) this.modifier, (CodeVersions) this.codeVersions, (String) this.format, (LoyaltyCardState) this.viewType, (String) this.code, (String) this.region, (Function0) this.language, (String) this.version, (String) this.variant, (String) this.callback, (String) this.focusRequester, (Function0) this.focusRequester2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
                return Unit.INSTANCE;
        }
    }
}
