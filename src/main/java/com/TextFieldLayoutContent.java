/*
 * Stores every argument of one TextFieldKt.TextFieldLayout call so the layout can be run again.
 * invoke takes the Composer and a boxed change mask and passes the stored modifier, slot lambdas,
 * single-line flag, label position, progress producer, container and padding back into
 * TextFieldLayout in the same order. The two stored masks, not the one given to invoke, supply the
 * change and default bits of the repeated call.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldLayoutContent implements Function2 {
    public final Modifier modifier;
    public final Function2 textField;
    public final Function2 label;
    /**
     * Unlike the other slots, the placeholder slot takes three arguments; it is passed along as it
     * is.
     */
    public final Function3 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final boolean singleLine;
    public final TextFieldLabelPosition labelPosition;
    public final FloatProducer progressProducer;
    public final Function2 supportingText;
    public final Function2 container;
    public final PaddingValues contentPadding;
    /**
     * Change bits of the original call. invoke sets bit 0 on them, so 4 is passed as
     * updateChangedFlags(5).
     */
    public final int changedFlags;
    /**
     * Passed through updateChangedFlags without setting bit 0, unlike changedFlags.
     */
    public final int defaultsFlags;

    public TextFieldLayoutContent(Modifier modifier, Function2 textField, Function2 label, Function3 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, boolean singleLine, TextFieldLabelPosition labelPosition, FloatProducer progressProducer, Function2 supportingText, Function2 container, PaddingValues contentPadding, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
        this.textField = textField;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.singleLine = singleLine;
        this.labelPosition = labelPosition;
        this.progressProducer = progressProducer;
        this.supportingText = supportingText;
        this.container = container;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        float textFieldConstant = TextFieldKt.a;
        TextFieldKt.TextFieldLayout(this.modifier, this.textField, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.singleLine, this.labelPosition, this.progressProducer, this.supportingText, this.container, this.contentPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultsFlags));
        return Unit.INSTANCE;
    }
}
