/*
 * Replays one of thirty icon composables from IconsKt when Compose restarts a scope. Each instance
 * captures the icons object, label string, modifier and tint colour, together with the changed and
 * default masks of the first call. invoke casts its two arguments to a Composer and an Integer,
 * ORs 1 into the changed mask, passes it through updateChangedFlags and calls the icon function
 * chosen by kind. Every branch passes the same arguments in the same order, so only the function
 * called differs.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconsLambda implements Function2 {
    /**
     * Fixed at construction. Values 0 to 28 each have a branch, and any other value, negatives
     * included, draws FlagCm_ww6aTOc.
     */
    public final int kind;
    public final Icons icons;
    public final String label;
    public final Modifier modifier;
    /**
     * Colour held as a long because Compose colours are a value class over a packed long; it is
     * passed on without conversion.
     */
    public final long tint;
    /**
     * Changed mask from the first call. Each replay recomputes from this same value, so bits never
     * build up across replays: a mask of 4 passes 5 every time.
     */
    public final int changedFlags;
    /**
     * Default mask from the first call, forwarded as is so parameters that took their defaults
     * keep them.
     */
    public final int defaultFlags;


    /**
     * Kind comes last. A number outside 0 to 28 is not rejected here; it selects the default
     * branch.
     */
    public IconsLambda(Icons icons, String label, Modifier modifier, long tint, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.icons = icons;
        this.label = label;
        this.modifier = modifier;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Casting fails with ClassCastException if the first argument is not a Composer or
                // the second not an Integer, before any icon is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit forces recomposition, so the icon re-runs instead of skipping.
                // For example, a captured mask of 4 becomes 5 before updateChangedFlags adjusts
                // it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                IconsKt.IcDelivery16_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            // Kind 1 calls ImMdsWideUnavailableCurrent_ww6aTOc with the same argument list and
            // flag handling as kind 0.
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults2 = this.defaultFlags;
                IconsKt.ImMdsWideUnavailableCurrent_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer2, updateChangedFlags2, defaults2);
                return Unit.INSTANCE;
            // Kind 2 calls FlagAo_ww6aTOc. Renumbering any case changes which icon existing
            // callers get, since the number is their only link to it.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults3 = this.defaultFlags;
                IconsKt.FlagAo_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer3, updateChangedFlags3, defaults3);
                return Unit.INSTANCE;
            // Kind 3 calls MymPromoWideHu_ww6aTOc.
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults4 = this.defaultFlags;
                IconsKt.MymPromoWideHu_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer4, updateChangedFlags4, defaults4);
                return Unit.INSTANCE;
            // Kind 4 calls MymRewardsDarkKaGe_ww6aTOc.
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults5 = this.defaultFlags;
                IconsKt.MymRewardsDarkKaGe_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer5, updateChangedFlags5, defaults5);
                return Unit.INSTANCE;
            // Kind 5 calls IcEditFilled32_ww6aTOc.
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults6 = this.defaultFlags;
                IconsKt.IcEditFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer6, updateChangedFlags6, defaults6);
                return Unit.INSTANCE;
            // Kind 6 calls FlagKh_ww6aTOc.
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults7 = this.defaultFlags;
                IconsKt.FlagKh_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer7, updateChangedFlags7, defaults7);
                return Unit.INSTANCE;
            // Kind 7 calls MymRewardsLightHu_ww6aTOc.
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults8 = this.defaultFlags;
                IconsKt.MymRewardsLightHu_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer8, updateChangedFlags8, defaults8);
                return Unit.INSTANCE;
            // Kind 8 calls MymLogoLightHu_ww6aTOc.
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults9 = this.defaultFlags;
                IconsKt.MymLogoLightHu_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer9, updateChangedFlags9, defaults9);
                return Unit.INSTANCE;
            // Kind 9 calls IcPlaygroundFilled32_ww6aTOc.
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults10 = this.defaultFlags;
                IconsKt.IcPlaygroundFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer10, updateChangedFlags10, defaults10);
                return Unit.INSTANCE;
            // Kind 10 calls its own IconsKt function with the same four captured values and masks.
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults11 = this.defaultFlags;
                IconsKt.IcMymcdonaldsDealsFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer11, updateChangedFlags11, defaults11);
                return Unit.INSTANCE;
            // Kind 11 calls ImWideWelcomeMarketAo_ww6aTOc.
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults12 = this.defaultFlags;
                IconsKt.ImWideWelcomeMarketAo_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer12, updateChangedFlags12, defaults12);
                return Unit.INSTANCE;
            // Kind 12 calls IcCalendarDefault32_ww6aTOc.
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults13 = this.defaultFlags;
                IconsKt.IcCalendarDefault32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer13, updateChangedFlags13, defaults13);
                return Unit.INSTANCE;
            // Kind 13 calls FlagIs_ww6aTOc.
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults14 = this.defaultFlags;
                IconsKt.FlagIs_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer14, updateChangedFlags14, defaults14);
                return Unit.INSTANCE;
            // Kind 14 calls ImWideWelcomeMarketGr_ww6aTOc.
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults15 = this.defaultFlags;
                IconsKt.ImWideWelcomeMarketGr_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer15, updateChangedFlags15, defaults15);
                return Unit.INSTANCE;
            // Kind 15 calls ImWideWelcomeMarketRo_ww6aTOc.
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults16 = this.defaultFlags;
                IconsKt.ImWideWelcomeMarketRo_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer16, updateChangedFlags16, defaults16);
                return Unit.INSTANCE;
            // Kind 16 calls FlagSo_ww6aTOc.
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults17 = this.defaultFlags;
                IconsKt.FlagSo_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer17, updateChangedFlags17, defaults17);
                return Unit.INSTANCE;
            // Kind 17 calls ImWideBackgroundPermission_ww6aTOc.
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults18 = this.defaultFlags;
                IconsKt.ImWideBackgroundPermission_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer18, updateChangedFlags18, defaults18);
                return Unit.INSTANCE;
            // Kind 18 calls ImErrorMopCardExpiredRevised_ww6aTOc.
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults19 = this.defaultFlags;
                IconsKt.ImErrorMopCardExpiredRevised_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer19, updateChangedFlags19, defaults19);
                return Unit.INSTANCE;
            // Kind 19 calls FlagVa_ww6aTOc.
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults20 = this.defaultFlags;
                IconsKt.FlagVa_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer20, updateChangedFlags20, defaults20);
                return Unit.INSTANCE;
            // Kind 20 calls IcGiftCardDefault32_ww6aTOc.
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults21 = this.defaultFlags;
                IconsKt.IcGiftCardDefault32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer21, updateChangedFlags21, defaults21);
                return Unit.INSTANCE;
            // Kind 21 calls IcBlockerFilled32_ww6aTOc.
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults22 = this.defaultFlags;
                IconsKt.IcBlockerFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer22, updateChangedFlags22, defaults22);
                return Unit.INSTANCE;
            // Kind 22 calls its own IconsKt function with the same argument list as every other
            // branch.
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults23 = this.defaultFlags;
                IconsKt.IcSocialMediaWhatsapp32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer23, updateChangedFlags23, defaults23);
                return Unit.INSTANCE;
            // Kind 23 calls ImWideWelcomeMarketTj_ww6aTOc.
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults24 = this.defaultFlags;
                IconsKt.ImWideWelcomeMarketTj_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer24, updateChangedFlags24, defaults24);
                return Unit.INSTANCE;
            // Kind 24 calls ImSqSDeliveryCancelledDisabledCurrent_ww6aTOc.
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults25 = this.defaultFlags;
                IconsKt.ImSqSDeliveryCancelledDisabledCurrent_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer25, updateChangedFlags25, defaults25);
                return Unit.INSTANCE;
            // Kind 25 calls FlagYt_ww6aTOc.
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults26 = this.defaultFlags;
                IconsKt.FlagYt_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer26, updateChangedFlags26, defaults26);
                return Unit.INSTANCE;
            // Kind 26 calls FlagAq_ww6aTOc.
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults27 = this.defaultFlags;
                IconsKt.FlagAq_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer27, updateChangedFlags27, defaults27);
                return Unit.INSTANCE;
            // Kind 27 calls MymLogoDarkNlBe_ww6aTOc.
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults28 = this.defaultFlags;
                IconsKt.MymLogoDarkNlBe_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer28, updateChangedFlags28, defaults28);
                return Unit.INSTANCE;
            // Kind 28 calls IcMeetOutsideDefault32_ww6aTOc, the last numbered branch; adding an
            // icon means a new case before the default.
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults29 = this.defaultFlags;
                IconsKt.IcMeetOutsideDefault32_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer29, updateChangedFlags29, defaults29);
                return Unit.INSTANCE;
            // Any kind not matched above, such as 29 or a negative value, calls FlagCm_ww6aTOc.
            // Like every branch, it returns Unit.INSTANCE so the Kotlin caller receives Unit.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags30 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults30 = this.defaultFlags;
                IconsKt.FlagCm_ww6aTOc(this.icons, this.label, this.modifier, this.tint, composer30, updateChangedFlags30, defaults30);
                return Unit.INSTANCE;
        }
    }
}
