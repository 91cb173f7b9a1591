/*
 * Turns a long press on a RecyclerView into a callback carrying the child view under the finger
 * and its position. Single taps are only reported as handled, with no callback here.
 */
package com.ralvolix.sdk.integration.paymentoption;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerClickGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerTouchListener.ClickListener clickListener;
    public final RecyclerView recyclerView;

    public RecyclerClickGestureListener(RecyclerView recyclerView, RecyclerTouchListener.ClickListener clickListener) {
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // findChildViewUnder gives null when the press falls outside every item, so no callback
        // fires then.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && clickListener != null) {
            clickListener.onLongClick(child, recyclerView.getChildPosition(child));
        }
    }
}
