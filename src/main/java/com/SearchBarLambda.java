/*
 * Replays the expanded docked search bar when Compose restarts its scope. invoke casts its
 * arguments to a Composer and an Integer, forces and normalises the captured changed mask and
 * calls SearchBarKt.ExpandedDockedSearchBar_qKj4JfE with the stored state, input field, modifier,
 * shape, colors, elevations, popup properties and content. Both branches make the same call, so
 * kind does not change what is drawn.
 */
package com;

import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda implements Function2 {
    public final int kind;
    public final SearchBarState state;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    /**
     * Elevations travel as raw floats because Compose's Dp is a value class over a float; they are
     * passed on unchanged.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final PopupProperties properties;
    public final Function3 content;
    /**
     * Mask from the first call. Each replay starts from this same value, so bits do not build up
     * across replays.
     */
    public final int changedFlags;
    /**
     * Default-argument mask, forwarded as is so parameters that used their defaults keep them.
     */
    public final int defaultFlags;


    public SearchBarLambda(SearchBarState state, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, PopupProperties properties, Function3 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.inputField = inputField;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts require a Composer and an Integer; a wrong type throws
                // ClassCastException before the bar is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TextFieldColors textFieldColors = SearchBarKt.a;
                // OR-ing 1 forces the bar to recompose rather than skip; for example, a captured
                // mask of 2 becomes 3 before updateChangedFlags adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchBarKt.ExpandedDockedSearchBar_qKj4JfE(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.properties, this.content, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextFieldColors textFieldColors2 = SearchBarKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchBarKt.ExpandedDockedSearchBar_qKj4JfE(this.state, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.properties, this.content, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
