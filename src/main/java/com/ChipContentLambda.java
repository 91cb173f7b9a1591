/*
 * Holds every argument of one ChipKt call so Compose can run it again. invoke receives the
 * Composer and a boxed change mask, then passes the stored label, style, colors, icons, avatar,
 * border and padding back in the same order. The call goes to ChipKt.a when kind is 0 and to
 * ChipKt.c for any other kind. The stored flags, not the mask passed to invoke, supply the change
 * bits for the repeated call.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContentLambda implements Function2 {
    /**
     * Picks the target: 0 selects ChipKt.a, and every other value, negative ones included, falls
     * to the default branch.
     */
    public final int kind;
    public final Function2 label;
    public final TextStyle textStyle;
    public final long contentColor;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 avatar;
    public final long containerColor;
    public final long borderColor;
    public final float borderWidth;
    public final PaddingValues contentPadding;
    /**
     * Change bits saved from the original call. invoke sets bit 0 before passing them on, so flags
     * of 6 reach the repeated call as updateChangedFlags(7).
     */
    public final int flags;

    public ChipContentLambda(Function2 label, TextStyle textStyle, long contentColor, Function2 leadingIcon, Function2 trailingIcon, Function2 avatar, long containerColor, long borderColor, float borderWidth, PaddingValues contentPadding, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.avatar = avatar;
        this.containerColor = containerColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.contentPadding = contentPadding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int flags = this.flags;
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                float chipConstant = ChipKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChipKt.a(this.label, this.textStyle, this.contentColor, this.leadingIcon, this.trailingIcon, this.avatar, this.containerColor, this.borderColor, this.borderWidth, this.contentPadding, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                float defaultChipConstant = ChipKt.a;
                int defaultChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ChipKt.c(this.label, this.textStyle, this.contentColor, this.leadingIcon, this.trailingIcon, this.avatar, this.containerColor, this.borderColor, this.borderWidth, this.contentPadding, (Composer) obj, defaultChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
