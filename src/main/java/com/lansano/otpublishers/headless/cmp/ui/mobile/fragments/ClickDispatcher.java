/*
 * Forwards view clicks to one of two static BackButtonPressedHandler methods, chosen by the
 * constructor's index, with the stored handler instance and the clicked view as arguments.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int caseIndex;
    public final BackButtonPressedHandler target;

    public ClickDispatcher(BackButtonPressedHandler backButtonPressedHandler, int i) {
        this.caseIndex = i;
        this.target = backButtonPressedHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                BackButtonPressedHandler.onFirstViewClicked(this.target, view);
                return;
            // Every index except 0 takes this branch.
            default:
                BackButtonPressedHandler.onSecondViewClicked(this.target, view);
                return;
        }
    }
}
