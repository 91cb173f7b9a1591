/*
 * One Function2 body for three outlined text field container lambdas, chosen by variant and run
 * with a Composer and a changed mask. Variant 0 reads a Boolean State and draws InputText's
 * container with a rounded shape built from the S radius token. Variant 1 draws the Material3
 * outlined container with the given shape. Any other variant draws the Material TextFieldDefaults
 * border box. colors and shape are typed Object and cast per branch, so each variant expects
 * different runtime types in them. Every branch skips its group instead of drawing when
 * shouldExecute returns false.
 */
package com;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Shape;

import com.galsavik.figma.tokens.android.tokens.Radius;
import com.galsavik.ui.components.InputTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldDecorator2 implements Function2 {
    /**
     * Selects the branch, and with it the types the casts expect in colors and shape. Variants 0
     * and 1 also cast interactionSource to MutableInteractionSource, and a mismatch fails with
     * ClassCastException.
     */
    public final int variant;
    public final boolean enabled;
    public final boolean readOnly;
    public final InteractionSource interactionSource;
    /**
     * Holds Material3 TextFieldColors for variants 0 and 1 and Material TextFieldColors for every
     * other variant.
     */
    public final Object colors;
    /**
     * Holds a State of Boolean for variant 0 and a Shape for every other variant.
     */
    public final Object shape;

    public TextFieldDecorator2(boolean enabled, boolean readOnly, InteractionSource interactionSource, Object colors, Object shape, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int variant = this.variant;
        InteractionSource interactionSource = this.interactionSource;
        Object shapeField = this.shape;
        Object colorsField = this.colors;
        switch (variant) {
            case 0:
                MutableInteractionSource source = (MutableInteractionSource) interactionSource;
                TextFieldColors colors = (TextFieldColors) colorsField;
                State state = (State) shapeField;
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                // The first argument is true unless the low two bits of the mask equal 2. Example:
                // 6 & 3 = 2 gives false, while 7 & 3 = 3 gives true. When shouldExecute returns
                // false, the group is skipped with skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing runs only while a trace is active, and traceEventStart must be
                        // matched by the traceEventEnd below around the drawing.
                        ComposerKt.traceEventStart(816984909, intValue, -1, "com.galsavik.ui.components.InputText.<anonymous>.<anonymous>.<anonymous> (InputText.kt:204)");
                    }
                    // The State is read inside the composable body, so a later change to it
                    // invalidates this scope and the container is drawn again.
                    boolean booleanValue = ((Boolean) state.getValue()).booleanValue();
                    // The shape is rebuilt from the radius token on each run, because in this
                    // variant the shape field holds the State and not a shape.
                    RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Radius.INSTANCE.getS_D9Ej5fM());
                    final boolean enabledValue = this.enabled;
                    final boolean readOnlyValue = this.readOnly;
                    final boolean stateValue = booleanValue;
                    final MutableInteractionSource mutableInteractionSource = source;
                    final TextFieldColors textFieldColors = colors;
                    final RoundedCornerShape roundedCornerShape = shape;
                    InputTextKt.OutlinedTextFieldDefaultsContainer(enabledValue, readOnlyValue, stateValue, mutableInteractionSource, textFieldColors, roundedCornerShape, composer, 3072);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            case 1:
                MutableInteractionSource source2 = (MutableInteractionSource) interactionSource;
                TextFieldColors colors2 = (TextFieldColors) colorsField;
                Shape shape2 = (Shape) shapeField;
                Composer composer2 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1140710149, intValue2, -1, "com.ralnotra.compose.ui.figmacomponents.customOutlinedTextField.<anonymous>.<anonymous>.<anonymous> (PhoneNumberInputField.kt:382)");
                    }
                    final boolean enabledValue = this.enabled;
                    final boolean readOnlyValue = this.readOnly;
                    final MutableInteractionSource mutableInteractionSource2 = source2;
                    final TextFieldColors textFieldColors2 = colors2;
                    final Shape shape3 = shape2;
                    OutlinedTextFieldDefaults.INSTANCE.Container_4EFweAY(enabledValue, readOnlyValue, mutableInteractionSource2, null, textFieldColors2, shape3, 0.0f, 0.0f, composer2, 100663296, 200);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            default:
                androidx.compose.material.TextFieldColors colors3 = (androidx.compose.material.TextFieldColors) colorsField;
                Shape shape4 = (Shape) shapeField;
                Composer composer3 = (Composer) first;
                int intValue3 = ((Integer) second).intValue();
                // The TextFieldDefaults local is not used afterwards; the call below goes through
                // INSTANCE directly.
                TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1212923596, intValue3, -1, "androidx.compose.material.TextFieldDefaults.OutlinedTextFieldDecorationBox.<anonymous> (TextFieldDefaults.kt:644)");
                    }
                    final boolean enabledValue = this.enabled;
                    final boolean readOnlyValue = this.readOnly;
                    final InteractionSource interactionSource2 = this.interactionSource;
                    final androidx.compose.material.TextFieldColors textFieldColors3 = colors3;
                    final Shape shape5 = shape4;
                    // Unlike the other branches, this one passes interactionSource on without
                    // casting it to MutableInteractionSource.
                    TextFieldDefaults.INSTANCE.BorderBox_nbWgWpA(enabledValue, readOnlyValue, interactionSource2, textFieldColors3, shape5, 0.0f, 0.0f, composer3, 12582912, 96);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }
}
