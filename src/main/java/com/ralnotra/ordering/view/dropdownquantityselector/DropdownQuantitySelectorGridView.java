/*
 * A grid view that takes the full height of all its rows instead of a height limited by its
 * parent.
 */
package com.ralnotra.ordering.view.dropdownquantityselector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public final class DropdownQuantitySelectorGridView extends GridView {
    public DropdownQuantitySelectorGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DropdownQuantitySelectorGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropdownQuantitySelectorGridView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec stores the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size it can carry. With AT_MOST, the grid measures every row and ignores the
        // height offered by its parent.
        int realHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, realHeightMeasureSpec);
    }
}
