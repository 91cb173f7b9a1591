/*
 * Pager snap helper tied to a ViewPager2 that stops snapping while the pager is being fake-dragged
 * and otherwise defers to PagerSnapHelper.
 */
package com;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerSnapHelper extends PagerSnapHelper {
    public final ViewPager2 pager;

    public ViewPagerSnapHelper(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    @Override // androidx.recyclerview.widget.PagerSnapHelper, androidx.recyclerview.widget.SnapHelper
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (this.pager.isFakeDragging()) {
            // Returning null means no view is chosen as the snap target, so a fake drag is not
            // pulled onto a page.
            return null;
        }
        return super.findSnapView(layoutManager);
    }
}
