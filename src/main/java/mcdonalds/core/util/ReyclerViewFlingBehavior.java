/*
 * Scrolling-view behavior whose overrides all do nothing: each void override has an empty body and
 * each boolean override returns false. So k never reports a dependency and x never consumes a
 * touch event, whatever view or event is passed in.
 */
package mcdonalds.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ReyclerViewFlingBehavior extends AppBarLayout.ScrollingViewBehavior {

    public ReyclerViewFlingBehavior() {
        super();
    }

    public ReyclerViewFlingBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void n() {

    }

    @Override
    public final boolean k(final View dependency) {
        return false;
    }

    @Override
    public final boolean x(final CoordinatorLayout parent, final View child, final MotionEvent ev) {
        return false;
    }

    @Override
    public final void p() {

    }

    @Override
    public final void l(final View child, final View target, final int dy, final int[] consumed) {

    }

    @Override
    public final void j(final View child, final View target, final float velocityY) {

    }

    @Override
    public final boolean t(final int value) {
        return false;
    }

    @Override
    public final void v(final View child, final View target) {

    }
}
