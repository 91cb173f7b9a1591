/*
 * Makes one TypographyTokenRow call again with its stored label, font size and variant when
 * invoked with a Composer. The passed integer is ignored.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telnevel.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TokenShowcaseContent implements Function2 {
    public final String label;
    public final float fontSize;
    public final int variant;
    public final int changedFlags;

    public TokenShowcaseContent(String label, float fontSize, int variant, int changedFlags) {
        this.label = label;
        this.fontSize = fontSize;
        this.variant = variant;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        // The stored flags get bit 0 set before updateChangedFlags. Example: 4 becomes 5, while 5
        // stays 5.
        TokenShowcaseViewKt.TypographyTokenRow(this.label, this.fontSize, this.variant, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));

        return Unit.INSTANCE;
    }
}
