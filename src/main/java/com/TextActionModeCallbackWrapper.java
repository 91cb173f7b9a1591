/*
 * Adapts a Compose TextActionModeCallback to the platform ActionMode.Callback2, so a floating text
 * action mode can be driven by Compose code. Every callback passes straight through except
 * onGetContentRect. That one converts the Compose float rectangle into the integer platform Rect
 * supplied by the framework.
 */
package com;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback;

public final class TextActionModeCallbackWrapper extends ActionMode.Callback2 implements ActionMode.Callback {
    public final TextActionModeCallback callback;

    public TextActionModeCallbackWrapper(TextActionModeCallback textActionModeCallback) {
        this.callback = textActionModeCallback;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // Returns the Compose callback's result unchanged; the platform reads it as whether the
        // click was handled.
        return this.callback.onActionItemClicked(actionMode, menuItem);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return this.callback.onCreateActionMode(actionMode, menu);
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.callback.onDestroyActionMode(actionMode);
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        // The Compose callback returns a new float rectangle instead of filling the given one.
        androidx.compose.ui.geometry.Rect rectOnGetContentRect = this.callback.onGetContentRect(actionMode, view);
        // Each edge is rounded to the nearest pixel, so 10.5 becomes 11 and 10.4 becomes 10; the
        // framework's Rect is filled in place rather than replaced.
        rect.set(Math.round(rectOnGetContentRect.getLeft()), Math.round(rectOnGetContentRect.getTop()), Math.round(rectOnGetContentRect.getRight()), Math.round(rectOnGetContentRect.getBottom()));
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.callback.onPrepareActionMode(actionMode, menu);
    }
}
