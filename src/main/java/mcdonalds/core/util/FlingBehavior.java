/*
 * App bar behavior that records the direction of the last pre-scroll in l and, in j, corrects a
 * fling velocity whose sign disagrees with it. isScrollingDown is the state the two share, so l
 * must run before j for the correction to match the current gesture. For a negative (upward)
 * fling, j looks through a SwipeRefreshLayout to its first child and, if that is a RecyclerView,
 * passes that list's first child view to RecyclerView.H.
 */
package mcdonalds.core.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ScrollTarget;

public final class FlingBehavior extends AppBarLayout.Behavior {

    public boolean isScrollingDown;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Handles a fling of the target view. The velocity sign is flipped when it opposes the
     * direction of the last pre-scroll.
     */
    @Override
    public final void j(final View child, final View target, final float velocityY) {
        float velocity = velocityY;
        // Example: velocityY 1200 after a pre-scroll with dy -5 becomes -1200. A velocity of zero
        // is never flipped.
        if ((velocity > 0 && !isScrollingDown) || (velocity < 0 && isScrollingDown)) {
            velocity *= -1;
        }

        if (target instanceof ScrollTarget) {
            final ScrollTarget scrollTarget = (ScrollTarget) target;
        }

        View currentView = target;

        // Use the first child of a SwipeRefreshLayout as the scrolling view.
        if (target instanceof SwipeRefreshLayout && velocity < 0) {
            currentView = ((SwipeRefreshLayout) target).getChildAt(0);
        }

        if (currentView instanceof RecyclerView && velocity < 0) {
            final RecyclerView recyclerView = (RecyclerView) currentView;
            final View topChild = recyclerView.getChildAt(0);
            RecyclerView.H(topChild);
        }
    }

    @Override
    public final void l(final View child, final View target, final int dy, final int[] consumed) {
        // A dy of zero counts as not scrolling down.
        isScrollingDown = dy > 0;
    }
}
