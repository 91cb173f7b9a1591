/*
 * Holds a deferred call to one of nine icon composables, chosen by variant and given the icon set,
 * content description, modifier, tint and default mask captured at construction. invoke receives a
 * Composer and a boxed Integer. The Integer is only unboxed, and the call's flags come from the
 * stored changed value instead. Variants 0 to 7 each map to one icon, and every other value draws
 * IcStatusInfo20. All fields are final, so repeated invokes make the same call with the same
 * arguments.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable7 implements Function2
{
    public final int variant;
    public final Icons icons;
    public final String contentDescription;
    public final Modifier modifier;
    public final long tint;
    /**
     * Holds the flags as they stood when the object was made. On every call, invoke ORs in bit 0
     * and passes the result through updateChangedFlags, so a stored 4 is handed over as 5.
     */
    public final int changed;
    /**
     * Passed through unchanged as the icon function's last argument.
     */
    public final int defaults;

    public IconComposable7(final Icons icons, final String s, final Modifier modifier, final long tint, final int changed, final int defaults, final int variant)
    {
        this.variant = variant;
        this.icons = icons;
        this.contentDescription = s;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object o, final Object o2)
    {
        // Each branch repeats the same argument list in the same order, so a new icon needs its
        // own case with an IconsKt call that follows that order.
        switch (this.variant)
        {
            // The unboxing throws if the second argument is null or not an Integer, even though
            // its value is discarded.
            case 0:
                ((Integer) o2).intValue();
                IconsKt.MapPinClusterDisabledAndroid_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) o2).intValue();
                IconsKt.ImWideWelcomeMarketBe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                ((Integer) o2).intValue();
                IconsKt.IcPaymentPlaceholder_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                ((Integer) o2).intValue();
                IconsKt.IcVoiceDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            case 4:
                ((Integer) o2).intValue();
                IconsKt.ImWideNotificationConsent_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            case 5:
                ((Integer) o2).intValue();
                IconsKt.IcLocalEastereggColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            case 6:
                ((Integer) o2).intValue();
                IconsKt.IcWalkThru16_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            case 7:
                ((Integer) o2).intValue();
                IconsKt.ImSqMBagCelebrationConfetti_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
            // Catches variant 8 and any value outside 0 to 7, including negatives.
            default:
                ((Integer) o2).intValue();
                IconsKt.IcStatusInfo20_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
