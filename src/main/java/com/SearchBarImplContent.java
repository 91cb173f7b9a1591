/*
 * Captures every argument of one SearchBarImpl call, including its animation, back-progress and
 * back-event states, so that invoke can repeat the call with a new Composer. Two changed-flag
 * words are stored because the call takes two. Only the first word gets bit 0 set before both pass
 * through updateChangedFlags, and defaultFlags passes through untouched.
 */
package com;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarImplContent implements Function2 {
    /**
     * The four state holders are shared objects held by reference, so the repeated call reads
     * their current values.
     */
    public final Animatable animationProgress;
    public final MutableFloatState finalBackProgress;
    public final MutableState firstBackEvent;
    public final MutableState currentBackEvent;
    public final Modifier modifier;
    public final Function2 inputField;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final WindowInsets windowInsets;
    /**
     * content takes three arguments and inputField takes two, matching their Function3 and
     * Function2 types; both are passed on and never called here.
     */
    public final Function3 content;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    public SearchBarImplContent(Animatable animationProgress, MutableFloatState finalBackProgress, MutableState firstBackEvent, MutableState currentBackEvent, Modifier modifier, Function2 inputField, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, WindowInsets windowInsets, Function3 content, int changedFlags, int changedFlags1, int defaultFlags) {
        this.animationProgress = animationProgress;
        this.finalBackProgress = finalBackProgress;
        this.firstBackEvent = firstBackEvent;
        this.currentBackEvent = currentBackEvent;
        this.modifier = modifier;
        this.inputField = inputField;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        TextFieldColors textFieldColors = SearchBarKt.a;
        // For example, changedFlags 4 passes 5, while changedFlags1 is passed as stored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        // Arguments go out in constructor order, followed by the Composer and the three flag
        // words.
        SearchBarKt.SearchBarImpl_j1jLAyQ(this.animationProgress, this.finalBackProgress, this.firstBackEvent, this.currentBackEvent, this.modifier, this.inputField, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.windowInsets, this.content, composer, iUpdateChangedFlags, iUpdateChangedFlags2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
