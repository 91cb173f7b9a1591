/*
 * Each instance is one reusable Compose recompose callback that redraws one of thirty icon
 * composables with the arguments it captured. The variant chosen at construction picks the icon
 * function, while icons, contentDescription, modifier, tint and defaultFlags are forwarded
 * unchanged. When Compose calls invoke with a Composer, the stored changed flags get bit 0 set and
 * are normalised by updateChangedFlags before the icon function receives them. All fields are
 * final, so a callback always redraws the same icon with the same arguments.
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
 * Implements the raw Function2 interface, so invoke takes and returns Object and checks its
 * argument types only by casting at run time.
 */
public final class IconLambda2 implements Function2 {
    // Selects which icon composable this instance recomposes
    public final int variant;
    /**
     * Receiver passed as the first argument to whichever icon function the variant selects.
     */
    public final Icons icons;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Colour kept as a raw long and passed through untouched as the fourth argument.
     */
    public final long tint;
    /**
     * Change bits from the original call; invoke ORs in bit 0 into a local value, so the stored
     * field itself never changes between calls.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument to every icon function, unlike changed, which is
     * rewritten first.
     */
    public final int defaultFlags;

    /**
     * variant comes last in the parameter list, after changed and defaultFlags, which are also
     * ints, so swapping any of these three at a call site still compiles and silently changes
     * which icon is drawn or how it is flagged.
     */
    public IconLambda2(Icons icons, String contentDescription, Modifier modifier, long tint, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.icons = icons;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Compose calls this with the Composer first and an Integer second; any other argument types
     * fail their casts with ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All cases follow the same recipe and differ only in the icon function; a new icon needs
        // a new case before the default.
        switch (this.variant) {
            case 0:
                // Java switch cases share one scope, so each case declares its composer under a
                // distinct name.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but its value is never used; the flags come from
                // the stored changed field instead. For example, changed = 6 (binary 110) gives 6
                // | 1 = 7, and setting bit 0 is how Compose marks a forced recomposition.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Arguments go in the order the icon functions take them: the four captured
                // values, then the composer, the normalised flags and the default flags.
                IconsKt.IcStatusAlertNew12_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, updateChangedFlags, this.defaultFlags);
                // Returns the Kotlin Unit singleton to meet the Function2 contract; the caller has
                // no result to read.
                return Unit.INSTANCE;
            // Same steps as case 0; only the icon function called differs.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagCw_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImHowtoOrder_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcDriveThru16_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer4, updateChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagVe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer5, updateChangedFlags5, this.defaultFlags);
                return Unit.INSTANCE;
            // Like every case, this one recomputes the flags on each call, so repeated
            // recompositions all start from the same stored changed value.
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketRw_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer6, updateChangedFlags6, this.defaultFlags);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMcdWordmarkWht_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer7, updateChangedFlags7, this.defaultFlags);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcLocationColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer8, updateChangedFlags8, this.defaultFlags);
                return Unit.INSTANCE;
            // A null Composer passes the cast and goes on to the icon function, while a null
            // Integer throws NullPointerException when unboxed.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMcdWordmarkBlk_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer9, updateChangedFlags9, this.defaultFlags);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagZm_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer10, updateChangedFlags10, this.defaultFlags);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagSx_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer11, updateChangedFlags11, this.defaultFlags);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcDriveThruFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer12, updateChangedFlags12, this.defaultFlags);
                return Unit.INSTANCE;
            // The cases are not grouped by icon kind, so look up a variant by its number rather
            // than by the icon's name.
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagBb_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer13, updateChangedFlags13, this.defaultFlags);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagDe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer14, updateChangedFlags14, this.defaultFlags);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketDz_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer15, updateChangedFlags15, this.defaultFlags);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagLk_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer16, updateChangedFlags16, this.defaultFlags);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMopPodCounter72Current_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer17, updateChangedFlags17, this.defaultFlags);
                return Unit.INSTANCE;
            // Case numbers run from 0 to 28 with no gaps, so each value in that range has exactly
            // one icon.
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketNz_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer18, updateChangedFlags18, this.defaultFlags);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcFindMeDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer19, updateChangedFlags19, this.defaultFlags);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketGp_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer20, updateChangedFlags20, this.defaultFlags);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcDeliveryInstructionsAlt2Default32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer21, updateChangedFlags21, this.defaultFlags);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketNr_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer22, updateChangedFlags22, this.defaultFlags);
                return Unit.INSTANCE;
            // As elsewhere, contentDescription and modifier go through as captured, even when they
            // are null.
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcStatusSuccess16_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer23, updateChangedFlags23, this.defaultFlags);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymRewardsDarkFrBe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer24, updateChangedFlags24, this.defaultFlags);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcLogOutDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer25, updateChangedFlags25, this.defaultFlags);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketIs_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer26, updateChangedFlags26, this.defaultFlags);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcBagFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer27, updateChangedFlags27, this.defaultFlags);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImSqMPoints_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer28, updateChangedFlags28, this.defaultFlags);
                return Unit.INSTANCE;
            // Case 28 is the last explicit case; 29 and every higher or negative variant reach the
            // default below.
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideDealsEmpty_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer29, updateChangedFlags29, this.defaultFlags);
                return Unit.INSTANCE;
            // Catches every variant outside 0 to 28, so an out-of-range value draws this icon
            // instead of failing.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags30 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketKp_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer30, updateChangedFlags30, this.defaultFlags);
                // Every path ends in a return, so no case falls through into the next.
                return Unit.INSTANCE;
        }
    }
}
