/*
 * Stores one icon call's arguments and replays it when invoked with a Composer, choosing among
 * thirty icon composables by a kind number the caller passes in. Each branch passes the same four
 * stored values, the Composer, a changed mask with its lowest bit set and run through
 * updateChangedFlags, and the stored default flags; only the function called differs. kind 0 to 28
 * each select one function, and every other value selects IcCalendar16.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable2 implements Function2 {
    /**
     * Taken straight from the constructor argument instead of being fixed per constructor, so the
     * caller must pass the index of the intended icon. Nothing here checks the range; an unknown
     * value draws the default icon instead of failing.
     */
    public final int kind;
    /**
     * Passed first to every icon function, whichever kind is chosen.
     */
    public final Icons icons;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Passed to every icon function as a raw long; invoke never reads or changes it.
     */
    public final long tint;
    /**
     * The caller's changed mask. Each branch sets its lowest bit before calling
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Forwarded unchanged to every icon function.
     */
    public final int defaultFlags;

    /**
     * kind comes last, after changed and defaultFlags. All three are ints, so swapping any two
     * still compiles but draws a different icon or sends the wrong flags.
     */
    public IconComposable2(Icons icons, String contentDescription, Modifier modifier, long tint, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.icons = icons;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Returns Unit.INSTANCE after drawing one icon. The second argument must be a non-null
     * Integer; it is unboxed in every branch but its value is not used.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException when the first argument is not a Composer, before any branch
        // runs.
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            // Every case passes icons, contentDescription, modifier and tint in the same order.
            // Moving a field or changing the call shape in one case means changing it in all
            // thirty.
            case 0:
                ((Integer) changedArg).intValue();
                // Example: a stored changed of 0 becomes 1 before updateChangedFlags, and a stored
                // 4 becomes 5. The same expression appears in each branch below.
                IconsKt.ImSqMLocalDealsB_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                IconsKt.IcBarCodeFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketVg_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // A caller passing 3 lands here. The case numbers run without gaps from 0 to 28, so a
            // kind selects exactly one icon.
            case 3:
                ((Integer) changedArg).intValue();
                IconsKt.IcLoyaltyLegacyColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketBq_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedArg).intValue();
                IconsKt.MapPinSingleNoMobileOrderDefault_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 6:
                ((Integer) changedArg).intValue();
                IconsKt.FlagSt_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 7:
                ((Integer) changedArg).intValue();
                IconsKt.IcRecentsDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Several cases draw sibling icons from one family; only the name suffix differs, so a
            // typo in the kind selects a near-identical icon and is easy to miss.
            case 8:
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketFm_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 9:
                ((Integer) changedArg).intValue();
                IconsKt.ImSqSDriveThruDisabledCurrent_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 10:
                ((Integer) changedArg).intValue();
                IconsKt.ImMcdelivery_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 11:
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketPg_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // kind 12 lands here and 13 goes to the next case. Renumbering or inserting a case
            // shifts which icon any given kind draws.
            case 12:
                ((Integer) changedArg).intValue();
                IconsKt.FlagPl_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 13:
                ((Integer) changedArg).intValue();
                IconsKt.ImMdsWideDeliveredCurrent_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 14:
                ((Integer) changedArg).intValue();
                IconsKt.MymRewardsDisabledWideLt_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Each case returns directly, so there is no fall-through into the next case even
            // though all cases share the same body shape.
            case 15:
                ((Integer) changedArg).intValue();
                IconsKt.ImSqSQrCodeInactive_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 16:
                ((Integer) changedArg).intValue();
                IconsKt.ImSqSDeliveryDoneInactive_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 17:
                ((Integer) changedArg).intValue();
                IconsKt.MymLogoLightArJo_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 18:
                ((Integer) changedArg).intValue();
                IconsKt.FlagNc_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 19:
                ((Integer) changedArg).intValue();
                IconsKt.MymRewardsWideLv_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // kind 20 reaches the ArchCard color icon. The tint is still forwarded; whether it
            // affects a color icon is up to that function.
            case 20:
                ((Integer) changedArg).intValue();
                IconsKt.IcArchCardColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 21:
                ((Integer) changedArg).intValue();
                IconsKt.IcLocalSommerchancenColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 22:
                ((Integer) changedArg).intValue();
                IconsKt.IcShowDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 23:
                ((Integer) changedArg).intValue();
                IconsKt.IcFlashFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // kind 24 draws the pause icon with the same flags and modifier as every other case.
            case 24:
                ((Integer) changedArg).intValue();
                IconsKt.IcPauseFilled_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 25:
                ((Integer) changedArg).intValue();
                IconsKt.ImSqSTableServiceInactive_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 26:
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketMf_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 27:
                ((Integer) changedArg).intValue();
                IconsKt.ImPaintcodeOrderConfirmedTableServiceFamily_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // The last numbered case, 28. Adding a new icon means a new case number and a matching
            // kind from the caller, or the new case is unreachable.
            case 28:
                ((Integer) changedArg).intValue();
                IconsKt.ImWideWelcomeMarketTo_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            // Handles 29, -1 and every other value outside 0 to 28 by drawing IcCalendar16. An
            // out-of-range kind therefore shows the calendar icon rather than throwing.
            default:
                ((Integer) changedArg).intValue();
                IconsKt.IcCalendar16_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
