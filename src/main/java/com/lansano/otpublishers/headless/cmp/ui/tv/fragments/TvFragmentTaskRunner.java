/*
 * Runnable that runs one of four static TvFragmentA tasks on the stored fragment, chosen by the
 * constructor index: indices 0 to 2 run the first to third tasks in order, and any other index
 * runs runFourthTask.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class TvFragmentTaskRunner implements Runnable {
    public final int caseIndex;
    public final TvFragmentA target;

    public TvFragmentTaskRunner(TvFragmentA tvFragmentA, int i) {
        this.caseIndex = i;
        this.target = tvFragmentA;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TvFragmentA.runFirstTask(this.target);
                return;
            case 1:
                TvFragmentA.runSecondTask(this.target);
                return;
            case 2:
                TvFragmentA.runThirdTask(this.target);
                return;
            default:
                TvFragmentA.runFourthTask(this.target);
                return;
        }
    }
}
