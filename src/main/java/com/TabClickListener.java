/*
 * Handles a tab click by selecting the clicked tab, then marking only the clicked child view as
 * selected within the container's tab layout. The clicked view must be a TabItemView, or the cast
 * throws before anything is selected.
 */
package com;

import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

public final class TabClickListener implements View.OnClickListener {
    public final ScrollingTabContainerView tabContainer;

    public TabClickListener(ScrollingTabContainerView tabContainer) {
        this.tabContainer = tabContainer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((TabItemView) view).tab.select();
        ScrollingTabContainerView tabContainer = this.tabContainer;
        int childCount = tabContainer.mTabLayout.getChildCount();
        // Each child is compared by identity, so the clicked view must be a direct child of
        // mTabLayout. Otherwise every child ends up unselected.
        for (int i = 0; i < childCount; i++) {
            View childAt = tabContainer.mTabLayout.getChildAt(i);
            childAt.setSelected(childAt == view);
        }
    }
}
