/*
 * Captures the arguments of one icon call as a (Composer, Integer) function that can be invoked
 * again later. Each invoke calls one IconsKt drawing function, chosen by the variant number. Every
 * call gets the same icons, content description, modifier, tint, adjusted changed flags and
 * default mask. All branches have the same shape and differ only in the function they call.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda2
implements Function2 {
    /**
     * Picks the icon function; values 0 to 28 have their own cases, and any other value, negative
     * ones included, falls to default.
     */
    public final int $variant;
    public final Icons $icons;
    public final String $contentDescription;
    public final Modifier $modifier;
    /**
     * Tint as the raw long value the icon functions take, passed through unchanged.
     */
    public final long $tint;
    /**
     * Changed-bit mask from the original call; invoke sets its lowest bit before adjusting it.
     */
    public final int $changed;
    /**
     * Mask of parameters that used defaults, passed through unchanged.
     */
    public final int $default;

    public IconContentLambda2(Icons icons, String contentDescription, Modifier modifier, long tint, int changed, int defaults, int variant) {
        this.$variant = variant;
        this.$icons = icons;
        this.$contentDescription = contentDescription;
        this.$modifier = modifier;
        this.$tint = tint;
        this.$changed = changed;
        this.$default = defaults;
    }

    /**
     * The first argument must be a Composer and the second an Integer; each branch casts them and
     * throws ClassCastException otherwise.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$variant) {
            // Every case below repeats this cast, flag update and call, so any change to argument
            // handling must be made in all 30 branches.
            case 0: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Setting bit 0 before updateChangedFlags means a $changed of 6 goes in as 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcKeypadDefault32_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideWelcomeMarketFr_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImSqMFtu_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.FlagMt_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.MymRewardsDisabledWideEt_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImSqMReward_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideWelcomeMarketBs_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcPayment16_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideWelcomeMarketPh_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideWelcomeMarketRe_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcChevronUpDefault32_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcPaymentFilled32_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImSqMErrJailbreak_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideMigrate_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcEditDefault32_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImSqMKey_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcMeetAtDoorDefault32_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.MymRewardsLightNlBe_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.FlagKe_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideWelcomeMarketMh_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.FlagBe_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcMessageColorFilled32_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImSqDeliveryScheduledDisabledCurrent_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImMopPodCounterSinglesClosed_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.FlagId_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.FlagAt_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideWelcomeMarketLu_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.MapPinSingleDisabledAndroid_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.IcPrivacyFilled32_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
            // Reached by any variant outside 0 to 28, so an unexpected variant still draws this
            // icon instead of failing.
            default: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                IconsKt.ImWideErrPlayStore_ww6aTOc(this.$icons, this.$contentDescription, this.$modifier, this.$tint, composer, changedFlags, this.$default);
                return Unit.INSTANCE;
            }
        }
    }
}
