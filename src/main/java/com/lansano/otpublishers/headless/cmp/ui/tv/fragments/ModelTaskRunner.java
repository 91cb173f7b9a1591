/*
 * Runnable that calls TvFragmentM.runFirstTask for index 0 and runSecondTask for any other index,
 * passing the stored fragment; the index cannot change after construction.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class ModelTaskRunner implements Runnable {
    public final int caseIndex;
    public final TvFragmentM target;

    public ModelTaskRunner(TvFragmentM tvFragmentM, int i) {
        this.caseIndex = i;
        this.target = tvFragmentM;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TvFragmentM.runFirstTask(this.target);
                return;
            default:
                TvFragmentM.runSecondTask(this.target);
                return;
        }
    }
}
