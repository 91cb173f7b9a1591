/*
 * Restartable content for Google Maps Compose markers. Each instance captures every argument of
 * one marker composable call, and when the composer invokes it for recomposition, it calls that
 * composable again with the same values. The constructor used fixes kind: kind 0 re-calls
 * MarkerComposable with keys and Function2 content, kind 1 re-calls MarkerInfoWindow with a bitmap
 * icon and Function3 content, and kind 2 re-calls MarkerInfoWindowComposable with keys, a
 * Function3 info content and Function2 content. Two fields are typed loosely so that all variants
 * can share them, and they are cast back per kind.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MarkerComposableContent implements Function2 {
    /**
     * Set only by the constructors (1, 2 or 0 in the order they appear) and never changed
     * afterwards, so invoke always takes the branch that matches the stored field types.
     */
    public final int kind;
    public final MarkerState state;
    public final float alpha;
    public final long anchor;
    public final boolean draggable;
    public final String text;
    public final boolean flat;
    // A BitmapDescriptor icon, or the Object[] keys of the composable variants
    public final Object iconOrKeys;
    public final long infoWindowAnchor;
    public final float rotation;
    public final String secondaryText;
    public final Object tag;
    // A String title, or the Function3 content of the info window variant
    public final Object titleOrContent;
    public final boolean visible;
    public final float zIndex;
    public final Function1 onClick;
    public final Function1 onInfoWindowClick;
    public final Function1 onInfoWindowClose;
    public final Function1 onInfoWindowLongClick;
    /**
     * Holds a Function2 in kinds 0 and 2 and a Function3 in kind 1; it is typed as Function so one
     * field can serve all three.
     */
    public final Function content;
    /**
     * Change flags captured from the original call; invoke sets bit 0 on them before passing them
     * through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second word of change flags, passed through updateChangedFlags without adding any bits.
     */
    public final int changedFlags1;
    /**
     * Default-argument mask, handed to the composable as it was captured.
     */
    public final int defaultFlags;

    /**
     * Kind 1 constructor: the icon is a BitmapDescriptor, titleOrContent holds a String title, and
     * content must be a Function3 because invoke casts it to one.
     */
    public MarkerComposableContent(MarkerState state, float alpha, long anchor, boolean draggable, String text, boolean flat, BitmapDescriptor iconOrKeys, long infoWindowAnchor, float rotation, String secondaryText, Object tag, String titleOrContent, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Function3 content, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 1;
        this.state = state;
        this.alpha = alpha;
        this.anchor = anchor;
        this.draggable = draggable;
        this.text = text;
        this.flat = flat;
        this.iconOrKeys = iconOrKeys;
        this.infoWindowAnchor = infoWindowAnchor;
        this.rotation = rotation;
        this.secondaryText = secondaryText;
        this.tag = tag;
        this.titleOrContent = titleOrContent;
        this.visible = visible;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowClose = onInfoWindowClose;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each cast matches the parameter types of the constructor that set kind, so the casts
        // line up for every instance built here.
        switch (this.kind) {
            case 0: {
                Object[] keys = (Object[]) this.iconOrKeys;
                String title = (String) this.titleOrContent;
                Function2 content = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 marks the restart as forced; for example, captured flags 6 become
                // 7 before updateChangedFlags adjusts them.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // The arguments follow MarkerComposable's own order, with keys first and text
                // right after state, which differs from the field order.
                MarkerKt.MarkerComposable_Khg_OnI(keys, this.state, this.text, this.alpha, this.anchor, this.draggable, this.flat, this.infoWindowAnchor, this.rotation, this.secondaryText, this.tag, title, this.visible, this.zIndex, this.onClick, this.onInfoWindowClick, this.onInfoWindowClose, this.onInfoWindowLongClick, content, composer, updateChangedFlags, updateChangedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                // Only this variant carries a bitmap icon rather than a keys array.
                BitmapDescriptor icon = (BitmapDescriptor) this.iconOrKeys;
                String title = (String) this.titleOrContent;
                Function3 content = (Function3) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                MarkerKt.MarkerInfoWindow_jYtn1XM(this.state, this.alpha, this.anchor, this.draggable, this.text, this.flat, icon, this.infoWindowAnchor, this.rotation, this.secondaryText, this.tag, title, this.visible, this.zIndex, this.onClick, this.onInfoWindowClick, this.onInfoWindowClose, this.onInfoWindowLongClick, content, composer, updateChangedFlags, updateChangedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Object[] keys = (Object[]) this.iconOrKeys;
                // Here titleOrContent carries the info-window content instead of a title, so no
                // title reaches this composable.
                Function3 infoContent = (Function3) this.titleOrContent;
                Function2 content = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
                // text is passed before tag and secondaryText after it, matching the parameter
                // order of the kind 2 constructor.
                MarkerKt.MarkerInfoWindowComposable_LZmgDss(keys, this.state, this.alpha, this.anchor, this.draggable, this.flat, this.infoWindowAnchor, this.rotation, this.text, this.tag, this.secondaryText, this.visible, this.zIndex, this.onClick, this.onInfoWindowClick, this.onInfoWindowClose, this.onInfoWindowLongClick, infoContent, content, composer, updateChangedFlags, updateChangedFlags1, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2 constructor: it takes a keys array, a Function3 info content stored in
     * titleOrContent, and Function2 content; there is no icon and no title.
     */
    public MarkerComposableContent(Object[] iconOrKeys, MarkerState state, float alpha, long anchor, boolean draggable, boolean flat, long infoWindowAnchor, float rotation, String text, Object tag, String secondaryText, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Function3 titleOrContent, Function2 content, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 2;
        this.iconOrKeys = iconOrKeys;
        this.state = state;
        this.alpha = alpha;
        this.anchor = anchor;
        this.draggable = draggable;
        this.flat = flat;
        this.infoWindowAnchor = infoWindowAnchor;
        this.rotation = rotation;
        this.text = text;
        this.tag = tag;
        this.secondaryText = secondaryText;
        this.visible = visible;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowClose = onInfoWindowClose;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.titleOrContent = titleOrContent;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 constructor: it takes a keys array, a String title and Function2 content, and text
     * follows state in its parameter list.
     */
    public MarkerComposableContent(Object[] iconOrKeys, MarkerState state, String text, float alpha, long anchor, boolean draggable, boolean flat, long infoWindowAnchor, float rotation, String secondaryText, Object tag, String titleOrContent, boolean visible, float zIndex, Function1 onClick, Function1 onInfoWindowClick, Function1 onInfoWindowClose, Function1 onInfoWindowLongClick, Function2 content, int changedFlags, int changedFlags1, int defaultFlags) {
        this.kind = 0;
        this.iconOrKeys = iconOrKeys;
        this.state = state;
        this.text = text;
        this.alpha = alpha;
        this.anchor = anchor;
        this.draggable = draggable;
        this.flat = flat;
        this.infoWindowAnchor = infoWindowAnchor;
        this.rotation = rotation;
        this.secondaryText = secondaryText;
        this.tag = tag;
        this.titleOrContent = titleOrContent;
        this.visible = visible;
        this.zIndex = zIndex;
        this.onClick = onClick;
        this.onInfoWindowClick = onInfoWindowClick;
        this.onInfoWindowClose = onInfoWindowClose;
        this.onInfoWindowLongClick = onInfoWindowLongClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }
}
