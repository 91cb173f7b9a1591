/*
 * Replays a call to one of thirty icon-drawing composables so Compose can recompose it on its own.
 * The constructor captures the icon set, label, modifier, tint and two flag ints. invoke, called
 * with a Composer, forwards them unchanged, except that changed gets bit 0 set and goes through
 * updateChangedFlags. kind picks the callee.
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
 * One instance per captured call. The fields are final, so every replay uses identical arguments.
 */
public final class IconComposable3 implements Function2 {
    /**
     * Flags from the original call; invoke never passes them raw.
     */
    public final int changed;
    /**
     * Forwarded as is in the last argument slot of every callee.
     */
    public final int changed1;
    /**
     * Passed in the fourth slot, between modifier and composer.
     */
    public final long iconTint;
    public final Icons icons;
    public final String label;
    public final Modifier modifier;
    /**
     * Chooses the callee: 0 through 28 each have a label, and any other value goes to default.
     */
    public final int kind;

    /**
     * Parameter order differs from field order: n is changed, n2 is changed1 and n3 is kind.
     */
    public IconComposable3(Icons icons, String string, Modifier modifier, long l, int n, int n2, int n3) {
        this.kind = n3;
        this.icons = icons;
        this.label = string;
        this.modifier = modifier;
        this.iconTint = l;
        this.changed = n;
        this.changed1 = n2;
    }

    /**
     * Called by the runtime to redraw; it returns Unit after exactly one icon call.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer, or the cast throws.
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // Bit 0 is forced on before the update. For example, changed 4 becomes 5, and changed 5
        // stays 5.
        int n = RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1));
        // Labels are matched by value, so listing default first changes nothing.
        switch (this.kind) {
            // Reached for kinds outside 0 to 28, e.g. 29 or -1.
            default: {
                // The fifth and sixth slots take the caller's Composer and the updated flags n,
                // not the stored changed.
                IconsKt.ImWideWelcomeMarketTd_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            // Every branch passes the same seven arguments in the same order; only the function
            // called differs.
            case 28: {
                // Returning here keeps control from falling into the following case.
                IconsKt.MymRewardsDisabledWideArJo_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            // Kind 27 is matched exactly; the neighbouring kinds 26 and 28 call different icons.
            case 27: {
                IconsKt.NewImSqMFrontCounterSingles_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 26: {
                IconsKt.ImWideWelcomeMarketBr_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 25: {
                IconsKt.FlagBw_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 24: {
                IconsKt.IcSocialMediaInstagram32_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 23: {
                IconsKt.ImWideWelcomeMarketBb_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 22: {
                IconsKt.ImSqMErrNetwork_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 21: {
                IconsKt.IcAlertFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 20: {
                IconsKt.FlagCy_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 19: {
                IconsKt.MymRewardsDarkNlBe_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 18: {
                IconsKt.FlagGt_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 17: {
                IconsKt.ImSqMBag_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            // An instance built with 16 as the constructor's last argument runs this call and
            // nothing else.
            case 16: {
                IconsKt.ImWideDeals_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 15: {
                IconsKt.FlagNe_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 14: {
                IconsKt.ImPaintcodeOrderConfirmedFrontCounterSingles_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 13: {
                IconsKt.IcEatInDefault32_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 12: {
                IconsKt.ImWideErrServerTimeout_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 11: {
                IconsKt.FlagKr_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 10: {
                IconsKt.IcMcdeliveryFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 9: {
                IconsKt.ImWideErrRemoval_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 8: {
                IconsKt.ImSqDeliveryScheduledInactive_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 7: {
                IconsKt.ImWideWelcomeMarketVn_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 6: {
                IconsKt.FlagSg_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 5: {
                IconsKt.FlagGa_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 4: {
                IconsKt.ImSqSDaypartBreakfastInactive_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 3: {
                IconsKt.IcBriefcaseFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            case 2: {
                IconsKt.ImWideWelcomeMarketBa_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            // Lowest explicit label. Together with case 0 below, every kind from 0 to 28 is
            // covered.
            case 1: {
                IconsKt.IcNutritionFilled32_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
                return Unit.INSTANCE;
            }
            // Kind 0 has no body, so it leaves the switch and runs the call below.
            case 0: 
        }
        // Only kind 0 reaches this line, because every other branch has already returned.
        IconsKt.ImWideWelcomeMarketVa_ww6aTOc(this.icons, this.label, this.modifier, this.iconTint, composer, n, this.changed1);
        // Unit is returned on all thirty paths, since Function2 needs a result object.
        return Unit.INSTANCE;
    }
}
