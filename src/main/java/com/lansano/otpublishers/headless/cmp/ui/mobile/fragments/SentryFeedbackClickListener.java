/*
 * One click listener serves several kinds of owner: the index chosen at construction decides both
 * which type the untyped target is cast to and what a click does. Indices 0 to 3 forward the click
 * to a static handler on a mobile or TV fragment class. Index 4 opens a new Sentry user feedback
 * dialog for a SentryUserFeedbackButton and then passes the click on, and any other index cancels
 * a SentryUserFeedbackDialog. A target of the wrong type for its index throws ClassCastException
 * on the first click, not at construction.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments;

import android.view.View;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvFragmentA;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvFragmentC;
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvDialogFragmentL;

import io.sentry.android.core.SentryUserFeedbackButton;
import io.sentry.android.core.SentryUserFeedbackDialog;

public final class SentryFeedbackClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final Object target;

    public SentryFeedbackClickListener(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                MobileFragmentHelper.onViewClicked((MobileFragmentHelper) this.target, view);
                return;
            case 1:
                TvFragmentA.onViewClicked((TvFragmentA) this.target, view);
                return;
            case 2:
                TvFragmentC.onViewClicked((TvFragmentC) this.target, view);
                return;
            case 3:
                TvDialogFragmentL.onViewClicked((TvDialogFragmentL) this.target, view);
                return;
            case 4:
                SentryUserFeedbackButton sentryUserFeedbackButton = (SentryUserFeedbackButton) this.target;
                // The static value is read but not used.
                int i = SentryUserFeedbackButton.b;
                // The dialog is built with the button's own context and shown before any further
                // listener is invoked.
                new SentryUserFeedbackDialog.Builder(sentryUserFeedbackButton.getContext()).create().show();
                View.OnClickListener onClickListener = sentryUserFeedbackButton.a;
                // When this listener is null the click only opens the dialog.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            default:
                SentryUserFeedbackDialog sentryUserFeedbackDialog = (SentryUserFeedbackDialog) this.target;
                // The static value is read but not used.
                int dialogValue = SentryUserFeedbackDialog.g;
                sentryUserFeedbackDialog.cancel();
                return;
        }
    }
}
