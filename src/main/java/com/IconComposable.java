/*
 * Replays one call to an icon function from IconsKt, chosen by an integer index, as a two-argument
 * callback taking a Composer and an Integer. The constructor captures the icon, label, modifier,
 * tint and two flag words, plus the index that selects which of 30 target functions invoke will
 * call. Every branch passes the same captured values in the same order, differs only in the
 * function name, and returns Unit. The index is fixed per instance, so one object always reaches
 * the same function.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so it can be stored and invoked wherever a two-argument Kotlin function is
 * expected; invoke must receive a Composer and an Integer.
 */
public final class IconComposable implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 28 each map to their own IconsKt function, and any
     * other value, negatives included, falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Icon, label, modifier and tint are forwarded untouched to whichever function the index
     * picks; invoke never inspects them.
     */
    public final Icons icon;
    public final String label;
    public final Modifier modifier;
    /**
     * Kept as a primitive long, matching the parameter type every target function takes in this
     * position.
     */
    public final long tint;
    /**
     * First flag word; invoke sets its bit 0 and runs it through updateChangedFlags before each
     * call, so the stored value itself never changes.
     */
    public final int changedFlags;
    /**
     * Passed to the target function as is, with no transformation.
     */
    public final int defaultFlags;

    /**
     * Parameter order differs from field order: caseIndex comes last here although it is the first
     * field assigned, so positional callers must put the index after defaultFlags.
     */
    public IconComposable(Icons icon, String label, Modifier modifier, long tint, int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // All seven fields are read once up front and every branch below uses these locals, so a
        // branch can be added by copying any existing one and changing only the function name.
        int index = this.caseIndex;
        int defaults = this.defaultFlags;
        int changed = this.changedFlags;
        long tint = this.tint;
        Modifier modifier = this.modifier;
        String label = this.label;
        Icons icon = this.icon;
        // Branch selection is positional: renumbering or reordering cases changes which function
        // an existing caller's index reaches. For example index 9 reaches FlagPy_ww6aTOc, while 29
        // or -1 reach ImSqMMeal_ww6aTOc through default.
        switch (index) {
            case 0: {
                // The first argument must be a Composer and the second a non-null Integer;
                // otherwise the cast here or the unboxing on the next line throws before any
                // drawing call.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Worked flags: with changedFlags 4 (0b100), changed | 1 is 5 (0b101), and that
                // result, not 4, is what updateChangedFlags receives; defaults is passed
                // unchanged.
                IconsKt.FlagTa_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                // Returns Unit, as does every branch; callers get no value back from invoke.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Same argument list as case 0; only the called function differs, which holds for
                // every branch through default.
                IconsKt.IcFilterActive32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Index 2 is the first of the ImWideWelcomeMarket targets, which sit at indices 2,
                // 7, 17, 18 and 20 rather than together, so an index cannot be inferred from a
                // name prefix.
                IconsKt.ImWideWelcomeMarketAi_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.IcPlaceholderDefault32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideErrProductUnavailable_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.IcMoreDefault32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideMail_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideWelcomeMarketLk_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImPaintcodeOrderConfirmedTableServiceSingle_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Flag-prefixed targets are likewise scattered, at indices 0, 9, 13, 14, 15, 22,
                // 23 and 27.
                IconsKt.FlagPy_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The only target whose name ends in 16 rather than 32; its arguments are still
                // identical to every other branch.
                IconsKt.IcStatusSelected16_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.IcLocalBigMacBingoColorFilled32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideRestaurant_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.FlagBs_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.FlagMd_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.FlagBy_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.MymPromoWideArJo_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideWelcomeMarketTh_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideWelcomeMarketPm_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Targets ending in Filled32 are at indices 11, 19 and 21.
                IconsKt.IcNavListFilled32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideWelcomeMarketYt_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.IcProfileFilled32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // Indices 22 and 23 form another consecutive pair of Flag-prefixed targets.
                IconsKt.FlagAs_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.FlagFk_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.IcBarCodeDefault32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImWideImprovements_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.IcOrderDelivery32_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.FlagSb_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImHowtoReorder_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                // Index 28 is the highest explicit case; any larger index, and any negative one,
                // goes to default below.
                return Unit.INSTANCE;
            }
            default: {
                // Catch-all branch: an out-of-range index draws ImSqMMeal_ww6aTOc instead of
                // throwing, so a wrong index shows a different icon rather than an error.
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                IconsKt.ImSqMMeal_ww6aTOc(icon, label, modifier, tint, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
