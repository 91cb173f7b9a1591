/*
 * Holds every argument of an OutlinedTextFieldDecorationBox call so Compose can repeat that call
 * as a Function2 of a Composer and an int. invoke casts the first argument to Composer, unboxes
 * and drops the second, and then calls the method on the stored TextFieldDefaults instance. It
 * passes the stored value, inner field, flags, interaction source, slot lambdas, shape, colors,
 * padding and container. The three stored flag words are forwarded in different ways: the first
 * gets bit 0x1 and then updateChangedFlags, the second gets only updateChangedFlags, and the third
 * passes unchanged.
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

public final class OutlinedTextFieldComposable implements Function2 {
    /**
     * Receiver of the decoration call; invoke calls the instance method on it rather than a static
     * one.
     */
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
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final Function2 container;
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;
    
    /**
     * The last three int parameters land one name along: changedFlags2 goes to field
     * changedFlags1, and changedFlags3 goes to field changedFlags2. Keep that mapping in mind when
     * adding or reordering flag arguments.
     */
    public OutlinedTextFieldComposable(final TextFieldDefaults defaults, final String value, final Function2 innerTextField, final boolean enabled, final boolean singleLine, final VisualTransformation visualTransformation, final InteractionSource interactionSource, final boolean isError, final Function2 label, final Function2 placeholder, final Function2 leadingIcon, final Function2 trailingIcon, final Shape shape, final TextFieldColors colors, final PaddingValues contentPadding, final Function2 container, final int changedFlags, final int changedFlags2, final int changedFlags3) {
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
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.container = container;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags2;
        this.changedFlags2 = changedFlags3;
    }
    
    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // changedArg is unboxed below and then ignored; a non-Integer throws.
        final Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The two adjusted flag words and the raw third word must stay in this order to match the
        // parameter order of OutlinedTextFieldDecorationBox after the composer.
        this.defaults.OutlinedTextFieldDecorationBox(this.value, this.innerTextField, this.enabled, this.singleLine, this.visualTransformation, this.interactionSource, this.isError, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.contentPadding, this.container, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), this.changedFlags2);
        return Unit.INSTANCE;
    }
}
