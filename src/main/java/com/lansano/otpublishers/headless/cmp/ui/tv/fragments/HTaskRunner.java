/*
 * Runnable over a TvBottomSheetH with an inverted mapping: index 0 runs runSecondTask and any
 * other index runs runFirstTask, each receiving the stored sheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

public final class HTaskRunner implements Runnable {
    public final int caseIndex;
    public final TvBottomSheetH target;

    public HTaskRunner(TvBottomSheetH tvBottomSheetH, int i) {
        this.caseIndex = i;
        this.target = tvBottomSheetH;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                TvBottomSheetH.runSecondTask(this.target);
                return;
            default:
                TvBottomSheetH.runFirstTask(this.target);
                return;
        }
    }
}
