/*
 * Stores the arguments of one of three composables and replays them when invoked with a Composer.
 * Variant 0 calls FloatingExtraSmallPrimary, variant 1 calls FloatingExtraSmallSecondary and
 * variant 2 calls Material 3's SwipeToDismissBox. Each constructor fixes the variant. The loosely
 * typed fields leadingArgument, trailingArgument and callback are cast back in invoke to whatever
 * that variant's constructor stored.
 */
package com;

import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallPrimaryKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondaryKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda3 implements Function2 {
    public final int variant;
    /**
     * Holds a String for variants 0 and 1 and a SwipeToDismissBoxState for variant 2;
     * trailingArgument likewise holds either a String or a Function3.
     */
    public final Object leadingArgument;
    public final Object trailingArgument;
    public final Modifier modifier;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Holds a Function0 for the two button variants and a Function3 for variant 2, so it is typed
     * as the shared Function interface.
     */
    public final Function callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Picks variant 1. The two String-based constructors differ only in where the Function0 sits,
     * third here and seventh in the other, and that position decides which button composable runs.
     */
    public ComposableLambda3(String str, Modifier modifier, Function0 function0, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String str2, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.leadingArgument = str;
        this.modifier = modifier;
        this.callback = function0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.trailingArgument = str2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Picks variant 0, following the argument order of FloatingExtraSmallPrimary, where the
     * Function0 comes after the second String.
     */
    public ComposableLambda3(String str, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, String str2, Function0 function0, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.leadingArgument = str;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.trailingArgument = str2;
        this.callback = function0;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Picks variant 2; the first Function3 goes into trailingArgument and the second into
     * callback, matching the slots in which SwipeToDismissBox receives them.
     */
    public ComposableLambda3(SwipeToDismissBoxState swipeToDismissBoxState, Function3 function3, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function3 function32, int changedFlags, int defaultFlags) {
        this.variant = 2;
        this.leadingArgument = swipeToDismissBoxState;
        this.trailingArgument = function3;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.callback = function32;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of changedFlags is set before updateChangedFlags normalizes it, and
                // defaultFlags is passed through unchanged; every branch does the same.
                FloatingExtraSmallPrimaryKt.FloatingExtraSmallPrimary((String) this.leadingArgument, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (String) this.trailingArgument, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reorders the stored arguments to fit the Secondary signature, which takes the
                // callback third and the three flags after it.
                FloatingExtraSmallSecondaryKt.FloatingExtraSmallSecondary((String) this.leadingArgument, this.modifier, (Function0) this.callback, this.firstFlag, this.secondFlag, this.thirdFlag, (String) this.trailingArgument, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                float defaultValue = SwipeToDismissBoxKt.a;
                SwipeToDismissBoxKt.SwipeToDismissBox((SwipeToDismissBoxState) this.leadingArgument, (Function3) this.trailingArgument, this.modifier, this.firstFlag, this.secondFlag, this.thirdFlag, (Function3) this.callback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
