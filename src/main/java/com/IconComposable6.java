/*
 * Replays one icon composable: it stores every argument of an icon call and, when invoked with a
 * Composer, calls the icon function its kind selects with those same arguments. Kinds 0 to 28 each
 * select their own icon function, and every other kind draws the default icon. Before each call
 * the stored changed mask gets its lowest bit set and goes through the Compose runtime's
 * updateChangedFlags. The int handed to invoke is unboxed and then ignored.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable6 implements Function2 {
    /**
     * Selects which icon function invoke calls, and it is fixed for the life of the object.
     */
    public final int kind;
    public final Icons icons;
    public final String contentDescription;
    /**
     * The content description and the modifier are passed unchanged to whichever icon function
     * runs.
     */
    public final Modifier modifier;
    /**
     * Colour as a packed long, forwarded as-is.
     */
    public final long tint;
    /**
     * Changed-bits mask from the captured call; the icon function receives only a copy with bit 0
     * set, after the runtime adjusts it.
     */
    public final int changedFlags;
    /**
     * Second flags value, passed through untouched as the icon function's last argument.
     */
    public final int extraChanged;

    /**
     * Kind is the last parameter; every other argument is stored only so invoke can replay it.
     */
    public IconComposable6(Icons icons, String contentDescription, Modifier modifier, long tint, int changedFlags, int extraChanged, int kind) {
        this.kind = kind;
        this.icons = icons;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.extraChanged = extraChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each case ends with break so control reaches the single return below, and the argument
        // list is the same in every case except for the function called.
        switch (i) {
            case 0:
                // The value handed to updateChangedFlags always has bit 0 set, so a stored mask of
                // 6 becomes 7 and a stored 7 stays 7; kinds 0, 1, 19, 20 and 24 all call
                // welcome-market wide images.
                IconsKt.ImWideWelcomeMarketSc_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 1:
                IconsKt.ImWideWelcomeMarketMk_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 2:
                IconsKt.IcStudentFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 3:
                // Kinds 3, 4, 6, 13, 14, 16 and 28 call Flag functions and differ only in which
                // one they call.
                IconsKt.FlagBm_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 4:
                IconsKt.FlagUg_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 5:
                IconsKt.MapPinClusterNoMobileOrderDisabledAndroid_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 6:
                IconsKt.FlagGs_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 7:
                IconsKt.IcNutritionDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 8:
                IconsKt.IcSocialMediaYoutube32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 9:
                IconsKt.ImSqMLockOpen_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 10:
                IconsKt.ImWideErrNetworkTimeout_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 11:
                IconsKt.IcRemoveDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 12:
                IconsKt.IcMccafe16_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 13:
                IconsKt.FlagIl_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 14:
                IconsKt.FlagBz_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 15:
                IconsKt.MymRewardsDarkPl_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 16:
                IconsKt.FlagBt_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 17:
                IconsKt.ImSqMDeliveredFriesEmpty_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 18:
                IconsKt.ImSqSCurbsideInactive_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 19:
                IconsKt.ImWideWelcomeMarketBh_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 20:
                IconsKt.ImWideWelcomeMarketSa_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 21:
                IconsKt.MymWideLv_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 22:
                IconsKt.IcPointBalanceReturned16_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 23:
                IconsKt.ImWideScanQr_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 24:
                IconsKt.ImWideWelcomeMarketUm_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 25:
                IconsKt.IcChatColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 26:
                IconsKt.ImSqSBagFull_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 27:
                IconsKt.ImSqSDeliveryDone_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            case 28:
                IconsKt.FlagGe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
            // Reached by any kind outside 0 to 28, negatives included, so an unknown kind draws
            // this icon rather than nothing.
            default:
                IconsKt.IcLightOffBulbDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraChanged);
                break;
        }
        // Returned for every kind once the selected icon call completes.
        return Unit.INSTANCE;
    }
}
