/*
 * Relays each lifecycle event to one of five static TvBottomSheetA0 handlers, chosen by the
 * constructor index, passing the stored sheet, the owner whose lifecycle changed and the event.
 * The mapping is shifted by one: index 0 reaches onFifthStateChanged, index 1 onFirstStateChanged,
 * 2 the second, 3 the third, and index 4 or any other value reaches onFourthStateChanged.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BLifecycleObserver implements LifecycleEventObserver {
    public final int caseIndex;
    public final TvBottomSheetA0 target;

    public BLifecycleObserver(TvBottomSheetA0 tvBottomSheetA0, int i) {
        this.caseIndex = i;
        this.target = tvBottomSheetA0;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.caseIndex) {
            case 0:
                TvBottomSheetA0.onFifthStateChanged(this.target, lifecycleOwner, event);
                return;
            case 1:
                TvBottomSheetA0.onFirstStateChanged(this.target, lifecycleOwner, event);
                return;
            case 2:
                TvBottomSheetA0.onSecondStateChanged(this.target, lifecycleOwner, event);
                return;
            case 3:
                TvBottomSheetA0.onThirdStateChanged(this.target, lifecycleOwner, event);
                return;
            default:
                TvBottomSheetA0.onFourthStateChanged(this.target, lifecycleOwner, event);
                return;
        }
    }
}
