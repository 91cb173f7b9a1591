/*
 * Passes presenter events to the dialog activity. Progress values are posted to the main thread
 * before the progress bar is set. onFinished completes the bar and finishes the activity on the
 * calling thread.
 */
package com.akamai.security;

import android.os.Handler;
import android.os.Looper;

class DialogPresenterCallback implements CCAPresenter.CCAPresenterCallback {

    final CCADialogActivity activity;

    public DialogPresenterCallback(CCADialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        try {
            activity.progressBar.progressFinished();
            activity.finish();
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }
    @Override
    public void updateCountdown(final float progress) {
        try {
            // A main-looper Handler lets progress reported from any thread reach the view on the
            // UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    activity.progressBar.setProgress(progress);
                }
            });
        } catch (Exception e) {
            CrashReporter.logException(e);
        }
    }
}
