/*
 * Captures every argument of ToolbarKt.Toolbar__xLu0uw so the composition can re-run that toolbar
 * through a Function2 taking a Composer and an Integer. invoke forwards the stored texts, color,
 * three dimensions, content and action unchanged, in constructor order, plus adjusted changed
 * flags.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmacomponents.ToolbarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToolbarFunction implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final String secondaryText;
    public final long color;
    public final float firstDimension;
    public final float secondDimension;
    public final Function3 content;
    public final float thirdDimension;
    public final Function0 action;
    /**
     * Changed flags from the first call; invoke sets their lowest bit and passes them through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed on untouched as the toolbar's final argument.
     */
    public final int defaults;

    public ToolbarFunction(String str, Modifier modifier, String str2, long color, float firstDimension, float secondDimension, Function3 function3, float thirdDimension, Function0 action, int changed, int defaults) {
        this.text = str;
        this.modifier = modifier;
        this.secondaryText = str2;
        this.color = color;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.content = function3;
        this.thirdDimension = thirdDimension;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        // Only the Composer argument is cast and used; a non-Composer first argument throws
        // ClassCastException.
        ToolbarKt.Toolbar__xLu0uw(this.text, this.modifier, this.secondaryText, this.color, this.firstDimension, this.secondDimension, this.content, this.thirdDimension, this.action, (Composer) object, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
