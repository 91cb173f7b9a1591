/*
 * Runnable that runs one of three TvFragmentHelper tasks on the stored helper, picked by the
 * constructor index; the mapping is reversed, so index 0 runs runThirdTask and index 2 runs
 * runFirstTask.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class ARunnableDispatcher implements Runnable {
    public final int caseIndex;
    public final TvFragmentHelper target;

    public ARunnableDispatcher(TvFragmentHelper tvFragmentHelper, int i) {
        this.caseIndex = i;
        this.target = tvFragmentHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TvFragmentHelper.runThirdTask(this.target);
                return;
            case 1:
                TvFragmentHelper.runSecondTask(this.target);
                return;
            // Also taken for any unlisted index.
            default:
                TvFragmentHelper.runFirstTask(this.target);
                return;
        }
    }
}
