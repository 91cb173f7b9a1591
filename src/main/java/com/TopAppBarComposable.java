/*
 * Captures every argument of one AppBarKt.d call so that the call can be replayed. invoke takes
 * the Composer as its first argument and ignores the second. It then recomputes the two
 * changed-flag words and calls AppBarKt.d again with the stored values. Every field is final, so
 * each replay passes the same captured arguments.
 */
package com;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TopAppBarComposable implements Function2 {
    public final Function3 actionsContent;
    public final float collapsedHeight;
    public final TopAppBarColors colors;
    public final int changedFlagsNext;
    public final float expandedHeight;
    /**
     * The three floats go to AppBarKt.d in the order height, collapsedHeight, expandedHeight,
     * matching constructor arguments f, f2 and f3.
     */
    public final float height;
    public final WindowInsets windowInsets;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Modifier modifier;
    public final Function2 title;
    public final TextStyle titleStyle;
    public final Function2 subtitle;
    public final TextStyle subtitleStyle;
    public final Function2 navigationIcon;
    public final TextStyle navigationStyle;
    public final Function2 actions;
    public final TextStyle actionsStyle;
    public final Alignment.Horizontal titleAlignment;
    public final Function2 navigationSlot;
    /**
     * changedFlags and changedFlagsNext are the two int flag words from the original call; each
     * goes through updateChangedFlags on replay.
     */
    public final int changedFlags;

    /**
     * Parameters arrive in the order AppBarKt.d receives them, not the order of the field
     * declarations. A new parameter must go in the same position both here and in invoke.
     */
    public TopAppBarComposable(Modifier modifier, Function2 function2, TextStyle textStyle, float f, Function2 function22, TextStyle textStyle2, Function2 function23, TextStyle textStyle3, Function2 function24, TextStyle textStyle4, Alignment.Horizontal horizontal, Function2 function25, Function3 function3, float f2, float f3, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, int i, int i2) {
        this.modifier = modifier;
        this.title = function2;
        this.titleStyle = textStyle;
        this.height = f;
        this.subtitle = function22;
        this.subtitleStyle = textStyle2;
        this.navigationIcon = function23;
        this.navigationStyle = textStyle3;
        this.actions = function24;
        this.actionsStyle = textStyle4;
        this.titleAlignment = horizontal;
        this.navigationSlot = function25;
        this.actionsContent = function3;
        this.collapsedHeight = f2;
        this.expandedHeight = f3;
        this.windowInsets = windowInsets;
        this.colors = topAppBarColors;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.changedFlags = i;
        this.changedFlagsNext = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        float appBarConstant = AppBarKt.a;
        // Only the first word has 1 ORed in before updateChangedFlags; the second word is passed
        // as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsNext);
        // The Composer comes from the first invoke argument, and the cast throws
        // ClassCastException for anything else.
        AppBarKt.d(this.modifier, this.title, this.titleStyle, this.height, this.subtitle, this.subtitleStyle, this.navigationIcon, this.navigationStyle, this.actions, this.actionsStyle, this.titleAlignment, this.navigationSlot, this.actionsContent, this.collapsedHeight, this.expandedHeight, this.windowInsets, this.colors, this.scrollBehavior, (Composer) obj, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
