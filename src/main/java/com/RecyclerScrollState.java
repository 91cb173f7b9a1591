/*
 * Mutable holder for a RecyclerView, two positions, a span count and a pending-refresh flag.
 */
package com;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
    public RecyclerView recyclerView;
    public int startPosition = 0;
    public int endPosition = 0;
    public int spanCount;
    public boolean pendingRefresh = false;
}
