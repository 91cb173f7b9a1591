/*
 * Re-runs one of five app bar or tab row composables with arguments captured earlier, so the
 * composition runtime can call it again as a Function2 taking a Composer and an Integer. Each
 * constructor fixes kind and fills shared fields, several of which hold a different type for each
 * kind. invoke switches on kind, casts those fields back and forwards everything with adjusted
 * changed flags. Kinds 0 and 1 call material3 BottomAppBar overloads, kinds 2 and 3 call the
 * material BottomAppBar and TopAppBar, and any other kind calls TabRowKt.b.
 */
package com;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposable implements Function2 {
    /**
     * Set only by the constructors, to 0 through 4; any value outside 0 to 3 falls to the tab row
     * branch in invoke.
     */
    public final int kind;
    // changed flags for the app bars, the selected index for the tab row
    public final int value;
    public final Function3 content;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float dimension;
    /**
     * extra, secondary and layoutState are typed Object because each kind stores something
     * different in them, for example a Shape in extra for kind 2 but a BottomAppBarScrollBehavior
     * for kind 1; invoke casts them by kind, so a mismatched value throws ClassCastException.
     */
    public final Object extra;
    public final Object secondary;
    public final Object layoutState;
    // default flags for the app bars, the changed flags for the tab row
    public final int flags;

    /**
     * Kind 4, the tab row: value becomes its leading argument and flags becomes its changed flags,
     * the reverse of the app bar kinds; layoutState holds a ScrollState.
     */
    public AppBarComposable(int value, Function3 content, Modifier modifier, long containerColor, long contentColor, float dimension, Function2 extra, Function2 secondary, ScrollState layoutState, int flags) {
        this.kind = 4;
        this.value = value;
        this.content = content;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.dimension = dimension;
        this.extra = extra;
        this.secondary = secondary;
        this.layoutState = layoutState;
        this.flags = flags;
    }

    /**
     * Kind 2, for the material BottomAppBar, keeps the Shape in extra, PaddingValues in secondary
     * and WindowInsets in layoutState.
     */
    public AppBarComposable(WindowInsets layoutState, Modifier modifier, long containerColor, long contentColor, Shape extra, float dimension, PaddingValues secondary, Function3 content, int value, int flags) {
        this.kind = 2;
        this.layoutState = layoutState;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.extra = extra;
        this.dimension = dimension;
        this.secondary = secondary;
        this.content = content;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Kind 1; the overloads differ only in parameter order and types, so the argument order a
     * caller uses decides which kind is built.
     */
    public AppBarComposable(Modifier modifier, long containerColor, long contentColor, float dimension, PaddingValues secondary, WindowInsets layoutState, BottomAppBarScrollBehavior extra, Function3 content, int value, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.dimension = dimension;
        this.secondary = secondary;
        this.layoutState = layoutState;
        this.extra = extra;
        this.content = content;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Kind 3, for the material TopAppBar, keeps two Function2 values in extra and secondary beside
     * the WindowInsets.
     */
    public AppBarComposable(Function2 extra, WindowInsets layoutState, Modifier modifier, Function2 secondary, Function3 content, long containerColor, long contentColor, float dimension, int value, int flags) {
        this.kind = 3;
        this.extra = extra;
        this.layoutState = layoutState;
        this.modifier = modifier;
        this.secondary = secondary;
        this.content = content;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.dimension = dimension;
        this.value = value;
        this.flags = flags;
    }

    /**
     * Kind 0 shares its secondary and layoutState types with kind 1 but stores a Function2 in
     * extra instead of a scroll behavior.
     */
    public AppBarComposable(Function3 content, Modifier modifier, Function2 extra, long containerColor, long contentColor, float dimension, PaddingValues secondary, WindowInsets layoutState, int value, int flags) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.extra = extra;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.dimension = dimension;
        this.secondary = secondary;
        this.layoutState = layoutState;
        this.value = value;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object2) {
        int value = this.value;
        Object layoutState = this.layoutState;
        Object secondary = this.secondary;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                Function2 function2 = (Function2) extra;
                PaddingValues paddingValues = (PaddingValues) secondary;
                WindowInsets windowInsets = (WindowInsets) layoutState;
                // The Integer argument is only unboxed, so a non-Integer fails the cast; its value
                // plays no part in the call.
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                float ignoredFloat = AppBarKt.a;
                // The lowest bit of the stored changed flags is set and run through
                // updateChangedFlags, while flags goes in unchanged as the defaults argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AppBarKt.BottomAppBar_Snr_uVM(this.content, this.modifier, function2, this.containerColor, this.contentColor, this.dimension, paddingValues, windowInsets, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            case 1:
                PaddingValues paddingValues2 = (PaddingValues) secondary;
                WindowInsets windowInsets2 = (WindowInsets) layoutState;
                BottomAppBarScrollBehavior scrollBehavior = (BottomAppBarScrollBehavior) extra;
                Composer composer2 = (Composer) object;
                ((Integer) object2).intValue();
                float ignoredFloat2 = AppBarKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AppBarKt.BottomAppBar_e_3WI5M(this.modifier, this.containerColor, this.contentColor, this.dimension, paddingValues2, windowInsets2, scrollBehavior, this.content, composer2, updateChangedFlags2, this.flags);
                return Unit.INSTANCE;
            case 2:
                WindowInsets windowInsets3 = (WindowInsets) layoutState;
                Shape shape = (Shape) extra;
                PaddingValues paddingValues3 = (PaddingValues) secondary;
                Composer composer3 = (Composer) object;
                ((Integer) object2).intValue();
                // Kinds 2 and 3 use androidx.compose.material AppBarKt, not the material3 class
                // imported above.
                float ignoredFloat3 = androidx.compose.material.AppBarKt.a;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                androidx.compose.material.AppBarKt.BottomAppBar_DanWW_k(windowInsets3, this.modifier, this.containerColor, this.contentColor, shape, this.dimension, paddingValues3, this.content, composer3, updateChangedFlags3, this.flags);
                return Unit.INSTANCE;
            case 3:
                Function2 function23 = (Function2) extra;
                WindowInsets windowInsets4 = (WindowInsets) layoutState;
                Function2 function24 = (Function2) secondary;
                Composer composer4 = (Composer) object;
                ((Integer) object2).intValue();
                float ignoredFloat4 = androidx.compose.material.AppBarKt.a;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                androidx.compose.material.AppBarKt.TopAppBar_Rx1qByU(function23, windowInsets4, this.modifier, function24, this.content, this.containerColor, this.contentColor, this.dimension, composer4, updateChangedFlags4, this.flags);
                return Unit.INSTANCE;
            // Because value and flags swap roles in this branch, the lowest bit is set on flags
            // here rather than on value.
            default:
                Function2 function25 = (Function2) extra;
                Function2 function26 = (Function2) secondary;
                ScrollState scrollState = (ScrollState) layoutState;
                Composer composer5 = (Composer) object;
                ((Integer) object2).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                TabRowKt.b(this.value, this.content, this.modifier, this.containerColor, this.contentColor, this.dimension, function25, function26, scrollState, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
