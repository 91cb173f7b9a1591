/*
 * Stores the arguments of one of two composable calls so they can be replayed later through a
 * two-argument function taking a Composer and a changed-flags integer. Which constructor ran fixes
 * variant, and invoke switches on it: 0 calls ItemGroupHeaderKt.clickableHeaderWithChevron and 1
 * calls NewsImageKt.NewsImage. The Object-typed fields hold different types per variant, and
 * invoke casts them back to the types its branch expects.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.galsavik.ui.customcomponents.ItemGroupHeaderKt;
import com.ralnotra.compose.ui.figmacomponents.NewsImageKt;
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper2 implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke treats every value other than
     * 0 as the NewsImage branch.
     */
    public final int variant;
    public final Object modifier;
    public final String label;
    public final String description;
    public final Object style;
    public final float size;
    public final Object callback;
    public final int flags;

    public ComposeLambdaWrapper2(Modifier modifier, String str, String str2, TextStyle textStyle, float f, Function0 function0, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.label = str;
        this.description = str2;
        this.style = textStyle;
        this.size = f;
        this.callback = function0;
        this.flags = i;
    }

    public ComposeLambdaWrapper2(String str, String str2, float f, Function1 function1, LottieOverlayAnimationVariant lottieOverlayAnimationVariant, String str3, int i) {
        this.variant = 1;
        this.label = str;
        this.description = str2;
        this.size = f;
        // In this variant modifier holds the Function1, style holds the animation variant and
        // callback holds the third String, matching the casts in invoke's default branch.
        this.modifier = function1;
        this.style = lottieOverlayAnimationVariant;
        this.callback = str3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.modifier;
                TextStyle textStyle = (TextStyle) this.style;
                // Bit 0 is ORed into the saved flags before
                // RecomposeScopeImplKt.updateChangedFlags, so the nested call receives the stored
                // flags with that bit set; the default branch does the same.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 function0 = (Function0) this.callback;
                ItemGroupHeaderKt.clickableHeaderWithChevron(modifier, this.label, this.description, textStyle, this.size, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NewsImageKt.NewsImage(this.label, this.description, this.size, (Function1) this.modifier, (LottieOverlayAnimationVariant) this.style, (String) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
