/*
 * Holds a progress value and its maximum for a detail progress display, with no check tying one to
 * the other.
 */
package mcdonalds.core.widget.detail.model;

public class DetailProgressViewModel {

    private int mProgress;
    private int mMaxProgress;

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        mProgress = progress;
    }
}
