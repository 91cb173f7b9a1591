/*
 * Handles window insets for a SearchView through two listener interfaces. One overload hands the
 * insets to SearchView.a. The other pads the view in the search view's g field clear of system
 * bars and display cutouts.
 */
package com;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat top) {
        SearchView.a(this.searchView, top);
        return top;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        View toolbar = this.searchView.g;
        boolean isRtl = ViewUtils.isLayoutRtl(toolbar);
        // Start and end are mapped to physical left and right, so in RTL the end padding goes on
        // the left. Example: start 16, end 8, RTL and a left inset of 24 give left 32 and right
        // 16.
        int paddingStart = isRtl ? initialPadding.end : initialPadding.start;
        int paddingEnd = isRtl ? initialPadding.start : initialPadding.end;
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Padding is rebuilt from the initial values on every pass, so repeated inset dispatches
        // do not stack. Top and bottom keep their initial padding.
        toolbar.setPadding(paddingStart + systemInsets.left, initialPadding.top, paddingEnd + systemInsets.right, initialPadding.bottom);
        return insets;
    }
}
