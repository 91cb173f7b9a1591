/*
 * Captures every argument of one of two TextFieldDefaults decoration-box calls, so Compose can
 * replay the call later with a new Composer. The constructor taking a Function2 border sets kind 0
 * and replays OutlinedTextFieldDecorationBox. The constructor taking a Shape sets kind 1 and
 * replays TextFieldDecorationBox. Both fill the same fields, with borderOrShape holding either the
 * border or the shape, and invoke casts it back according to kind.
 */
package com;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorationBoxLambda implements Function2 {
    /**
     * Always 0 or 1, because only the two constructors assign it; invoke treats any value other
     * than 0 as the TextFieldDecorationBox case.
     */
    public final int kind;
    public final TextFieldDefaults defaults;
    public final String value;
    public final Function2 innerTextField;
    public final boolean enabled;
    public final boolean singleLine;
    public final VisualTransformation visualTransformation;
    public final InteractionSource interactionSource;
    public final boolean isError;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    /**
     * Holds a Function2 when kind is 0 and a Shape when kind is 1. The cast in invoke relies on
     * this pairing, which only the constructor parameter types enforce.
     */
    public final Object borderOrShape;
    /**
     * These are the change masks captured from the first call; invoke normalises both before
     * passing them on, and defaultMask goes through unchanged.
     */
    public final int changed;
    public final int changed1;
    public final int defaultMask;

    /**
     * The border comes last, after contentPadding, which matches its position in the
     * OutlinedTextFieldDecorationBox call below.
     */
    public TextFieldDecorationBoxLambda(TextFieldDefaults defaults, String value, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, TextFieldColors colors, PaddingValues contentPadding, Function2 border, int changed, int changed1, int defaultMask) {
        this.kind = 0;
        this.defaults = defaults;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.borderOrShape = border;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    /**
     * The shape comes before colors and contentPadding, which matches the parameter order of
     * TextFieldDecorationBox.
     */
    public TextFieldDecorationBoxLambda(TextFieldDefaults defaults, String value, Function2 innerTextField, boolean enabled, boolean singleLine, VisualTransformation visualTransformation, InteractionSource interactionSource, boolean isError, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Shape shape, TextFieldColors colors, PaddingValues contentPadding, int changed, int changed1, int defaultMask) {
        this.kind = 1;
        this.defaults = defaults;
        this.value = value;
        this.innerTextField = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.isError = isError;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.borderOrShape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    /**
     * The Composer comes from Compose, but its second argument is ignored. The stored changed mask
     * has bit 0 set before updateChangedFlags, so a stored 6 is passed on as 7. changed1 is
     * normalised without change.
     */
    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        switch (this.kind) {
            case 0:
                this.defaults.OutlinedTextFieldDecorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.colors, this.contentPadding, (Function2)this.borderOrShape, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultMask);
                return Unit.INSTANCE;
            default:
                this.defaults.TextFieldDecorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, (Shape)this.borderOrShape, this.colors, this.contentPadding, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
