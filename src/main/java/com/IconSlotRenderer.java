/*
 * Defers drawing one of thirty IconsKt icon composables until it is invoked with a Composer, and
 * keeps every argument for that call in final fields. The variant fixed at construction decides
 * which composable runs. Every branch passes the same icons receiver, content description,
 * modifier, tint and defaults, and the branches differ only in the function they call. Invocation
 * takes a Composer and a boxed Integer, ignores the integer's value, recomputes the changed flags
 * and returns Unit. This lets the object be passed wherever a two-argument function of that shape
 * is expected.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconSlotRenderer implements Function2 {
    // Selects which icon composable is invoked.
    public final int variant;
    /**
     * Receiver passed unchanged as the first argument to whichever icon function runs.
     */
    public final Icons icons;
    /**
     * Forwarded as is; nothing here checks it for null.
     */
    public final String contentDescription;
    /**
     * Forwarded unchanged to the selected function.
     */
    public final Modifier modifier;
    /**
     * Kept as a long and forwarded without conversion to the selected function's long tint
     * parameter.
     */
    public final long tint;
    /**
     * invoke sets this mask's lowest bit before passing it through updateChangedFlags, and the
     * stored value itself is never modified. For example, a stored 6 becomes 7 before the update.
     */
    public final int changed;
    /**
     * Forwarded untouched, unlike changed, which is adjusted on each invoke.
     */
    public final int defaults;

    /**
     * Stores all seven values without validation. An out-of-range variant is therefore accepted
     * here and later falls through to the default branch.
     */
    public IconSlotRenderer(Icons icons, String contentDescription, Modifier modifier, long tint, int changed, int defaults, int variant) {
        this.variant = variant;
        this.icons = icons;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Casts the first argument to Composer and unboxes the second as Integer, then discards the
     * integer's value. A null second argument throws NullPointerException, and a non-Composer
     * first argument throws ClassCastException before anything is drawn. Every path returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // Variants 0 through 28 each select one function. Every other int, including negatives and
        // anything from 29 up, takes the default branch.
        switch (this.variant) {
            // Variant 0 shows the pattern every branch repeats: cast, flag update, then one call
            // to IcTableServiceDefault32 with only the callee differing.
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // OR-ing 1 sets bit 0 before updateChangedFlags adjusts the mask. A changed of 0
                // goes in as 1, while 5 stays 5 because bit 0 is already set.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcTableServiceDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 1 selects MymGradientRight; its arguments match variant 0's exactly.
            case 1: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymGradientRight_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Flag-named functions sit at variants 2, 16, 19, 23, 26 and 28, interleaved with
            // other icons, so the numbering is not grouped by name.
            case 2: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagSl_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Mym logo functions appear at variants 3 and 13, and the Mym rewards one appears at
            // 21.
            case 3: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymLogoRuLv_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 4 selects MymWideArKw with the same stored arguments as every other branch.
            case 4: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymWideArKw_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // The ImWideWelcomeMarket family is spread over variants 5, 6, 14 and 15. Keep
            // callers' numbers in step if any of these change.
            case 5: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketJe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketBz_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 7 selects IcDealsColorFilled32; swapping two case numbers would silently
            // change which icon existing callers get.
            case 7: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcDealsColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 8 selects IcLocationNoMobileOrder32 with the shared arguments.
            case 8: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcLocationNoMobileOrder32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 9 selects ImWideLockOpenKey with the shared arguments.
            case 9: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideLockOpenKey_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 10 selects IcSocialMediaTikTok32 with the shared arguments.
            case 10: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcSocialMediaTikTok32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 11 selects IcArrowLeftDefault32 with the shared arguments.
            case 11: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcArrowLeftDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 12 selects ImSqSQrCode; the ImSq functions sit at 12 and 27.
            case 12: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImSqSQrCode_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymLogoDarkFrBe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketVc_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideWelcomeMarketEc_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagGg_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // ImMopPodTableService functions sit at variants 17 and 22, with a third table-service
            // icon at variant 0.
            case 17: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMopPodTableServiceFamily_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 18 selects IcMessageFilled32 with the shared arguments.
            case 18: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcMessageFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagAi_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Variant 20 selects IcFindMeIosNoPermission32 with the shared arguments.
            case 20: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcFindMeIosNoPermission32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.MymRewardsWideNlBe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImMopPodTableService72DisabledCurrent_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagBg_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // The ImWide bar icons sit at variants 24 and 25, next to each other.
            case 24: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideScanBar_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImWideBarNumeric_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagAr_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.ImSqMErrGeneric_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.FlagBl_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            // Any variant not listed, for example 29 or -1, draws IcLocalHalalDefault32. A new
            // icon therefore needs its own explicit case number, or it would replace this fallback
            // for every unlisted value.
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.IcLocalHalalDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
