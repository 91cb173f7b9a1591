/*
 * Wraps one Material 3 text field call as a two-argument function object that takes a Composer and
 * an Integer. The constructor stores every text field parameter, four integer masks and a variant.
 * invoke calls OutlinedTextField when variant is 0 and the filled TextField for any other value,
 * passing the same stored arguments in the same order to both.
 */
package com;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * All fields are final, so every invocation forwards the same arguments that were given to the
 * constructor.
 */
public final class TextFieldComposable implements Function2 {
    /**
     * 0 selects OutlinedTextField, and every other value, negative or positive, selects TextField.
     */
    public final int variant;
    public final TextFieldState state;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final TextFieldLabelPosition labelPosition;
    /**
     * label holds a three-argument function, while placeholder, the icons, prefix, suffix,
     * supportingText and container hold two-argument ones. This matches the parameter types of
     * both target calls.
     */
    public final Function3 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final boolean isError;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler keyboardActions;
    public final TextFieldLineLimits lineLimits;
    public final Function2 container;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextFieldColors colors;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * invoke ORs 1 into changed and passes it, changedFlags1 and changedFlags2 through
     * updateChangedFlags. changedFlags3 is forwarded unchanged.
     */
    public final int changed;
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    public TextFieldComposable(TextFieldState state, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, TextFieldLabelPosition labelPosition, Function3 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError, InputTransformation inputTransformation, OutputTransformation outputTransformation, KeyboardOptions keyboardOptions, KeyboardActionHandler keyboardActions, TextFieldLineLimits lineLimits, Function2 container, ScrollState scrollState, Shape shape, TextFieldColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changed, int changedFlags1, int changedFlags2, int changedFlags3, int variant) {
        this.variant = variant;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.labelPosition = labelPosition;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.isError = isError;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.lineLimits = lineLimits;
        this.container = container;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading the field forces the class to initialize.
                float ignored = OutlinedTextFieldKt.a;
                // Arguments follow the constructor order exactly, then come the Composer and the
                // four masks. For example changed = 4 becomes 5 before updateChangedFlags.
                OutlinedTextFieldKt.OutlinedTextField(state, modifier, enabled, readOnly, textStyle, labelPosition, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, inputTransformation, outputTransformation, keyboardOptions, keyboardActions, lineLimits, container, scrollState, shape, colors, contentPadding, interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reading the field forces the class to initialize.
                float ignored = TextFieldKt.a;
                // Uses the same argument list as the outlined branch, so both targets must keep
                // matching parameter lists for this class to compile.
                TextFieldKt.TextField(state, modifier, enabled, readOnly, textStyle, labelPosition, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, inputTransformation, outputTransformation, keyboardOptions, keyboardActions, lineLimits, container, scrollState, shape, colors, contentPadding, interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.changedFlags3);
                return Unit.INSTANCE;
            }
        }
    }
}
