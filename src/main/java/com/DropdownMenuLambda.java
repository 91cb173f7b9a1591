/*
 * Replays a dropdown menu composable when Compose restarts its scope. invoke receives the Composer
 * and an Integer, rebuilds the changed mask and calls DropdownMenu_ILWXrKs again with every
 * argument captured at the first call. Kind 0 targets the androidx.compose.material3 menu, and
 * every other kind targets the androidx.compose.material menu, which takes the same argument list.
 */
package com;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuLambda implements Function2 {
    /**
     * 0 selects androidx.compose.material3; any other value selects androidx.compose.material.
     */
    public final int kind;
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    /**
     * Held as a long because the menu offset value class travels in packed form; it is handed on
     * unchanged.
     */
    public final long offset;
    public final PopupProperties popupProperties;
    public final Function3 content;
    /**
     * Mask captured from the first call. It is never passed on raw, only through
     * updateChangedFlags with its lowest bit set, and each replay starts again from this same
     * value.
     */
    public final int changedFlags;
    /**
     * Default-argument mask, forwarded unchanged so parameters left at their defaults in the first
     * call stay defaulted on replay.
     */
    public final int defaultFlags;


    public DropdownMenuLambda(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, PopupProperties popupProperties, Function3 content, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.popupProperties = popupProperties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The casts require a Composer and an Integer; any other type throws
                // ClassCastException before the menu is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PopupProperties defaultPopupProperties = AndroidMenu_androidKt.a;
                // Setting the lowest bit marks the call as forced, so the menu re-runs rather than
                // skipping. For example, a captured mask of 6 becomes 7 before updateChangedFlags
                // adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults = this.defaultFlags;
                boolean expanded = this.expanded;
                Function0 onDismissRequest = this.onDismissRequest;
                Modifier modifier = this.modifier;
                long offset = this.offset;
                PopupProperties popupProperties = this.popupProperties;
                Function3 content = this.content;
                AndroidMenu_androidKt.DropdownMenu_ILWXrKs(expanded, onDismissRequest, modifier, offset, popupProperties, content, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PopupProperties defaultPopupProperties2 = androidx.compose.material.AndroidMenu_androidKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int defaults2 = this.defaultFlags;
                boolean expanded2 = this.expanded;
                Function0 onDismissRequest2 = this.onDismissRequest;
                Modifier modifier2 = this.modifier;
                long offset2 = this.offset;
                PopupProperties popupProperties2 = this.popupProperties;
                Function3 content2 = this.content;
                androidx.compose.material.AndroidMenu_androidKt.DropdownMenu_ILWXrKs(expanded2, onDismissRequest2, modifier2, offset2, popupProperties2, content2, composer2, updateChangedFlags2, defaults2);
                return Unit.INSTANCE;
        }
    }
}
