/*
 * Re-invokes SearchBarKt.b whenever it is called with a Composer and an Integer, passing the
 * search bar state, content, modifier, shape, colors, two elevations and content slot captured at
 * construction. Unlike the chip and icon wrappers, it has no mode and a single code path. Its one
 * flag word gets bit 0 set, goes through updateChangedFlags and is passed as the final argument.
 * The Integer is only type-checked, and each call returns Unit.INSTANCE.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarContent implements Function2 {
    public final SearchBarState state;
    public final Function2 content;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final Function3 contentSlot;
    /**
     * The only flag word kept. invoke never modifies it and works on an updated copy instead.
     */
    public final int changedFlags;

    public SearchBarContent(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function3 function3, int i) {
        this.state = searchBarState;
        this.content = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.tonalElevation = f;
        this.shadowElevation = f2;
        this.contentSlot = function3;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer, and the getClass call
        // that follows throws on a null second argument.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        TextFieldColors textFieldColors = SearchBarKt.a;
        // Example: changedFlags 0 becomes 1 and 3 stays 3 before updateChangedFlags normalizes the
        // value.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SearchBarKt.b(this.state, this.content, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.contentSlot, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
