/*
 * Holds a deferred call to a link-text composable: variant 0 picks TextMediumLink and every other
 * value picks TextSmallLink, and both get the same twelve arguments. The text, url, modifier and
 * style values are captured at construction and reused on each invoke. invoke takes a Composer and
 * a boxed Integer, which is unboxed but otherwise ignored.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextDecoration;

import com.ralnotra.compose.ui.components.text.TextMediumLinkKt;
import com.ralnotra.compose.ui.components.text.TextSmallLinkKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLinkComposable implements Function2
{
    public final int variant;
    public final String text;
    public final String url;
    public final Modifier modifier;
    public final int textAlign;
    public final long color;
    public final int overflow;
    public final int maxLines;
    public final TextDecoration textDecoration;
    public final boolean softWrap;
    /**
     * Stored flags. Each invoke sets bit 0 and passes the result through updateChangedFlags, so a
     * stored 0 is handed over as 1.
     */
    public final int changed;
    /**
     * Default mask, passed unchanged as the final argument.
     */
    public final int defaults;

    public TextLinkComposable(String text, String url, Modifier modifier, int textAlign, long color, int overflow, int maxLines, TextDecoration textDecoration, boolean softWrap, int changed, int defaults, int variant)
    {
        this.variant = variant;
        this.text = text;
        this.url = url;
        this.modifier = modifier;
        this.textAlign = textAlign;
        this.color = color;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.textDecoration = textDecoration;
        this.softWrap = softWrap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        switch (this.variant)
        {
            case 0:
            {
                // The Composer cast and the Integer unboxing throw if invoke gets arguments of
                // other types, before any drawing call runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // These locals only copy fields. The call depends on argument order: text, url and
                // modifier, then the style values, then composer, flags and defaults; swapping two
                // same-typed values would compile but misdraw.
                int defaults = this.defaults;
                int textAlign = this.textAlign;
                long color = this.color;
                int overflow = this.overflow;
                int maxLines = this.maxLines;
                TextDecoration textDecoration = this.textDecoration;
                boolean softWrap = this.softWrap;
                TextMediumLinkKt.TextMediumLink_adJ8jBU(this.text, this.url, this.modifier, textAlign, color, overflow, maxLines, textDecoration, softWrap, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here, negatives included.
            default:
            {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaults;
                int textAlign = this.textAlign;
                long color = this.color;
                int overflow = this.overflow;
                int maxLines = this.maxLines;
                TextDecoration textDecoration = this.textDecoration;
                boolean softWrap = this.softWrap;
                TextSmallLinkKt.TextSmallLink_adJ8jBU(this.text, this.url, this.modifier, textAlign, color, overflow, maxLines, textDecoration, softWrap, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
