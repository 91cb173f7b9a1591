/*
 * Holds a ViewPager2, a c object and a PagerRecyclerView, stored as a plain RecyclerView, together
 * with fling state: a velocity tracker, last event time, scroll state, active pointer id and drag
 * offset. The constructor sets only the three references, so the state fields start at null or
 * zero.
 */
package com;

import android.view.VelocityTracker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerFlingTracker {

    public final ViewPager2 viewPager;
    public final androidx.viewpager2.widget.c pageChangeCallback;
    public final RecyclerView recyclerView;
    public VelocityTracker velocityTracker;
    public long lastEventTime;
    public int scrollState;
    public int activePointerId;
    public float dragOffset;

    public ViewPagerFlingTracker(
            ViewPager2 viewPager,
            androidx.viewpager2.widget.c pageChangeCallback,
            PagerRecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.pageChangeCallback = pageChangeCallback;
        this.recyclerView = recyclerView;
    }


}
