/*
 * Recomposition callback that re-invokes one of three Material 3 floating action button
 * composables with the arguments captured at construction. The kind field chooses the large, small
 * or standard button. Every branch passes the same captured click handler, modifier, shape,
 * colors, elevation, interaction source and content. The Composer arrives as invoke's first
 * argument; the second argument, an Integer, is unboxed but not passed on.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatingActionButtonLambda implements Function2 {
    /**
     * 0 selects the large button, 1 the small one, and any other value the standard one.
     */
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Shape shape;
    /**
     * Colors are held as packed long values, matching the composable's parameter type.
     */
    public final long containerColor;
    public final long contentColor;
    public final FloatingActionButtonElevation elevation;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * First changed-flags word from the original call; bit 0 is ORed in before each replay.
     */
    public final int changedFlags;
    /**
     * Second flags word, passed to the composable exactly as captured.
     */
    public final int changedFlags1;

    /**
     * The last int becomes kind; the two ints before it are the two flag words, in that order.
     */
    public FloatingActionButtonLambda(Function0 function0, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, Function2 content, int i, int i2, int i3) {
        this.kind = i3;
        this.onClick = function0;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                Modifier modifier = this.modifier;
                Shape shape = this.shape;
                long j = this.containerColor;
                long j2 = this.contentColor;
                FloatingActionButtonElevation floatingActionButtonElevation = this.elevation;
                MutableInteractionSource mutableInteractionSource = this.interactionSource;
                Function2 function2 = this.content;
                // ORs in bit 0 before normalizing through updateChangedFlags; for example, a
                // captured value of 6 is passed as updateChangedFlags(7).
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                float f = FloatingActionButtonKt.a;
                // Arguments follow the captured field order, with the composer and both flag words
                // appended.
                FloatingActionButtonKt.LargeFloatingActionButton_X_z6DiA(this.onClick, modifier, shape, j, j2, floatingActionButtonElevation, mutableInteractionSource, function2, composer, iUpdateChangedFlags, this.changedFlags1);
                break;
            case 1:
                Modifier modifier2 = this.modifier;
                Shape shape2 = this.shape;
                long j3 = this.containerColor;
                long j4 = this.contentColor;
                FloatingActionButtonElevation floatingActionButtonElevation2 = this.elevation;
                MutableInteractionSource mutableInteractionSource2 = this.interactionSource;
                Function2 function22 = this.content;
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                float f2 = FloatingActionButtonKt.a;
                // Small variant, with the same argument list as the large one.
                FloatingActionButtonKt.SmallFloatingActionButton_X_z6DiA(this.onClick, modifier2, shape2, j3, j4, floatingActionButtonElevation2, mutableInteractionSource2, function22, composer, iUpdateChangedFlags3, this.changedFlags1);
                break;
            default:
                Modifier modifier3 = this.modifier;
                Shape shape3 = this.shape;
                long j5 = this.containerColor;
                long j6 = this.contentColor;
                FloatingActionButtonElevation floatingActionButtonElevation3 = this.elevation;
                MutableInteractionSource mutableInteractionSource3 = this.interactionSource;
                Function2 function23 = this.content;
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                float f3 = FloatingActionButtonKt.a;
                // Standard variant, reached for every kind other than 0 and 1.
                FloatingActionButtonKt.FloatingActionButton_X_z6DiA(this.onClick, modifier3, shape3, j5, j6, floatingActionButtonElevation3, mutableInteractionSource3, function23, composer, iUpdateChangedFlags5, this.changedFlags1);
                break;
        }
        // Returns Unit because the composable is called only for its effect.
        return Unit.INSTANCE;
    }
}
