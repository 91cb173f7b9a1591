/*
 * Defers one of three Material 3 calls behind Function2, so it can be invoked later with a
 * Composer: a docked search bar, a range slider track or a single slider track. The first
 * constructor always sets kind 0 for the search bar. The second takes its kind from the last
 * parameter and stores a SliderDefaults receiver plus a slider state. invoke casts the shared
 * fields back by kind, passes updateChangedFlags(changedBits | 1) as the changed mask, and returns
 * Unit.INSTANCE.
 */
package com;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderSearchBarLambda implements Function2 {

    /**
     * 0 selects the search bar, 1 the range-slider track, and any other value the single-slider
     * track.
     */
    public final int kind;

    /**
     * Holds the Function1 for kind 0, and otherwise the SliderDefaults receiver whose Track method
     * invoke calls.
     */
    public final Object defaultsOrFunction;
    /**
     * Holds the Shape for kind 0, a RangeSliderState for kind 1 and a SliderState for any other
     * kind.
     */
    public final Object stateHolder;
    public final Modifier modifier;
    public final boolean flag;
    public final Object colors;
    /**
     * Holds the Function2 passed first to the search bar, or fifth to a Track call.
     */
    public final Function2 contentFunction;
    public final Function3 trailingFunction;
    /**
     * startFloat and endFloat go in this order as the two float arguments of each target call.
     */
    public final float startFloat;
    public final float endFloat;
    public final int changedBits;

    public final int defaultBits;

    /**
     * Always kind 0. The Shape lands in stateHolder and the SearchBarColors in colors, which
     * invoke casts back in case 0.
     */
    public SliderSearchBarLambda(Function2 function2, boolean z, Function1 function1, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float f, float f2, Function3 function3, int i, int i2) {
        this.kind = 0;
        this.contentFunction = function2;
        this.flag = z;
        this.defaultsOrFunction = function1;
        this.modifier = modifier;
        this.stateHolder = shape;
        this.colors = searchBarColors;
        this.startFloat = f;
        this.endFloat = f2;
        this.trailingFunction = function3;
        this.changedBits = i;
        this.defaultBits = i2;
    }
    /**
     * i3 becomes kind and must be non-zero, because 0 would select the search-bar branch and fail
     * casting the SliderDefaults to Function1. obj must be a RangeSliderState when i3 is 1, and a
     * SliderState for any other value.
     */
    public SliderSearchBarLambda(SliderDefaults sliderDefaults, Object obj, Modifier modifier, boolean z, SliderColors sliderColors, Function2 function2, Function3 function3, float f, float f2, int i, int i2, int i3) {
        this.kind = i3;
        this.defaultsOrFunction = sliderDefaults;
        this.stateHolder = obj;
        this.modifier = modifier;
        this.flag = z;
        this.colors = sliderColors;
        this.contentFunction = function2;
        this.trailingFunction = function3;
        this.startFloat = f;
        this.endFloat = f2;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * obj must be the Composer. obj2 is unboxed, so a null or non-Integer value throws, but its
     * value is otherwise ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.defaultsOrFunction;
                Shape shape = (Shape) this.stateHolder;
                SearchBarColors searchBarColors = (SearchBarColors) this.colors;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TextFieldColors textFieldColors = SearchBarKt.a;
                // The changed mask has bit 0 set before updateChangedFlags, for example 2 becomes
                // 3.
                SearchBarKt.DockedSearchBar_EQC0FA8(this.contentFunction, this.flag, function1, this.modifier, shape, searchBarColors, this.startFloat, this.endFloat, this.trailingFunction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                SliderDefaults sliderDefaults = (SliderDefaults) this.defaultsOrFunction;
                RangeSliderState rangeSliderState = (RangeSliderState) this.stateHolder;
                SliderColors colors = (SliderColors) this.colors;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SliderDefaults sliderDefaults2 = SliderDefaults.INSTANCE;
                // The Track method is called on the stored SliderDefaults receiver, with the range
                // state and the stored floats in order.
                sliderDefaults.Track_4EFweAY_2(rangeSliderState, this.modifier, this.flag, colors, this.contentFunction, this.trailingFunction, this.startFloat, this.endFloat, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
            // Any kind except 0 and 1, so an i3 of 2 or of -1 both call the single-slider Track.
            default:
                SliderDefaults sliderDefaults3 = (SliderDefaults) this.defaultsOrFunction;
                SliderState sliderState = (SliderState) this.stateHolder;
                SliderColors colors2 = (SliderColors) this.colors;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SliderDefaults sliderDefaults4 = SliderDefaults.INSTANCE;
                sliderDefaults3.Track_4EFweAY(sliderState, this.modifier, this.flag, colors2, this.contentFunction, this.trailingFunction, this.startFloat, this.endFloat, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
