/*
 * Forwards CCA dialog events to a CcaPresenter. Cancel, failure and success go to its
 * challengeListener, while progress and finish update the presenter's own fields and its optional
 * presenterCallback. Every handler catches and logs exceptions, so a fault in a listener never
 * propagates back into the dialog client.
 */
package app.sensor;

public final class CcaDialogAdapter implements CcaClient.CCADialogCallback {
    public final CcaPresenter presenter;

    public CcaDialogAdapter(CcaPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onCCACancel() {
        try {
            this.presenter.challengeListener.onChallengeActionCancel();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public final void onCCAFailure(String str) {
        try {
            this.presenter.challengeListener.onChallengeActionFailure(str);
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public final void onCCAProgress(float progress) {
        try {
            CcaPresenter ccaPresenter = this.presenter;
            // Progress is stored on the presenter even when no presenterCallback is attached, so a
            // callback added later can read the latest value.
            ccaPresenter.progress = progress;
            CcaPresenter.CCAPresenterCallback presenterCallback = ccaPresenter.presenterCallback;
            if (presenterCallback != null) {
                presenterCallback.updateCountdown(progress);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public final void onCCASuccess() {
        try {
            this.presenter.challengeListener.onChallengeActionSuccess();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    @Override
    public final void onFinish() {
        try {
            CcaPresenter ccaPresenter = this.presenter;
            // Nothing to finish when no challenge is running.
            if (ccaPresenter.startTime == 0) {
                return;
            }
            CcaPresenter.CCAPresenterCallback presenterCallback = ccaPresenter.presenterCallback;
            if (presenterCallback != null) {
                presenterCallback.onFinished();
            }
            // The callback is notified before the reset; startTime and progress are then cleared
            // together under the presenter's lock, and the zero startTime makes later onFinish
            // calls return early.
            synchronized (this.presenter.lock) {
                this.presenter.startTime = 0;
                this.presenter.progress = 0.0f;
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }
}
