package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.internal.Strings;
import androidx.compose.material3.internal.Strings_androidKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SecureTextFieldContent implements Function2 {
    public final Modifier modifier;
    public final boolean isError;
    public final TextFieldColors colors;
    public final TextFieldState state;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final TextFieldLabelPosition labelPosition;
    public final Function3 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 prefix;
    public final Function2 suffix;
    public final Function2 supportingText;
    public final PaddingValues contentPadding;
    public final InputTransformation inputTransformation;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActionHandler onKeyboardAction;
    public final Function2 onTextLayout;
    public final int textObfuscationMode;
    public final char textObfuscationCharacter;
    public final Shape shape;

    /**
     * The parameter order differs from the field order, and many parameters share a type (seven
     * Function2 slots, two booleans), so a positional mix-up at a call site still compiles.
     */
    public SecureTextFieldContent(char textObfuscationCharacter, int textObfuscationMode, MutableInteractionSource interactionSource, PaddingValues contentPadding, KeyboardOptions keyboardOptions, InputTransformation inputTransformation, KeyboardActionHandler onKeyboardAction, TextFieldState state, TextFieldColors colors, TextFieldLabelPosition labelPosition, Modifier modifier, Shape shape, TextStyle textStyle, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, Function2 onTextLayout, Function3 label, boolean isError, boolean enabled) {
        this.modifier = modifier;
        this.isError = isError;
        this.colors = colors;
        this.state = state;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.labelPosition = labelPosition;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.prefix = prefix;
        this.suffix = suffix;
        this.supportingText = supportingText;
        this.contentPadding = contentPadding;
        this.inputTransformation = inputTransformation;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.onKeyboardAction = onKeyboardAction;
        this.onTextLayout = onTextLayout;
        this.textObfuscationMode = textObfuscationMode;
        this.textObfuscationCharacter = textObfuscationCharacter;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument carries Compose's change bits; bit 0 forces execution, and the low
        // two bits equal to 2 mean nothing changed.
        int intValue = ((Number) obj2).intValue();
        // Skips the work only when nothing changed and nothing forces a redraw: with intValue 2,
        // (2 & 3) != 2 is false and bit 0 is clear, so the composer may skip, while with intValue
        // 3 bit 0 forces execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Tracing is checked both before and after the body, so start and end events stay
            // paired while a trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2072926674, intValue, -1, "androidx.compose.material3.SecureTextField.<anonymous> (SecureTextField.kt:167)");
            }
            // Reads the default error message for the current composition and attaches it to the
            // caller's modifier when isError is set.
            Modifier defaultErrorSemantics = TextFieldImplKt.defaultErrorSemantics(this.modifier, this.isError, Strings_androidKt.getString_2EP1pXo(Strings.constructor_impl(androidx.compose.ui.R.string.default_error_message), composer, 0));
            TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
            // The minimum width and height from the text field defaults are layered on after the
            // error semantics, so a smaller caller size still gets those minimums.
            Modifier defaultMinSize_VpY3zN4 = SizeKt.defaultMinSize_VpY3zN4(defaultErrorSemantics, textFieldDefaults.getMinWidth_D9Ej5fM(), textFieldDefaults.getMinHeight_D9Ej5fM());
            long cursorColor_vNxB06k$material3 = this.colors.cursorColor_vNxB06k$material3(this.isError);
            // The cursor colour depends on isError, so the error state changes the cursor as well
            // as the decoration.
            SolidColor cursorBrush = new SolidColor(cursorColor_vNxB06k$material3, null);
            // Remembers the container drawing lambda under a fixed key, so it stays the same
            // object across recompositions; variant 4 of ContainerLambda selects the container
            // built from enabled, isError, the interaction source, colours and shape.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-43781811, true, new ContainerLambda(this.enabled, this.isError, this.interactionSource, this.colors, this.shape, 4), composer, 54);
            // Forces single-line limits regardless of input and passes every slot lambda, such as
            // label, placeholder, icons, prefix, suffix and supporting text, to the decorator
            // along with the remembered container.
            TextFieldDecorator decorator = textFieldDefaults.decorator(this.state, this.enabled, TextFieldLineLimits.SingleLine.INSTANCE, null, this.interactionSource, this.labelPosition, this.label, this.placeholder, this.leadingIcon, this.trailingIcon, this.prefix, this.suffix, this.supportingText, this.isError, this.colors, this.contentPadding, rememberComposableLambda, composer, 3456, 14155776, 0);
            BasicSecureTextFieldKt.BasicSecureTextField_egD4TGM(this.state, defaultMinSize_VpY3zN4, this.enabled, false, this.inputTransformation, this.textStyle, this.keyboardOptions, this.onKeyboardAction, this.onTextLayout, this.interactionSource, cursorBrush, decorator, this.textObfuscationMode, this.textObfuscationCharacter, composer, 0, 0, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer jumps past this group, so the earlier output stays as it
            // was.
            composer.skipToGroupEnd();
        }
        // Returns Unit on both paths to meet the Function2 contract.
        return Unit.INSTANCE;
    }
}
