/*
 * On each scroll change in the observed view tree, computes the view's current position in its
 * window and offers that Rect to the producer channel.
 */
package com;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.PipHintTrackerKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class ScrollHintListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope scope;
    public final View view;

    public ScrollHintListener(View view2, ProducerScope producerScope) {
        this.scope = producerScope;
        this.view = view2;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(this.view);
        // trySend does not suspend, so this UI callback never blocks; its result is not checked,
        // so a refused send is dropped.
        this.scope.trySend_JP2dKIU(rect);
    }
}
