/*
 * Runs an action on every global layout pass of a view, but only while that view is attached to a
 * window. It registers itself for attach-state changes, adds its layout listener on attach and
 * removes it on detach. The listening flag stops a second add or a removal that was never matched
 * by an add.
 */
package com;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public final class AttachedLayoutListener
implements View.OnAttachStateChangeListener,
ViewTreeObserver.OnGlobalLayoutListener {
    public final Function0 action;
    public boolean listening;
    public final View view;

    public AttachedLayoutListener(View view, Function0 action) {
        this.view = view;
        this.action = action;
        view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
        // The view may already be attached, and then no attach callback will arrive, so
        // registration is done here as well.
        if (!this.listening && view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.listening = true;
        }
    }

    @Override
    public void onGlobalLayout() {
        this.action.invoke();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (!this.listening && (view = this.view).isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.listening = true;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (!this.listening) {
            return;
        }
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.listening = false;
    }
}
