/*
 * Re-runs one of thirty icon composables, picked by mode, with the arguments captured at
 * construction each time it is invoked with a Composer. The constructor stores the icon set,
 * content description, modifier, tint and two flag words. invoke casts its first argument to
 * Composer, checks that the second is an Integer, sets bit 0 of the first flag word, normalizes it
 * through updateChangedFlags and forwards everything. Modes 0 to 28 have their own cases, and
 * every other value, including 29 and negatives, reaches the default. Every case returns
 * Unit.INSTANCE.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmaexport.Icons;
import com.ralnotra.compose.ui.figmaexport.IconsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconComposable4 implements Function2 {
    /**
     * Icon selector, fixed at construction, so a given instance always draws the same icon.
     */
    public final int mode;
    public final Icons icons;
    /**
     * Content description, forwarded exactly as received to whichever icon function the mode
     * selects.
     */
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Tint as a raw long, passed unchanged to every icon function.
     */
    public final long tint;
    /**
     * First flag word. invoke sets bit 0 on a local copy and never on this field, so every call
     * starts from the stored value.
     */
    public final int changedFlags;
    /**
     * Second flag word, handed to the icon function without any change.
     */
    public final int changedFlags2;

    /**
     * The last int is the mode and the two before it are the flag words, which differs from the
     * field order.
     */
    public IconComposable4(Icons icons, String str, Modifier modifier, long j, int i, int i2, int i3) {
        this.mode = i3;
        this.icons = icons;
        this.contentDescription = str;
        this.modifier = modifier;
        this.tint = j;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch has the same shape and only the icon function differs. A new icon needs its
        // own case before default; otherwise its index is drawn as the default flag.
        switch (this.mode) {
            case 0:
                // The first argument must be a Composer or the cast throws. The Integer line after
                // it only checks type and nullness, since getClass on null throws and the value is
                // never read.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: changedFlags 8 becomes 9 here, while 9 stays 9, before
                // updateChangedFlags normalizes it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Mode 0 belongs to the twelve icons whose function names end in 32; the others
                // are modes 1, 2, 4, 10, 14, 15, 17, 21, 24, 25 and 26.
                IconsKt.IcStudentColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer, updateChangedFlags, this.changedFlags2);
                return Unit.INSTANCE;
            case 1:
                // Each case declares its own numbered locals because all cases share one switch
                // scope in Java without braces. Reusing a name from an earlier case would not
                // compile.
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcFifaColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer2, updateChangedFlags2, this.changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcMymcdonaldsDealsColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer3, updateChangedFlags3, this.changedFlags2);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Mode 3 is the first of six wide welcome-market images, at modes 3, 9, 16, 19, 20
                // and 27. They take exactly the same argument list as the small icons.
                IconsKt.ImWideWelcomeMarketCd_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer4, updateChangedFlags4, this.changedFlags2);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Modes 4, 14 and 24 call functions ending in Default32 rather than ColorFilled32,
                // yet they receive the same tint argument.
                IconsKt.IcCounterDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer5, updateChangedFlags5, this.changedFlags2);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Flag icons sit at modes 5, 6, 7, 11, 12, 13, 22, 23 and 28 and in the default
                // branch, ten in all, and each gets the captured modifier and tint.
                IconsKt.FlagOm_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer6, updateChangedFlags6, this.changedFlags2);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagUa_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer7, updateChangedFlags7, this.changedFlags2);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagGm_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer8, updateChangedFlags8, this.changedFlags2);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Mode 8 is a wide image whose name carries no market suffix, unlike the six
                // welcome-market cases.
                IconsKt.MymWideDefault_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer9, updateChangedFlags9, this.changedFlags2);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.ImWideWelcomeMarketRu_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer10, updateChangedFlags10, this.changedFlags2);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcMonopolyColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer11, updateChangedFlags11, this.changedFlags2);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Flag cases are not contiguous. After 5 to 7 the next run is 11 to 13, then 22,
                // 23 and 28, so indices cannot be derived from the flags' alphabetical order.
                IconsKt.FlagCc_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer12, updateChangedFlags12, this.changedFlags2);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagAz_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer13, updateChangedFlags13, this.changedFlags2);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagGl_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer14, updateChangedFlags14, this.changedFlags2);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcArrowRightDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer15, updateChangedFlags15, this.changedFlags2);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcLocalMoodColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer16, updateChangedFlags16, this.changedFlags2);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.ImWideWelcomeMarketNg_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer17, updateChangedFlags17, this.changedFlags2);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcLocalSnoozelooseColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer18, updateChangedFlags18, this.changedFlags2);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Mode 18 is the only icon whose name ends in 20 rather than 32. It still takes
                // the same seven arguments.
                IconsKt.IcStatusSelected20_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer19, updateChangedFlags19, this.changedFlags2);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.ImWideWelcomeMarketGq_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer20, updateChangedFlags20, this.changedFlags2);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.ImWideWelcomeMarketGe_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer21, updateChangedFlags21, this.changedFlags2);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Mode 21 sits between a market image and a flag, which shows that the index table
                // follows no grouping by icon family.
                IconsKt.IcGenericColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer22, updateChangedFlags22, this.changedFlags2);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagGi_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer23, updateChangedFlags23, this.changedFlags2);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagGh_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer24, updateChangedFlags24, this.changedFlags2);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcChevronRightDefault32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer25, updateChangedFlags25, this.changedFlags2);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.IcMopColorFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer26, updateChangedFlags26, this.changedFlags2);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Mode 26's name ends in Filled32 without Color, making it the one size-32 icon
                // outside both the ColorFilled and Default groups.
                IconsKt.IcFriesFilled32_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer27, updateChangedFlags27, this.changedFlags2);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.ImWideWelcomeMarketTk_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer28, updateChangedFlags28, this.changedFlags2);
                return Unit.INSTANCE;
            // This is the highest explicit index, so the next value, 29, already falls through to
            // the default.
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagFm_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer29, updateChangedFlags29, this.changedFlags2);
                return Unit.INSTANCE;
            default:
                // Any mode outside 0 to 28, such as 29 or -1, draws this flag. An out-of-range
                // selector therefore produces an icon rather than an exception.
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags30 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconsKt.FlagLb_ww6aTOc(this.icons, this.contentDescription, this.modifier, this.tint, composer30, updateChangedFlags30, this.changedFlags2);
                // Unit.INSTANCE is returned on every branch, so the caller cannot tell from the
                // result which icon was drawn.
                return Unit.INSTANCE;
        }
    }
}
