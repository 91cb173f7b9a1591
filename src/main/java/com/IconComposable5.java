/*
 * Repeats one icon-drawing call from the generated icon set. The constructor captures the icon
 * container, content description, modifier, tint and the two bit masks of the original call.
 * invoke then re-issues that call with the composer it is handed, choosing the icon function from
 * the variant. Every branch passes the same seven arguments in the same order, so adding an icon
 * means adding one case with the same call shape. The only transformation applied on the way
 * through is to the changed mask; everything else is forwarded unchanged.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable5 implements Function2 {
    /**
     * Selects the icon function: values 0 through 28 each map to one named function, and every
     * other value falls to the default branch.
     */
    public final int variant;
    /**
     * The changed-parameter bits of the original call. They are not forwarded as is; invoke sets
     * bit 0 and passes them through updateChangedFlags first.
     */
    public final int changed;
    /**
     * The bit mask of parameters left at their default values in the original call. It is
     * forwarded to the icon function unchanged.
     */
    public final int defaults;
    public final Icons icons;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * The tint colour as the raw long that the icon functions take. It is passed through without
     * conversion.
     */
    public final long tint;

    /**
     * The arguments are stored exactly as given so that each invoke reproduces the same icon call.
     * Only the composer differs from one run to the next.
     */
    public IconComposable5(Icons icons, String contentDescription, Modifier modifier, long tint, int changed, int defaults, int variant) {
        this.variant = variant;
        this.icons = icons;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument is ignored here. Each run uses only the composer passed in and the
     * values captured by the constructor.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        Icons icons = this.icons;
        String contentDescription = this.contentDescription;
        Modifier modifier = this.modifier;
        long tint = this.tint;
        int changed = this.changed;
        // Setting bit 0 before updateChangedFlags marks the repeated call as forced, so the icon
        // function runs its body instead of skipping because its inputs look unchanged. For
        // example, a changed value of 6 becomes 7 before the update.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        int defaults = this.defaults;
        // Only the target function differs between branches. For example, variant 3 draws FlagPs,
        // variant 16 draws IcChevronLeftFilled32, and variant 29 or -1 lands in the default
        // branch.
        switch (this.variant) {
            case 0:
                IconsKt.IcRecentsFilled32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                IconsKt.ImWideErrCardExpired_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 2:
                IconsKt.ImPaintcodeOrderConfirmedFrontCounterFamily_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 3:
                IconsKt.FlagPs_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 4:
                IconsKt.IcPartyFilled32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 5:
                IconsKt.MymRewardsDarkArJo_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 6:
                IconsKt.IcPointBalanceExpired16_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 7:
                IconsKt.FlagVc_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 8:
                IconsKt.IcEmailDefault32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 9:
                IconsKt.FlagIm_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 10:
                IconsKt.MapPinRestaurantIosDisabled_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 11:
                IconsKt.IcDirectionsDefault32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 12:
                IconsKt.ImMcdThetokenEurogreen_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 13:
                IconsKt.IcSettingFilled32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 14:
                IconsKt.ImSqSRateBad_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 15:
                IconsKt.IcGenericFilled32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 16:
                IconsKt.IcChevronLeftFilled32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 17:
                IconsKt.ImWideWelcomeMarketCz_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 18:
                IconsKt.FlagCx_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 19:
                IconsKt.FlagTl_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 20:
                IconsKt.FlagAw_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 21:
                IconsKt.ImWideWelcomeMarketMm_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 22:
                IconsKt.FlagAl_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 23:
                IconsKt.IcPlaceholder16_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 24:
                IconsKt.FlagKp_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 25:
                IconsKt.IcTableServiceFilled32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 26:
                IconsKt.IlPackagingByo_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 27:
                IconsKt.ImCampaignNotAvailableInMarket_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 28:
                IconsKt.IcMoreColorFilled32_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
            // The default branch takes every value outside 0 to 28, including negative ones. An
            // unexpected variant therefore still draws ImWideWelcomeMarketLa instead of failing.
            default:
                IconsKt.ImWideWelcomeMarketLa_ww6aTOc(icons, contentDescription, modifier, tint, (Composer) composer, changedFlags, defaults);
                return Unit.INSTANCE;
        }
    }
}
