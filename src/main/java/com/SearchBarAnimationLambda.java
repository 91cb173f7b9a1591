/*
 * Feeds a SearchBarState from two callbacks chosen by kind. With kind 0, it records the layout
 * coordinates it receives as the state's collapsed coordinates. With any other kind, it sets the
 * graphics layer's alpha to the state's current progress.
 */
package com;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchBarAnimationLambda implements Function1 {
    public final int kind;
    public final SearchBarState searchBarState;

    public SearchBarAnimationLambda(SearchBarState searchBarState, int kind) {
        this.kind = kind;
        this.searchBarState = searchBarState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SearchBarState searchBarState = this.searchBarState;
        switch (kind) {
            case 0:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                TextFieldColors textFieldColors = SearchBarKt.a;
                searchBarState.setCollapsedCoords(layoutCoordinates);
                return Unit.INSTANCE;
            default:
                ((GraphicsLayerScope) obj).setAlpha(searchBarState.getProgress());
                return Unit.INSTANCE;
        }
    }
}
