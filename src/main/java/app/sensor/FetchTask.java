/*
 * Runs one load of the BMP and CPR scripts for a ChallengeSession. It builds a TransparentWebView
 * from the session's configuration with a ResultHandler for its results, publishes it as the
 * session's webViewHelper, marks each configured flow as started, then runs the web view. If any
 * step throws, both flows are closed as failed, the helper is released and CYFMonitor is told the
 * transparent web view failed.
 */
package app.sensor;

import com.lormeto.cyfsecurity.CYFMonitor;
import com.CompatUtilsKt;

import app.logging.LogHelper;

public final class FetchTask implements Runnable {
    public static String bmpFetchError;
    public static String cprFetchError;
    public static String errorPrefix;
    public final ChallengeSession session;

    static {
        errorPrefix = StringCodec.decode("");
        bmpFetchError = StringCodec.decode("");
        cprFetchError = StringCodec.decode("");
    }

    public FetchTask(ChallengeSession challengeSession) {
        this.session = challengeSession;
    }

    @Override
    public final void run() {
        try {
            ChallengeSession challengeSession = this.session;
            // The start time passed is the shared SessionIds.startTimeMillis as a decimal string.
            TransparentWebView transparentWebView = new TransparentWebView(challengeSession.application, challengeSession.baseUrl, challengeSession.serverSignal, challengeSession.cprServerSignal, challengeSession.cprServerToken, Long.toString(SessionIds.startTimeMillis), new ResultHandler(this));
            // The helper is stored under webViewLock before run() is called, so the session
            // already holds it when results start arriving.
            synchronized (this.session.webViewLock) {
                this.session.webViewHelper = transparentWebView;
            }
            if (this.session.isBmpConfigured()) {
                // A failure to mark one flow as started is only logged; it stops neither the other
                // flow nor the run.
                try {
                    this.session.setBmpJsFetchStarted();
                } catch (Exception e) {
                    LogHelper.warn(ChallengeSession.TAG, bmpFetchError + e.getMessage());
                }
            }
            if (this.session.isCprConfigured()) {
                try {
                    this.session.setCprJsFetchStarted();
                } catch (Exception e2) {
                    LogHelper.warn(ChallengeSession.TAG, cprFetchError + e2.getMessage());
                }
            }
            transparentWebView.run();
        } catch (Exception e3) {
            StringBuilder sb = new StringBuilder();
            LogHelper.error(ChallengeSession.TAG, CompatUtilsKt.appendErrorMessage(e3, errorPrefix, sb));
            ExceptionLogger.logException(e3);
            // Both done flags are set first, so ResultHandler ignores any later result from this
            // web view.
            this.session.bmpJsFetchDone.set(true);
            this.session.cprJsFetchDone.set(true);
            if (this.session.isBmpConfigured()) {
                this.session.handleBmpFetchFailure();
            }
            if (this.session.isCprConfigured()) {
                this.session.handleCprFetchFailure();
            }
            this.session.releaseWebViewHelper();
            CYFMonitor.failTransparentWebView(6);
        }
    }
}
