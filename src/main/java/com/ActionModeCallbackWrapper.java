/*
 * Forwards every ActionMode.Callback call to a wrapped callback, and adds steps on the owning
 * delegate during destroy and prepare. On destroy, the wrapped callback runs first. Then x is
 * removed from the decor view's callbacks when w is set, and any fade held in y is cancelled and
 * replaced by a fade of v to zero alpha. Next the AppCompatCallback is notified with u, u is
 * cleared, insets are requested again and B() is called.
 */
package com;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {

    public final androidx.appcompat.app.d activityDelegate;
    public final ActionMode.Callback callback;

    public ActionModeCallbackWrapper(androidx.appcompat.app.d delegate, ActionMode.Callback callback) {
        this.activityDelegate = delegate;
        this.callback = callback;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

        return this.callback.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

        return this.callback.onCreateActionMode(actionMode, menu);
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        // The wrapped callback is told first, so its teardown still runs against the delegate's
        // fields as they were.
        this.callback.onDestroyActionMode(actionMode);

        androidx.appcompat.app.d delegate = this.activityDelegate;
        if (delegate.w != null) {
            delegate.l.getDecorView().removeCallbacks(delegate.x);
        }

        if (delegate.v != null) {
            // Cancelling the animator in y before starting a new one keeps two fades from running
            // on v at once. The new animator is stored back into y so a later call can cancel it.
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = delegate.y;
            if (viewPropertyAnimatorCompat != null) {
                viewPropertyAnimatorCompat.cancel();
            }

            ViewPropertyAnimatorCompat animate = ViewCompat.animate(delegate.v);
            animate.alpha(0.0f);
            delegate.y = animate;
            AnimatorEndListener animatorEndListener = new AnimatorEndListener(this, 1);
            animate.setListener(animatorEndListener);
        }

        AppCompatCallback appCompatCallback = delegate.n;
        if (appCompatCallback != null) {
            // u is handed over before it is set to null on the next step. Swapping these two steps
            // would pass null to the AppCompatCallback.
            appCompatCallback.onSupportActionModeFinished(delegate.u);
        }

        delegate.u = null;
        ViewCompat.requestApplyInsets(delegate.B);
        delegate.B();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Insets are requested again on every prepare, before the wrapped callback updates the
        // menu.
        ViewCompat.requestApplyInsets(this.activityDelegate.B);

        return this.callback.onPrepareActionMode(actionMode, menu);
    }
}
