/*
 * Restart lambda that calls one of fourteen text composables again with captured arguments, chosen
 * by variant: 0 through 12 map to fixed composables, and any other value falls to
 * TextSmallRegular. The callees take one of two argument orders. Those ending in _FfRVveA take
 * label before modifier and align before color; those ending in _tjbCMG4 take modifier before
 * label and color before align. Both constructors fill the same fields and take variant
 * explicitly, so the constructor used does not limit which composable runs.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.components.text.Headline0Kt;
import com.ralnotra.compose.ui.components.text.Headline1Kt;
import com.ralnotra.compose.ui.components.text.Headline2Kt;
import com.ralnotra.compose.ui.components.text.Headline4Kt;
import com.ralnotra.compose.ui.components.text.TextAmountKt;
import com.ralnotra.compose.ui.components.text.TextBadgeKt;
import com.ralnotra.compose.ui.components.text.TextButtonKt;
import com.ralnotra.compose.ui.components.text.TextExtraSmallBoldKt;
import com.ralnotra.compose.ui.components.text.TextExtraSmallRegularKt;
import com.ralnotra.compose.ui.components.text.TextMediumBoldKt;
import com.ralnotra.compose.ui.components.text.TextMediumBoldStrikethruKt;
import com.ralnotra.compose.ui.components.text.TextMediumRegularStrikethruKt;
import com.ralnotra.compose.ui.components.text.TextSmallBoldKt;
import com.ralnotra.compose.ui.components.text.TextSmallRegularKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable2 implements Function2 {
    /**
     * 0 to 12 pick a specific composable; any other value, negatives included, picks
     * TextSmallRegular.
     */
    public final int variant;
    /**
     * First argument of every callee.
     */
    public final String text;
    public final Modifier modifier;
    /**
     * Passed second to _FfRVveA callees and third to _tjbCMG4 callees.
     */
    public final String label;
    /**
     * Packed color value; it goes just after align for _FfRVveA callees and just before it for
     * _tjbCMG4 callees.
     */
    public final long color;
    public final int align;
    /**
     * maxLines, overflow and softWrap hold the same positions in every callee, right after the
     * color and align pair.
     */
    public final int maxLines;
    public final int overflow;
    public final boolean softWrap;
    /**
     * Captured $changed mask; each case ORs in bit 0 and passes the result through
     * updateChangedFlags right before its call.
     */
    public final int changed;
    /**
     * Defaults mask, forwarded unchanged as the last argument of every callee.
     */
    public final int defaults;

    /**
     * Parameter order modifier, label, then color before align, like the _tjbCMG4 callees.
     */
    public TextComposable2(String text, Modifier modifier, String label, long color, int align, int maxLines, int overflow, boolean softWrap, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.align = align;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Parameter order label, modifier, then align before color, like the _FfRVveA callees.
     */
    public TextComposable2(String text, String label, Modifier modifier, int align, long color, int maxLines, int overflow, boolean softWrap, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.align = align;
        this.color = color;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Each case builds its own flags; for example, a stored changed of 8 reaches the callee as
        // updateChangedFlags(9).
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The _FfRVveA order is used here and in cases 1, 2, 4, 11, 12 and the default.
                Headline0Kt.Headline0_FfRVveA(this.text, this.label, this.modifier, this.align, this.color, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Headline1Kt.Headline1_FfRVveA(this.text, this.label, this.modifier, this.align, this.color, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Headline2Kt.Headline2_FfRVveA(this.text, this.label, this.modifier, this.align, this.color, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // First _tjbCMG4 case: modifier precedes label and color precedes align. Swapping
                // either pair would not compile, since a String cannot take a Modifier and a long
                // cannot go into an int parameter.
                Headline4Kt.Headline4_tjbCMG4(this.text, this.modifier, this.label, this.color, this.align, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // TextAmount takes the _FfRVveA order even though it sits among the _tjbCMG4
                // cases.
                TextAmountKt.TextAmount_FfRVveA(this.text, this.label, this.modifier, this.align, this.color, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags5, this.defaults);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Cases 5 through 10 all use the _tjbCMG4 order.
                TextBadgeKt.TextBadge_tjbCMG4(this.text, this.modifier, this.label, this.color, this.align, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags6, this.defaults);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextButtonKt.TextButton_tjbCMG4(this.text, this.modifier, this.label, this.color, this.align, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags7, this.defaults);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextExtraSmallBoldKt.TextExtraSmallBold_tjbCMG4(this.text, this.modifier, this.label, this.color, this.align, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags8, this.defaults);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextExtraSmallRegularKt.TextExtraSmallRegular_tjbCMG4(this.text, this.modifier, this.label, this.color, this.align, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags9, this.defaults);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextMediumBoldKt.TextMediumBold_tjbCMG4(this.text, this.modifier, this.label, this.color, this.align, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags10, this.defaults);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextMediumBoldStrikethruKt.TextMediumBoldStrikethru_tjbCMG4(this.text, this.modifier, this.label, this.color, this.align, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags11, this.defaults);
                return Unit.INSTANCE;
            case 11:
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Case 11 returns to the _FfRVveA order, as do case 12 and the default.
                TextMediumRegularStrikethruKt.TextMediumRegularStrikethru_FfRVveA(this.text, this.label, this.modifier, this.align, this.color, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags12, this.defaults);
                return Unit.INSTANCE;
            case 12:
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TextSmallBoldKt.TextSmallBold_FfRVveA(this.text, this.label, this.modifier, this.align, this.color, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags13, this.defaults);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reached for any variant outside 0 to 12, for example 13 or -1.
                TextSmallRegularKt.TextSmallRegular_FfRVveA(this.text, this.label, this.modifier, this.align, this.color, this.maxLines, this.overflow, this.softWrap, composer, updateChangedFlags14, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
