/*
 * Chains an optional rating bar listener with a data-binding inverse listener, so that each rating
 * change is forwarded and also reported back to the binding.
 */
package com;

import android.widget.RatingBar;

import androidx.databinding.InverseBindingListener;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final InverseBindingListener inverseBindingListener;
    public final RatingBar.OnRatingBarChangeListener listener;

    public RatingChangeListener(RatingBar.OnRatingBarChangeListener onRatingBarChangeListener, InverseBindingListener inverseBindingListener) {
        this.listener = onRatingBarChangeListener;
        this.inverseBindingListener = inverseBindingListener;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingBar.OnRatingBarChangeListener onRatingBarChangeListener = this.listener;
        // When the wrapped listener is null, only the binding is notified.
        if (onRatingBarChangeListener != null) {
            onRatingBarChangeListener.onRatingChanged(ratingBar, rating, fromUser);
        }
        // Runs after the wrapped listener for every change, whether or not the user made it. The
        // inverse listener must not be null.
        this.inverseBindingListener.onChange();
    }
}
