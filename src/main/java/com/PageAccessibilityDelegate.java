/*
 * Keeps a ViewPager2's accessibility page actions in line with its position.
 * updateAccessibilityActions removes all four page actions and then adds back only the directions
 * in which the pager can move. These are bound to the forward and backward action objects created
 * once in the constructor. Nothing is added when there is no adapter, the adapter has no items or
 * user input is disabled.
 */
package com;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.viewpager2.widget.ViewPager2;

public final class PageAccessibilityDelegate extends PageChangeCallbackBase {
    public final BackwardPageAction backwardAction;
    public final ForwardPageAction forwardAction;
    public PageCallbackHolder pageCallback;
    public final ViewPager2 viewPager;

    public PageAccessibilityDelegate(ViewPager2 viewPager2) {
        this.viewPager = viewPager2;
        this.forwardAction = new ForwardPageAction(this);
        this.backwardAction = new BackwardPageAction(this);
    }

    public final void updateAccessibilityActions() {
        ViewPager2 viewPager2 = this.viewPager;
        // All four actions are removed first so that an action left over from an earlier position,
        // orientation or layout direction does not stay in place.
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageDown);
        if (viewPager2.getAdapter() != null) {
            int itemCount = viewPager2.getAdapter().getItemCount();
            if (itemCount != 0) {
                if (viewPager2.isUserInputEnabled()) {
                    int orientation = viewPager2.getOrientation();
                    BackwardPageAction backwardPageAction = this.backwardAction;
                    ForwardPageAction forwardPageAction = this.forwardAction;
                    // Orientation 0 uses page left and page right. Any other orientation falls to
                    // the page up and page down branch below.
                    if (orientation == 0) {
                        // In right-to-left layouts the next page lies to the left
                        boolean z = viewPager2.g.getLayoutDirection() == 1;
                        int i = z ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
                        int i2 = z ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
                        // Forward is offered only while d is below the last index; with 5 items
                        // that means d is at most 3. Backward is offered only while d is above 0.
                        if (viewPager2.d < itemCount - 1) {
                            // The action is installed with no label and routes to the shared
                            // forward action object.
                            ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(i, (CharSequence) null), null, forwardPageAction);
                        }
                        if (viewPager2.d > 0) {
                            ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(i2, (CharSequence) null), null, backwardPageAction);
                            return;
                        }
                        return;
                    }
                    // In the vertical branch, page down moves forward and page up moves back,
                    // using the same bounds on d.
                    if (viewPager2.d < itemCount - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, (CharSequence) null), null, forwardPageAction);
                    }
                    if (viewPager2.d > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, (CharSequence) null), null, backwardPageAction);
                    }
                }
            }
        }
    }
}
