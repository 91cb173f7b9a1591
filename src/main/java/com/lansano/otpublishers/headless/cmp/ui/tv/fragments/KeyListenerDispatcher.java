/*
 * Key listener that hands each key event for a view to one of two static TvFragmentA handlers,
 * chosen by the constructor index, and returns that handler's result.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerDispatcher implements View.OnKeyListener {
    public final int caseIndex;
    public final TvFragmentA target;

    public KeyListenerDispatcher(TvFragmentA tvFragmentA, int i) {
        this.caseIndex = i;
        this.target = tvFragmentA;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        boolean handled;
        switch (this.caseIndex) {
            case 0:
                return TvFragmentA.onFirstViewKey(this.target, view, i, keyEvent);
            default:
                // The returned flag tells Android whether the key event was consumed; true stops
                // further dispatch of that event.
                handled = TvFragmentA.onSecondViewKey(this.target, view, i, keyEvent);
                return handled;
        }
    }
}
