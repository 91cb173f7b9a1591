/*
 * Replays one Text call with captured arguments as a two-argument callback taking a Composer and
 * an Integer. The constructor stores seventeen text arguments, two changed words, a defaults mask
 * and an index; invoke prepares the flag words and then calls either the material3 Text__4IGK_g
 * (index 0) or the androidx.compose.material one (any other index) with the identical argument
 * list.
 */
package com;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    /**
     * 0 selects the material3 Text; every other value, negatives included, selects the
     * androidx.compose.material Text.
     */
    public final int caseIndex;
    public final String text;
    public final Modifier modifier;
    /**
     * color, fontSize, letterSpacing and lineHeight are held as longs and overflow as an int, the
     * primitive forms both Text__4IGK_g functions take in those positions.
     */
    public final long color;
    public final long fontSize;
    public final FontStyle fontStyle;
    public final FontWeight fontWeight;
    public final FontFamily fontFamily;
    public final long letterSpacing;
    public final TextDecoration textDecoration;
    public final TextAlign textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Function1 onTextLayout;
    public final TextStyle style;
    /**
     * changed and changed1 are transformed in invoke before use; defaults is forwarded as is.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * caseIndex is the last constructor parameter, after defaults, even though it is the first
     * field assigned.
     */
    public TextComposable(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, int changed, int changed1, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is forced on only in the first flag word: changed 2 (0b10) becomes 3 (0b11) before
        // updateChangedFlags, while changed1 is converted without it. Both are computed before the
        // switch, so either branch receives identical flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        switch (this.caseIndex) {
            case 0: {
                ProvidableCompositionLocal textLocal = TextKt.a;
                // Argument order matters: several parameters share a type (color, fontSize,
                // letterSpacing and lineHeight are longs; overflow, maxLines and minLines are
                // ints), so a swap would still compile.
                TextKt.Text__4IGK_g(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changedFlags, changedFlags1, defaults);
                return Unit.INSTANCE;
            }
            default: {
                ProvidableCompositionLocal textLocal = androidx.compose.material.TextKt.a;
                androidx.compose.material.TextKt.Text__4IGK_g(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changedFlags, changedFlags1, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
