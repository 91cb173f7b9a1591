/*
 * Routes touch events on a view either to a drag start helper or to a search view handler, chosen
 * by kind at construction.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class TouchDelegateListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDelegateListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Kind 0 returns the helper's result, so the helper decides whether the event is
                // consumed.
                return ((DragStartHelper) obj).onTouch(view, motionEvent);
            default:
                SearchView searchView = (SearchView) obj;
                int styleRes = SearchView.E;
                if (searchView.b()) {
                    searchView.clearFocusAndHideKeyboard();
                }
                // Always false here, so the event continues to the view's own handling even after
                // focus is cleared.
                return false;
        }
    }
}
