/*
 * Restart lambda for one of two Material 3 composables: when Compose invokes it with a Composer,
 * it calls ListItem or TopSearchBar again with the arguments captured at construction. The
 * constructor used sets mode, and the generic fields are shared between the two forms, so the
 * field names only describe the search-bar case. Both paths build their changed flags from the
 * stored changedFlags, not from the value Compose passes in.
 */
package com;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ListItemColors;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarScrollBehavior;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBarLambda implements Function2 {
    public final Object colors;
    public final Function2 content;
    public final int changedFlags;
    public final int defaultFlags;
    public final Object insets;
    public final float maxSize;
    public final Modifier modifier;
    public final float minSize;
    /**
     * Set to 0 by the list-item constructor and to 1 by the search-bar constructor; invoke treats
     * any value other than 0 as the search bar.
     */
    public final int mode;
    public final Object scrollBehavior;
    public final Object shape;
    public final Object state;

    /**
     * List-item form: the headline, overline, supporting and trailing slots go into state, shape,
     * colors and insets, and the ListItemColors into scrollBehavior; invoke casts them back in
     * that order.
     */
    public ComposableBarLambda(Function2 function2, Modifier modifier, Function2 headline, Function2 overline, Function2 supporting, Function2 trailing, ListItemColors listItemColors, float minSize, float maxSize, int changedFlags, int defaultFlags) {
        this.mode = 0;
        // content is the leading composable argument to ListItem, and for TopSearchBar it is the
        // second argument, after state.
        this.content = function2;
        this.modifier = modifier;
        this.state = headline;
        this.shape = overline;
        this.colors = supporting;
        this.insets = trailing;
        this.scrollBehavior = listItemColors;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Search-bar form: each argument goes into the field with the matching name.
     */
    public ComposableBarLambda(SearchBarState searchBarState, Function2 function2, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float minSize, float maxSize, WindowInsets windowInsets, SearchBarScrollBehavior searchBarScrollBehavior, int changedFlags, int defaultFlags) {
        this.mode = 1;
        this.state = searchBarState;
        this.content = function2;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = searchBarColors;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.insets = windowInsets;
        this.scrollBehavior = searchBarScrollBehavior;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.mode;
        switch (i) {
            case 0: {
                // These casts must match the list-item constructor's field mapping exactly, or
                // they throw ClassCastException.
                Function2 headline = (Function2) this.state;
                Function2 overline = (Function2) this.shape;
                Function2 supporting = (Function2) this.colors;
                Function2 trailing = (Function2) this.insets;
                ListItemColors listItemColors = (ListItemColors) this.scrollBehavior;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                float listItemValue = ListItemKt.a;
                // The lowest bit of the stored flags is set before updateChangedFlags, which marks
                // this restart as forced; defaultFlags is passed on unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ListItemKt.ListItem_HXNGIdc(this.content, this.modifier, headline, overline, supporting, trailing, listItemColors, this.minSize, this.maxSize, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                SearchBarState searchBarState = (SearchBarState) this.state;
                Shape barShape = (Shape) this.shape;
                SearchBarColors searchBarColors = (SearchBarColors) this.colors;
                WindowInsets windowInsets = (WindowInsets) this.insets;
                SearchBarScrollBehavior searchBarScrollBehavior = (SearchBarScrollBehavior) this.scrollBehavior;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                TextFieldColors searchBarTextFieldColors = SearchBarKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Flags are handled as in the list-item branch; the arguments follow the search
                // bar's own parameter order, with state first and content second.
                SearchBarKt.TopSearchBar_qKj4JfE(searchBarState, this.content, this.modifier, barShape, searchBarColors, this.minSize, this.maxSize, windowInsets, searchBarScrollBehavior, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
