/*
 * Captures every argument of one call to SearchBarKt.ExpandedFullScreenSearchBar__UtchM0 so the
 * call can be replayed later as a two-argument lambda receiving a Composer and an Integer. This is
 * the shape Compose uses for a restart lambda. When the runtime needs to recompose the group, it
 * invokes the lambda with the current composer. The composable then runs again with the same
 * arguments it had the first time.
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
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandedSearchBarContent implements Function2 {
    public final int kind;
    public final SearchBarState state;
    public final Function2 content;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    public final float maxWidth;
    public final float maxHeight;
    public final Function2 suggestions;
    public final DialogProperties properties;
    public final Function3 contentBlock;
    /**
     * The changed bitmask from the original call; defaultFlags is forwarded unchanged as the
     * defaults mask, while this one is adjusted in invoke.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ExpandedSearchBarContent(SearchBarState state, Function2 content, Modifier modifier, Shape shape, SearchBarColors colors, float maxWidth, float maxHeight, Function2 suggestions, DialogProperties properties, Function3 contentBlock, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.suggestions = suggestions;
        this.properties = properties;
        this.contentBlock = contentBlock;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        SearchBarState state = this.state;
        Function2 content = this.content;
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        SearchBarColors colors = this.colors;
        float maxWidth = this.maxWidth;
        float maxHeight = this.maxHeight;
        Function2 suggestions = this.suggestions;
        DialogProperties properties = this.properties;
        Function3 contentBlock = this.contentBlock;
        int i = this.changedFlags;
        // Setting bit 0 and passing the result through updateChangedFlags gives the replayed call
        // the changed mask Compose expects when a group restarts, rather than the mask from the
        // first composition.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int defaultFlags = this.defaultFlags;
        // Both branches make the identical call, so kind has no effect on what runs.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TextFieldColors textFieldColors = SearchBarKt.a;
                SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(state, content, modifier, shape, colors, maxWidth, maxHeight, suggestions, properties, contentBlock, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TextFieldColors textFieldColors = SearchBarKt.a;
                SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(state, content, modifier, shape, colors, maxWidth, maxHeight, suggestions, properties, contentBlock, composer, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
