/*
 * Kotlin two-argument function that draws a slider stop indicator: given a DrawScope and an
 * Offset, it picks the track color from the stored SliderColors and enabled flag and asks
 * SliderDefaults to draw at that position. The kind chosen at construction selects a switch
 * branch, and all five branches run the same steps.
 */
package com;

import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SliderStopIndicatorDrawer implements Function2 {
    public final int kind;
    public final SliderColors colors;
    public final boolean enabled;

    public SliderStopIndicatorDrawer(int i, SliderColors sliderColors, boolean z) {
        this.kind = i;
        this.colors = sliderColors;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object position) {
        switch (this.kind) {
            case 0: {
                DrawScope drawScope = (DrawScope) obj;
                Offset offset = (Offset) position;
                // The color depends only on enabled and a fixed true second flag, so every call
                // with the same colors and flag draws in the same color.
                long color = this.colors.trackColor_WaAFU9c$material3(this.enabled, true);
                // unbox_impl yields the offset's packed long form, which the drawing call takes;
                // SliderDefaults.a is passed through as is.
                SliderDefaults.INSTANCE.drawStopIndicator_x3O1jOs(drawScope, offset.unbox_impl(), SliderDefaults.a, color);
                // The Kotlin function type expects a result, so Unit is returned; the drawing is
                // the only effect.
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                Offset offset = (Offset) position;
                long color = this.colors.trackColor_WaAFU9c$material3(this.enabled, true);
                SliderDefaults.INSTANCE.drawStopIndicator_x3O1jOs(drawScope, offset.unbox_impl(), SliderDefaults.a, color);
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope drawScope = (DrawScope) obj;
                Offset offset = (Offset) position;
                long color = this.colors.trackColor_WaAFU9c$material3(this.enabled, true);
                SliderDefaults.INSTANCE.drawStopIndicator_x3O1jOs(drawScope, offset.unbox_impl(), SliderDefaults.a, color);
                return Unit.INSTANCE;
            }
            case 3: {
                DrawScope drawScope = (DrawScope) obj;
                Offset offset = (Offset) position;
                long color = this.colors.trackColor_WaAFU9c$material3(this.enabled, true);
                SliderDefaults.INSTANCE.drawStopIndicator_x3O1jOs(drawScope, offset.unbox_impl(), SliderDefaults.a, color);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                Offset offset = (Offset) position;
                long color = this.colors.trackColor_WaAFU9c$material3(this.enabled, true);
                SliderDefaults.INSTANCE.drawStopIndicator_x3O1jOs(drawScope, offset.unbox_impl(), SliderDefaults.a, color);
                return Unit.INSTANCE;
            }
        }
    }
}
