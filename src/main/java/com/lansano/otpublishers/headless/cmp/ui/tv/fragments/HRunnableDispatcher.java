/*
 * Runnable that runs TvFragmentH.runFirstTask on the stored fragment for index 0 and runSecondTask
 * for every other index, passing the fragment to the static task on each run() call.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class HRunnableDispatcher implements Runnable {
    public final int caseIndex;
    public final TvFragmentH target;

    public HRunnableDispatcher(TvFragmentH tvFragmentH, int i) {
        this.caseIndex = i;
        this.target = tvFragmentH;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TvFragmentH.runFirstTask(this.target);
                return;
            default:
                TvFragmentH.runSecondTask(this.target);
                return;
        }
    }
}
