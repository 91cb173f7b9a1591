/*
 * Immutable holder for the text-field layout inputs that are not measurement constraints: the
 * transformed field state, the text style, and the single-line, soft-wrap and phone-keyboard
 * switches. The companion and mutation policy are static and are created once at class load, then
 * shared by all instances. No equals is defined, so two holders with identical inputs are unequal
 * under Object.equals. toString lists the five fields in constructor order.
 */
package com;

import androidx.compose.foundation.text.input.internal.TextFieldLayoutStateCache$NonMeasureInputs$Companion;
import androidx.compose.foundation.text.input.internal.TextFieldLayoutStateCache$NonMeasureInputs$Companion$mutationPolicy$1;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.ui.text.TextStyle;

public final class NonMeasureInputs {
    /**
     * Built with a null argument, giving one instance for the whole process.
     */
    public static final TextFieldLayoutStateCache$NonMeasureInputs$Companion Companion = new TextFieldLayoutStateCache$NonMeasureInputs$Companion(null);
    /**
     * Single shared object created at class load, independent of any instance's fields.
     */
    public static final TextFieldLayoutStateCache$NonMeasureInputs$Companion$mutationPolicy$1 mutationPolicy = new TextFieldLayoutStateCache$NonMeasureInputs$Companion$mutationPolicy$1();
    public final boolean isKeyboardTypePhone;
    public final boolean singleLine;
    public final boolean softWrap;
    public final TransformedTextFieldState textFieldState;
    public final TextStyle textStyle;

    /**
     * Parameter order differs from field declaration order; the booleans come last, as singleLine,
     * softWrap, isKeyboardTypePhone.
     */
    public NonMeasureInputs(TransformedTextFieldState textFieldState, TextStyle textStyle, boolean singleLine, boolean softWrap, boolean isKeyboardTypePhone) {
        this.textFieldState = textFieldState;
        this.textStyle = textStyle;
        this.singleLine = singleLine;
        this.softWrap = softWrap;
        this.isKeyboardTypePhone = isKeyboardTypePhone;
    }

    @Override
    public final String toString() {
        // Yields text such as NonMeasureInputs(textFieldState=..., textStyle=..., singleLine=true,
        // softWrap=false, isKeyboardTypePhone=false).
        StringBuilder builder = new StringBuilder("NonMeasureInputs(textFieldState=").append(this.textFieldState).append(", textStyle=").append(this.textStyle).append(", singleLine=").append(this.singleLine).append(", softWrap=").append(this.softWrap).append(", isKeyboardTypePhone=");
        boolean keyboardTypePhone = this.isKeyboardTypePhone;
        builder.append(keyboardTypePhone);
        builder.append(')');
        return builder.toString();
    }
}
