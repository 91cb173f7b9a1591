/*
 * Holds the arguments of one icon composable call so that Compose can run that call again when its
 * scope restarts. The mode picks one of thirty icon functions in invoke(). Each call forwards the
 * stored receiver, description, modifier, tint and mask together with the composer it is handed.
 * The changed flags are rebuilt from the stored value on every invoke, so an instance never
 * changes and gives the same arguments each time it runs.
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
 * Implements Function2 in the (composer, int) to Unit shape that Compose uses to restart a
 * composable.
 */
public final class IconLambda implements Function2 {

    // Selects which icon composable invoke() renders.
    public final int mode;
    /**
     * Passed unchanged as the first argument of every icon function.
     */
    public final Icons icons;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Compose packs a Color into one long, so the tint is forwarded as stored without conversion.
     */
    public final long tint;
    /**
     * Changed flags captured from the original call; bit 0 is forced on at each invoke.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the final int argument of the icon function and never merged with the
     * changed flags.
     */
    public final int mask;

    /**
     * mode comes last in the parameter list but is stored first; every other value is kept exactly
     * as given.
     */
    public IconLambda(Icons icons, String contentDescription, Modifier modifier, long tint, int changed, int mask, int mode) {
        this.mode = mode;
        this.icons = icons;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.mask = mask;
    }

    /**
     * The int Compose passes in is unboxed but not used; the flags come only from the stored
     * field.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Branches differ only in which icon function they call; the flag step and the return are
        // the same in each.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Example: a stored changed of 6 (binary 110) becomes 7 (binary 111) after OR 1,
                // and updateChangedFlags may then adjust other bits before the value reaches the
                // icon.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcStatusSuccess20_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                // Unit.INSTANCE fills Function2's Object return type.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Computed from this.changed and not from an earlier result, so invoking twice
                // passes the same flags both times.
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcFavoriteColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymRewardsLightLv_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // The forced bit is set before updateChangedFlags runs, so its adjustment already sees
            // the bit set.
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMopPodDriveThru72DisabledCurrent_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // A new icon needs its own case label; a mode without one draws the default icon
            // instead of failing.
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImSquareLocalDealsC_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagPr_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketNc_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // contentDescription is not checked here; a null is handed straight to the icon
            // function.
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagTr_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcGenericDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcKioskFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // composerObject is cast before any work, so a wrong first argument throws
            // ClassCastException in every branch.
            case 10: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcSocialMediaLinkedin32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMcdThetoken_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcPlaceholderFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // The modifier is the one captured at construction; a different modifier can only
            // reach this branch through a new instance.
            case 13: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymLogoLightLv_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcMoreFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymRewardsDisabledWideHu_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // The stored tint is forwarded on every restart, so the colour after a restart matches
            // the colour of the first call.
            case 16: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MapPinSingleNoMobileOrderDisabledAndroid_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagBo_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcRestaurantDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // mask and changed travel as separate arguments; only changed is altered before the
            // call.
            case 19: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcLocalAdventCalendarColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketRs_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketMt_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // Every branch passes the same composer it was handed and keeps no reference to it
            // after returning.
            case 22: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcFindMeFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcLocalCampaignHumorspelColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagIq_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // The unboxing of changedObject still runs, so a null second argument throws
            // NullPointerException before any icon is drawn.
            case 25: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketSk_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagRw_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcTimeFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // Case 28 is the highest explicit mode; 29 and above go to the default branch.
            case 28: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMdsOrderTrackingDownCurrent_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                return Unit.INSTANCE;
            }
            // Catches every mode outside 0 to 28, so an out-of-range mode draws this icon instead
            // of throwing.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketAd_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changed1, this.mask);
                // Each branch returns by itself, so no branch falls through into the next.
                return Unit.INSTANCE;
            }
        }
    }
}
