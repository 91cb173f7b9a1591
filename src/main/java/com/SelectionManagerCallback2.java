/*
 * Callbacks that act on one SelectionManager, with the body picked by kind. Several take a
 * selectable id and act only when the manager's subselections contain that id. Others pass a value
 * straight to the manager (container coordinates, focus, touch mode or selection), return a
 * dispose handle for a disposable effect, or map a stored rectangle into given layout coordinates.
 */
package com;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt$SelectionContainer$lambda$10$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionManagerCallback2 implements Function1 {
    // selects which callback body invoke runs
    public final int kind;
    public final SelectionManager selectionManager;

    public SelectionManagerCallback2(SelectionManager selectionManager, int i) {
        this.kind = i;
        this.selectionManager = selectionManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Returns the object that the disposable effect keeps and runs when it leaves
            // composition; it holds this manager.
            case 0:
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                return new SelectionContainerKt$SelectionContainer$lambda$10$0$$inlined$onDispose$1(this.selectionManager);
            // For an id not in the subselections nothing happens. Otherwise the manager is
            // released and the selection cleared.
            case 1:
                long longValue = (Long) obj;
                SelectionManager selectionManager = this.selectionManager;
                if (selectionManager.a.getSubselections().containsKey(Long.valueOf(longValue))) {
                    selectionManager.onRelease();
                    selectionManager.setSelection((Selection) null);
                }
                return Unit.INSTANCE;
            // The start and end anchors are checked separately, so a selection whose start and end
            // both belong to the given id clears both r and s.
            case 2:
                long longValue2 = (Long) obj;
                SelectionManager selectionManager2 = this.selectionManager;
                Selection selection = selectionManager2.getSelection();
                if (selection != null) {
                    Selection.AnchorInfo start = selection.getStart();
                    if (start != null && longValue2 == start.getSelectableId()) {
                        selectionManager2.r.setValue((Object) null);
                    }
                }
                Selection selection2 = selectionManager2.getSelection();
                if (selection2 != null) {
                    Selection.AnchorInfo end = selection2.getEnd();
                    if (end != null && longValue2 == end.getSelectableId()) {
                        selectionManager2.s.setValue((Object) null);
                    }
                }
                if (selectionManager2.a.getSubselections().containsKey(Long.valueOf(longValue2))) {
                    selectionManager2.d();
                }
                return Unit.INSTANCE;
            case 3:
                this.selectionManager.setContainerLayoutCoordinates((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 4:
                FocusState focusState = (FocusState) obj;
                // Reads the old focus value before setHasFocus overwrites it. Swapping the two
                // calls would hide the loss of focus and skip onRelease.
                if (!focusState.getHasFocus() && this.selectionManager.getHasFocus()) {
                    this.selectionManager.onRelease();
                }
                this.selectionManager.setHasFocus(focusState.getHasFocus());
                return Unit.INSTANCE;
            case 5:
                this.selectionManager.setInTouchMode(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            // Yields null when l holds no rectangle. If a rectangle is present but n is null, it
            // throws IllegalStateException.
            case 6:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj;
                SelectionManager selectionManager3 = this.selectionManager;
                Rect rect = null;
                Rect rect2 = (Rect) selectionManager3.l.getValue();
                if (rect2 != null) {
                    LayoutCoordinates layoutCoordinates2 = selectionManager3.n;
                    if (layoutCoordinates2 == null) {
                        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                        throw new KotlinNothingValueException();
                    }
                    rect = TextContextMenuToolbarHandlerModifierKt.translateRootToDestination(rect2, layoutCoordinates2, layoutCoordinates);
                }
                return rect;
            case 7:
                this.selectionManager.setSelection((Selection) obj);
                return Unit.INSTANCE;
            // Any kind above 7 lands here. For a contained id, it sets o to Unit before calling c
            // and then d.
            default:
                long longValue3 = (Long) obj;
                SelectionManager selectionManager4 = this.selectionManager;
                if (selectionManager4.a.getSubselections().containsKey(Long.valueOf(longValue3))) {
                    selectionManager4.o.setValue(Unit.INSTANCE);
                    selectionManager4.c();
                    selectionManager4.d();
                }
                return Unit.INSTANCE;
        }
    }
}
