/*
 * Receives results from the TransparentWebView that FetchTask starts and applies them to that
 * task's ChallengeSession. Each result carries a stage and a platform, and bmpJsFetchDone and
 * cprJsFetchDone serve as one-shot guards, so only the first result per flow takes effect.
 * COMPLETE copies the reported settings into the session, and ERROR and TIMEOUT run the flow's
 * failure handling. After each result the session is checked for both flows ending, which releases
 * the helper and reports completion; an unexpected exception instead closes both flows as failed.
 */
package app.sensor;

import com.CompatUtilsKt;

import com.lormeto.cyfsecurity.CYFMonitor;

import app.logging.LogHelper;

public final class ResultHandler implements TransparentWebView.Callback {
    public static String bmpDscError;
    public static String bmpOrderError;
    public static String bmpRefreshError;
    public static String bmpSignalError;
    public static String cprTokenError;
    public static String errorPrefix;
    public final FetchTask owner;

    static {
        bmpSignalError = StringCodec.decode("");
        errorPrefix = StringCodec.decode("");
        bmpRefreshError = StringCodec.decode("");
        bmpDscError = StringCodec.decode("");
        bmpOrderError = StringCodec.decode("");
        cprTokenError = StringCodec.decode("");
    }

    public ResultHandler(FetchTask fetchTask) {
        this.owner = fetchTask;
    }

    @Override
    public final void onResult(TransparentWebView.Result result) {
        ChallengeSession challengeSession = this.owner.session;
        // A null result is dropped without touching either done flag.
        if (result == null) {
            return;
        }
        try {
            switch (result.stage) {
                case COMPLETE:
                    // The done flag is set before any setting is applied, so a second COMPLETE or
                    // a later ERROR or TIMEOUT for BMP is ignored.
                    if (result.platform == TransparentWebView.Result.Platform.BMP && !challengeSession.bmpJsFetchDone.get()) {
                        challengeSession.bmpJsFetchDone.set(true);
                        try {
                            // A missing refresh interval becomes 0. Each setter has its own try,
                            // so one bad field is only logged: if setBmpOrder throws, dscEnabled
                            // and the signal are still applied.
                            challengeSession.setBmpRefreshInterval(result.refreshInterval != null ? result.refreshInterval.intValue() : 0);
                        } catch (Exception e) {
                            LogHelper.warn(ChallengeSession.TAG, bmpRefreshError + e.getMessage());
                        }
                        try {
                            challengeSession.setBmpOrder(result.order);
                        } catch (Exception e2) {
                            LogHelper.warn(ChallengeSession.TAG, bmpOrderError + e2.getMessage());
                        }
                        try {
                            // A missing dscEnabled value defaults to true.
                            challengeSession.setBmpDscEnabled(result.dscEnabled != null ? result.dscEnabled.booleanValue() : true);
                        } catch (Exception e3) {
                            LogHelper.warn(ChallengeSession.TAG, bmpDscError + e3.getMessage());
                        }
                        try {
                            challengeSession.setBmpJsSignal(result.signal);
                        } catch (Exception e4) {
                            LogHelper.warn(ChallengeSession.TAG, bmpSignalError + e4.getMessage());
                        }
                    } else if (result.platform == TransparentWebView.Result.Platform.CPR && !challengeSession.cprJsFetchDone.get()) {
                        challengeSession.cprJsFetchDone.set(true);
                        try {
                            // The CPR signal and token are applied together in one call.
                            challengeSession.setCprJsSignalWithToken(result.signal, result.token);
                        } catch (Exception e5) {
                            LogHelper.warn(ChallengeSession.TAG, cprTokenError + e5.getMessage());
                        }
                    }
                    break;
                case ERROR:
                    // ERROR marks a not-yet-done flow as done and runs its failure handler,
                    // without the isBmpConfigured or isCprConfigured check that TIMEOUT makes.
                    if (result.platform == TransparentWebView.Result.Platform.BMP && !challengeSession.bmpJsFetchDone.get()) {
                        challengeSession.bmpJsFetchDone.set(true);
                        challengeSession.handleBmpFetchFailure();
                    } else if (result.platform == TransparentWebView.Result.Platform.CPR && !challengeSession.cprJsFetchDone.get()) {
                        challengeSession.cprJsFetchDone.set(true);
                        challengeSession.handleCprFetchFailure();
                    }
                    break;
                case TIMEOUT:
                    // A timeout also closes the other flow when that one is not configured.
                    if (result.platform == TransparentWebView.Result.Platform.BMP && challengeSession.bmpJsFetchDone.compareAndSet(false, true)) {
                        // compareAndSet lets exactly one TIMEOUT per flow act, and failure
                        // handling runs only for a configured flow; an unconfigured one is just
                        // marked done.
                        if (challengeSession.isBmpConfigured()) {
                            challengeSession.handleBmpFetchFailure();
                        }
                        // For example, a BMP timeout while CPR is not configured sets both flags,
                        // so the check after the switch can close the session at once.
                        if (!challengeSession.isCprConfigured()) {
                            challengeSession.cprJsFetchDone.set(true);
                        }
                    } else if (result.platform == TransparentWebView.Result.Platform.CPR && challengeSession.cprJsFetchDone.compareAndSet(false, true)) {
                        if (challengeSession.isCprConfigured()) {
                            challengeSession.handleCprFetchFailure();
                        }
                        if (!challengeSession.isBmpConfigured()) {
                            challengeSession.bmpJsFetchDone.set(true);
                        }
                    }
                    break;
                default:
                    break;
            }
            // This check runs after every non-null result, whatever its stage. When it returns
            // true, flowClosed is set, the helper is released and completion is reported.
            if (ChallengeSession.areBothFlowsPending(challengeSession)) {
                challengeSession.flowClosed.set(true);
                challengeSession.releaseWebViewHelper();
                CYFMonitor.completeTransparentWebView(true);
            }
        } catch (Exception e6) {
            StringBuilder sb = new StringBuilder();
            LogHelper.error(ChallengeSession.TAG, CompatUtilsKt.appendErrorMessage(e6, errorPrefix, sb));
            // Both flags are forced to done so further results for either flow are ignored; each
            // configured flow is then failed before the helper is released and the failure
            // reported.
            challengeSession.bmpJsFetchDone.set(true);
            challengeSession.cprJsFetchDone.set(true);
            if (challengeSession.isBmpConfigured()) {
                challengeSession.handleBmpFetchFailure();
            }
            if (challengeSession.isCprConfigured()) {
                challengeSession.handleCprFetchFailure();
            }
            challengeSession.releaseWebViewHelper();
            CYFMonitor.failTransparentWebView(5);
        }
    }
}
