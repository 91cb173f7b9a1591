/*
 * Turns taps on RecyclerView rows into ClickListener callbacks. A touch over a row is fed to a
 * GestureDetector built over a RecyclerClickGestureListener, and when the detector returns true,
 * onClick gets the row view and its position.
 */
package com.ralvolix.sdk.integration.paymentoption;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener
{
    public final ClickListener clickListener;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener)
    {
        this.clickListener = clickListener;
        this.gestureDetector = new GestureDetector(context,new RecyclerClickGestureListener(recyclerView, clickListener));
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is consulted last, so touches over empty space or with no listener never
        // reach it.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildPosition(child));
        }
        // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
        // onTouchEvent below is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    public interface ClickListener
    {

        void onClick(View view, int position);


        void onLongClick(View view, int position);
    }
}
