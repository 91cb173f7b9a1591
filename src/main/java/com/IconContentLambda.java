/*
 * Holds the arguments for one icon call and, each time it is invoked with a Composer and a boxed
 * changed Integer, calls one of thirty IconsKt composable functions with those stored arguments.
 * The variant fixed at construction alone picks the function: 0 to 28 each map to their own icon,
 * and every other value falls to the default branch. Every branch passes the icons, name,
 * modifier, tint and flags unchanged and derives the changed mask the same way, so the branches
 * differ only in the function they call.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    /**
     * Selects the icon function in invoke; it is final, so one object always draws the same icon.
     */
    public final int variant;
    /**
     * Changed mask stored at construction; invoke ORs 1 into it before every call instead of using
     * the Integer it receives.
     */
    public final int changed;
    /**
     * Passed through unchanged as the last argument of every icon call.
     */
    public final int flags;
    public final String iconName;
    public final Modifier modifier;
    public final Icons icons;
    /**
     * Colour passed through as a long, unchanged, to whichever icon function is called.
     */
    public final long tint;

    /**
     * Only stores the arguments; no icon function runs until invoke is called.
     */
    public IconContentLambda(Icons icons, String iconName, Modifier modifier, long tint, int changed, int flags, int variant) {
        this.variant = variant;
        this.icons = icons;
        this.iconName = iconName;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Both arguments arrive as Object: the first must be a Composer and the second an Integer, or
     * the casts throw ClassCastException; a null second argument throws NullPointerException when
     * unboxed.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Variant 0 draws FlagAf. The Integer is unboxed only for its cast and then dropped;
            // the mask comes from the stored field ORed with 1, so its lowest bit is always set,
            // e.g. changed 6 becomes 7 and changed 7 stays 7.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.FlagAf_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                // Every branch returns Unit.INSTANCE, so a caller gets no value from invoke beyond
                // the effect of the icon call.
                return Unit.INSTANCE;
            }
            // Variant 1 draws ImSqMPodCurbsideCurrent with the same stored arguments and mask as
            // variant 0.
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImSqMPodCurbsideCurrent_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 2 draws MymRewardsWideDefault; only the called function differs from the
            // branches above.
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.MymRewardsWideDefault_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 3 draws ImSqSPlaceholder with the stored arguments.
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImSqSPlaceholder_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 4 draws MymLogoLightArKw with the stored arguments.
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.MymLogoLightArKw_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 5 draws IcRegionFilled32 with the stored arguments.
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.IcRegionFilled32_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 6 draws ImWideRewards with the stored arguments.
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideRewards_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 7 draws MymLogoDarkDefault with the stored arguments.
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.MymLogoDarkDefault_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 8 draws ImWideWelcomeMarketCc with the stored arguments.
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketCc_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 9 draws IcRemoveFilled32 with the stored arguments.
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.IcRemoveFilled32_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 10 draws FlagMr with the stored arguments.
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.FlagMr_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 11 draws IcFoodColorFilled32 with the stored arguments.
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.IcFoodColorFilled32_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 12 draws ImMopPodDriveThru72Current with the stored arguments.
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImMopPodDriveThru72Current_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 13 draws FlagNo with the stored arguments.
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.FlagNo_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 14 draws MymRewardsDisabledWideRuLv with the stored arguments.
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.MymRewardsDisabledWideRuLv_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 15 draws ImMdsSquarePreparingFood with the stored arguments.
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImMdsSquarePreparingFood_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 16 draws IcArrowRightFilled32 with the stored arguments.
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.IcArrowRightFilled32_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 17 draws ImWideWelcomeMarketJp with the stored arguments.
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketJp_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 18 draws IcSettingDefault32 with the stored arguments.
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.IcSettingDefault32_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 19 draws ImWideWelcomeMarketNo with the stored arguments.
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketNo_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 20 draws FlagMn with the stored arguments.
            case 20: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.FlagMn_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 21 draws IcPaymentCard with the stored arguments.
            case 21: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.IcPaymentCard_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 22 draws ImWideWelcomeMarketIe with the stored arguments.
            case 22: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketIe_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 23 draws ImWideWelcomeMarketDk with the stored arguments.
            case 23: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketDk_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 24 draws MymRewardsDisabledWideKaGe with the stored arguments.
            case 24: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.MymRewardsDisabledWideKaGe_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 25 draws ImWideWelcomeMarketPe with the stored arguments.
            case 25: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketPe_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 26 draws ImWideWelcomeMarketHr with the stored arguments.
            case 26: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketHr_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 27 draws FlagSy with the stored arguments.
            case 27: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.FlagSy_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 28 draws ImWideWelcomeMarketPt, the last variant with its own case.
            case 28: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketPt_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Variant 29 and any other value outside 0 to 28, negatives included, draw
            // ImWideWelcomeMarketPy.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketPy_ww6aTOc(this.icons, this.iconName, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
