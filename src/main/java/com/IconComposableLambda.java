/*
 * Holds one icon draw call and its arguments as a two-argument function. When invoked, the first
 * argument is cast to a Composer, and iconIndex picks which IconsKt draw function to call. Indices
 * 0 to 28 each pick their own function, and any other value falls to the default branch. Every
 * branch passes the same stored icons, description, modifier, tint and defaults, plus flags
 * derived from changed. Each branch returns Unit.INSTANCE, so the result carries no value.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke. It is the last constructor argument but the first value
     * tested.
     */
    public final int iconIndex;
    public final Icons icon;
    public final String description;
    public final Modifier modifier;
    /**
     * Passed unchanged, as a raw long, to whichever draw function is chosen.
     */
    public final long tint;
    /**
     * Not passed as is: invoke first sets its lowest bit and then runs it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed unchanged to the draw function in every branch.
     */
    public final int defaults;

    /**
     * No argument is checked, so a null icons, description or modifier is stored and passed on as
     * given.
     */
    public IconComposableLambda(Icons icons, String description, Modifier modifier, long tint, int changed, int defaults, int iconIndex) {
        this.iconIndex = iconIndex;
        this.icon = icons;
        this.description = description;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every field is copied into a local once, so whichever branch runs reads the same values.
        Icons icons = this.icon;
        String description = this.description;
        Modifier modifier = this.modifier;
        long tint = this.tint;
        int changed = this.changed;
        int defaults = this.defaults;
        // Each branch casts obj to Composer, so a first argument of any other type throws
        // ClassCastException before anything is drawn.
        switch (this.iconIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                // changed | 1 sets the lowest bit before updateChangedFlags adjusts the flags. For
                // example, changed 6 becomes 7, and changed 7 stays 7. Every branch does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImWideWelcomeMarketTl_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagBi_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagNz_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImSqSDaypartBreakfast_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagMy_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.MymRewardsLightArJo_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImMopPodCurbsideSe72DisabledCurrent_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.IcTime16_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImSqSDaypartLunch_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.IcColdKiosk16_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.IcA11YDefault32_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImMopPodCurbside72Current_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagRo_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImSqSStaff_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImWideWelcomeMarketPa_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagHr_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagAx_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.IcLocationFilled32_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagEs_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.IcRewardReturnedUnburned16_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.IcPhoneAlt2Filled32_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.MymLogoDarkKaGe_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImHowtoDelivery_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.MymRewardsLightLt_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImWideWelcomeMarketKg_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.IcFoodDefault32_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagKw_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.FlagSe_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImTallLoyalty_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Catches every index outside 0 to 28, including negative values, and draws
            // ImWideErrPaymentGeneric.
            default: {
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                IconsKt.ImWideErrPaymentGeneric_ww6aTOc(icons, description, modifier, tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
