/*
 * Coordinates two signal-collection flows, named BMP and CPR, that run either inside
 * AKAMWebViewService or in an AKAMWebViewRunner posted to the main thread, and turns their
 * outcomes into status codes on AKAMMonitor's manager. The constructor and configure store the ids
 * and keys, then dispatchInit uses the static webviewConfigMode to choose between a direct
 * launchWebView and startWebViewService. If the service does not appear within 10 seconds, or
 * reports a failure, stopFlow runs, and stopFlow always ends with a direct launchWebView. Runner
 * results come back through a callback that fills the signal fields via the public setters.
 * updateFlowState closes the flow once every enabled platform and the web view detection are done,
 * with a 5-second timer as the limit for the detection step.
 */
package com.akamai.security;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.akamai.security.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each instance keeps its own configuration and progress flags, but webviewConfigMode is static,
 * so setWebviewConfigMode changes the path taken by the next dispatchInit of every instance.
 */
public class AKAMDSCManager {

    /**
     * Class.toString yields the word class followed by the fully qualified name, and every log
     * line from this class is tagged with that text.
     */
    private static final String logTag = AKAMDSCManager.class.toString();

    /**
     * Stays null until initialize or configure receives a non-null Application; launchWebView,
     * isAppInForeground and isServiceRunning all stop early while it is null.
     */
    private Application appContext = null;
    /**
     * A platform counts as enabled only when both its app id and its key are non-blank;
     * isBmpEnabled and isCprEnabled check exactly that, so a blank key alone disables a platform.
     */
    private volatile String bmpAppId = null;
    private volatile String bmpKey = null;
    private volatile String cprAppId = null;
    private volatile String cprKey = null;
    /**
     * Filled from a BMP runner result through setBmpJsSignal and cleared by setBmpJsFetchFailed;
     * callers read it through getBmpJsSignal, which hides it while bmpDscEnabled is false.
     */
    private volatile String bmpJsSignal = null;
    /**
     * Assigned the current bmpKey by saveServerSideHash, so it stays null until a BMP success, a
     * BMP failure or a web view init failure has been reported.
     */
    private volatile String bmpServerSignal = null;
    private volatile String cprJsSignal = null;
    /**
     * Both this token and cprCfiInfo are set together only by a successful
     * setCprJsSignalWithToken; their getters fall back to SensorDataCache when the field is empty.
     */
    private volatile String cprJsToken = null;
    private volatile String twvPayload = null;
    private volatile String cprCfiInfo = null;
    /**
     * These three values come from the BMP COMPLETE result; when the result leaves a field null
     * the callback substitutes 0 for the refresh interval and true for the enabled flag.
     */
    private volatile String[] bmpOrderList = null;
    private volatile boolean bmpDscEnabled = true;
    private volatile int bmpRefreshInterval = 0;
    /**
     * True only after setCprJsSignalWithToken has stored a signal and token; cleared by
     * setCprJsFetchFailed, configure and cprCleanup.
     */
    private volatile boolean cprDataLive = false;

    /**
     * Snapshot of the last applied configuration, compared by isSameConfig. Because cprCleanup
     * clears savedCprKey, a later configure with the same non-null CPR key no longer matches and
     * restarts the flow.
     */
    private volatile String savedBmpAppId = null;
    private volatile String savedBmpKey = null;
    private volatile String savedCprAppId = null;
    private volatile String savedCprKey = null;

    /**
     * Progress of the runner path. launchWebView resets all three, the result callback and the
     * failure paths set them, and isFlowComplete reads them.
     */
    private final AtomicBoolean bmpDone = new AtomicBoolean(false);
    private final AtomicBoolean cprDone = new AtomicBoolean(false);
    private final AtomicBoolean webViewDone = new AtomicBoolean(false);
    /**
     * Set by notifyServiceStarted. Once set, the delayed service check returns without action, and
     * stopFlow leaves the running service alone.
     */
    private final AtomicBoolean serviceStarted = new AtomicBoolean(false);
    /**
     * One-shot guard that lets stopFlow run once; configure and cprCleanup clear it so a later
     * failure can stop and relaunch again.
     */
    private final AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Once set, scheduleTimeout arms no timer and a timer that is already posted does nothing when
     * it fires; reported through isFlowClosed.
     */
    private final AtomicBoolean flowClosed = new AtomicBoolean(false);
    /**
     * Outcomes reported by the service path. The on*Service* callbacks set each flag with
     * compareAndSet, so a repeated report does not re-run checkCompletion; initialize and
     * configure reset them.
     */
    private final AtomicBoolean bmpSuccess = new AtomicBoolean(false);
    private final AtomicBoolean bmpFailed = new AtomicBoolean(false);
    private final AtomicBoolean cprSuccess = new AtomicBoolean(false);
    private final AtomicBoolean cprFailed = new AtomicBoolean(false);

    /**
     * Every launch, timeout and service check is posted here and runs on the main looper;
     * cprCleanup removes everything this handler has queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The timeout Runnable and its flag are cleared together by cancelTimeoutTask, which lets a
     * later scheduleTimeout arm a fresh 5-second timer.
     */
    private Runnable timeoutTask;
    private final AtomicBoolean timeoutScheduled = new AtomicBoolean(false);
    private Runnable serviceCheckTask;

    /**
     * Holds the launch Runnable posted last, so cancelScheduledLaunch can remove it from the
     * handler before it runs; the raw type is why reads cast to Runnable.
     */
    private final AtomicReference pendingLaunch = new AtomicReference<Runnable>(null);

    /**
     * The current runner is written and cleared only while holding runnerLock, both when a launch
     * publishes it and in cleanUpRunner.
     */
    private AKAMWebViewRunner webViewRunner = null;
    private final Object runnerLock = new Object();

    /**
     * Status codes written through AKAMMonitor.getManager().setDscStatus for BMP and setCprStatus
     * for CPR; some writes in this class compute the code from WebViewRunnerConstants instead of
     * naming a constant.
     */
    public static final int DSC_NOT_INITIALIZED = 0;
    public static final int DSC_PHASE_TWO_SUCCESS = 1;
    public static final int DSC_PARAMS_FAILED = 2;
    public static final int DSC_PARAMS_FAILED_WITH_NO_INTERNET = 3;
    public static final int DSC_SERVER_SIDE_SIGNAL_NOT_FOUND = 4;
    public static final int DSC_JS_LOAD_WITH_PARAMS_FAILED = 5;
    public static final int DSC_JS_LOAD_FAILED_WITH_NO_INTERNET = 6;
    public static final int DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED = 7;
    public static final int DSC_JS_LOAD_FAILED = 8;
    public static final int DSC_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL = 9;
    public static final int DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED = 10;
    public static final int DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET = 11;
    public static final int DSC_SS_HASH_MISMATCH = 12;
    public static final int DSC_GET_PARAM_STARTED = 13;
    public static final int DSC_JS_LOAD_STARTED = 14;
    public static final int DSC_WEB_VIEW_INIT_FAILED = 15;
    public static final int DSC_SERVICE_START_FAILED = 16;
    public static final int DSC_GET_PARAMS_SUCCESS = 17;
    public static final int DSC_GET_INFO_STARTED = 18;
    public static final int DSC_GET_INFO_FAILED = 19;
    public static final int DSC_GET_INFO_FAILED_WITH_NO_INTERNET = 20;
    public static final int DSC_GET_INFO_SUCCESS = 21;
    public static final int DSC_JSON_PARSING_FAILED = 22;
    public static final int DSC_RETRY_PERFORMED = 23;
    public static final int DSC_SET_SDK_STATUS_PASSED = 24;

    /**
     * Values for webviewConfigMode; setWebviewConfigMode accepts WEBVIEW_MODE_ISOLATED and one
     * value derived from WebViewRunnerConstants, and ignores every other value.
     */
    public static final int WEBVIEW_MODE_ISOLATED = 4;
    public static final int WEBVIEW_MODE_MAIN = 10;

    /**
     * In this class only TWV_FAILED_EXCEPTION and TWV_FAILED_WEBVIEW_INIT are passed to
     * AKAMMonitor.failTransparentWebView, from the two emergency paths of a launch.
     */
    public static final int TWV_NOT_TRIGGERED = 0;
    public static final int TWV_TRIGGERED = 1;
    public static final int TWV_IN_PROGRESS = 2;
    public static final int TWV_SUCCESS = 3;
    public static final int TWV_FAILED_NO_BASE_URL = 4;
    public static final int TWV_FAILED_EXCEPTION = 5;
    public static final int TWV_FAILED_WEBVIEW_INIT = 6;
    public static final int TWV_FAILED_TIMEOUT = 7;
    public static final int TWV_COOLDOWN_BLOCKED = 8;
    public static final int TWV_ALREADY_IN_PROGRESS = 9;

    /**
     * Read by dispatchInit on every initialize or configure; volatile so a mode set from another
     * thread is seen by the next dispatch.
     */
    private volatile static int webviewConfigMode = WEBVIEW_MODE_ISOLATED;

    /**
     * Filled by initStrings. They serve as log messages, service intent extra keys, the split
     * delimiter, the system service name, and the four patterns that isSignalValid rejects.
     */
    static String setDscStatusFailMsg;
    static String cprStatusFailMsg;
    static String failStatusFailMsg;
    static String cprInternetFailMsg;
    static String webViewInitFailMsg;
    static String clearTimeoutFailMsg;
    static String completeCheckFailMsg;
    static String secondBlockedPattern;
    static String firstBlockedPattern;
    static String thirdBlockedPattern;
    static String fourthBlockedPattern;
    static String invalidSignalMsg;
    static String initFailMsg;
    static String signalCheckFailMsg;
    static String configureFailMsg;
    static String startServiceFailMsg;
    static String bmpFetchFailMsg;
    static String bmpSignalCheckFailMsg;
    static String cprFetchFailMsg;
    static String cprSignalFailMsg;
    static String bmpSignalFailMsg;
    static String runFailMsg;
    static String cancelPendingFailMsg;
    static String configureNullAppMsg;
    static String nullAppMsg;
    static String stopServiceFailMsg;
    static String statusResetFailMsg;
    static String trimPayloadFailMsg;
    static String foregroundCheckFailMsg;
    static String missingConfigMsg;
    static String splitPayloadFailMsg;
    static String cleanUpFailMsg;
    static String notifyStartFailMsg;
    static String serviceCheckFailMsg;
    static String bmpAppIdKey;
    static String bmpKeyKey;
    static String cprAppIdKey;
    static String cprKeyKey;
    static String timestampKey;
    static String stsPayloadKey;
    static String startNullAppMsg;
    static String cancelLaunchFailMsg;
    static String scheduleTimeoutFailMsg;
    static String payloadDelimiter;
    static String emptySignalMsg;
    static String cprTokenMissingMsg;
    static String activityServiceName;
    static String cprCleanupFailMsg;
    static String saveHashFailMsg;


    static {
        // Runs once when the class is initialized, before any constructor, so keys, patterns and
        // messages exist before any code reads them.
        initStrings(false);
    }

    /**
     * All work happens in initialize. With a null Application it only logs, leaving the instance
     * unconfigured until configure is called with a non-null one.
     */
    public AKAMDSCManager(Application appContext, String bmpAppId,
                           String bmpKey, String cprAppId, String cprKey) {
        initialize(appContext, bmpAppId, bmpKey, cprAppId, cprKey);
    }

    /**
     * Compares against the saved snapshot rather than the live fields, using equalsNullable so
     * that two nulls match; configure skips the restart when all four match.
     */
    private boolean isSameConfig(String newBmpAppId, String newBmpKey, String newCprAppId, String newCprKey) {
        return equalsNullable(savedBmpAppId, newBmpAppId)
                && equalsNullable(savedBmpKey, newBmpKey)
                && equalsNullable(savedCprAppId, newCprAppId)
                && equalsNullable(savedCprKey, newCprKey);
    }

    /**
     * Removes the pending 10-second service check and forgets it; calling it when no check is
     * pending does nothing.
     */
    private void cancelServiceCheck() {
        try {
            if (serviceCheckTask != null) {
                mainHandler.removeCallbacks(serviceCheckTask);
                serviceCheckTask = null;
            }
        } catch (Exception ex) {
            Log.e(logTag, cancelPendingFailMsg + ex);
        }
    }

    /**
     * Carries the four ids and keys, the tracker start time and, when present, the STS payload;
     * stopFlow reuses it for stopService, where only the target component matters.
     */
    private Intent buildServiceIntent() {
        Intent intent = new Intent(appContext, AKAMWebViewService.class);
        intent.putExtra(bmpAppIdKey, bmpAppId);
        intent.putExtra(bmpKeyKey, bmpKey);
        intent.putExtra(cprAppIdKey, cprAppId);
        intent.putExtra(cprKeyKey, cprKey);
        // The start time is sent as a decimal string, the same text launchWebView passes to the
        // runner constructor.
        intent.putExtra(timestampKey, Long.toString(BiometricsTracker.wallClockStartMillis));
        String stsPayload = SensorDataCache.getInstance().getStsPayload();
        if (stsPayload != null && !stsPayload.isEmpty()) {
            intent.putExtra(stsPayloadKey, stsPayload);
        }
        return intent;
    }

    /**
     * Marks CPR done and writes a failure status chosen by connectivity. Exceptions from the
     * integrity check are swallowed, so the status is still written.
     */
    private void reportCprFailure() {
        cprDone.set(true);

        try {
            AKAMIntegrityChecker.getInstance().checkCprJsFetchIntegrity(false);
        } catch (Exception e) {
        }
        try {
            if (AKAMDSCNetworkUtil.isConnectedToInternet()) {
                AKAMMonitor.getManager().setCprStatus(DSC_JS_LOAD_FAILED);
            } else {
                AKAMMonitor.getManager().setCprStatus(DSC_JS_LOAD_FAILED_WITH_NO_INTERNET);
            }
        } catch (Exception ex) {
            Log.e(logTag, cprInternetFailMsg + ex);
        }
    }

    /**
     * Direct launch path, reached from dispatchInit, stopFlow and forceDirectWebView. It cancels
     * pending service checks and launches, resets the done flags, disposes of the old runner and
     * posts a new launch task.
     */
    private void launchWebView() {
        try {
            cancelServiceCheck();
            cancelScheduledLaunch();
            // Only the BMP app id is required here, so a configuration with a blank BMP app id
            // never starts a runner, even when CPR is enabled.
            if (appContext == null || bmpAppId == null || bmpAppId.trim().isEmpty()) {
                Log.e(logTag, missingConfigMsg);
                return;
            }

            // The flags are reset before the old timeout is cancelled and the old runner disposed,
            // so each launch starts with BMP, CPR and detection all pending.
            bmpDone.set(false);
            cprDone.set(false);
            webViewDone.set(false);
            cancelTimeoutTask();
            cleanUpRunner();

            // The task builds the runner, publishes it, marks the fetches of the enabled platforms
            // as started and runs the runner; everything happens on the main thread because the
            // task is posted to mainHandler.
            Runnable launchTask = new Runnable() {
                static String bmpFetchStartWarn;
                static String cprFetchStartWarn;
                static String runnerFailMsg;
                static { initMessages(false); }

                // Called from the static block of this anonymous class to fill its messages once,
                // when the class is initialized.
                public static void initMessages(boolean flag) {
                    runnerFailMsg = StringDecoder.decodeAddTable(""
                            , 0xeb11 ^ 65536 + (WebViewRunnerConstants.modeSeed >>> 16 | 0xffff0000));
                    bmpFetchStartWarn = StringDecoder.decodeXorTable(""
                            , WebViewRunnerConstants.fetchStartSeed & 0xffff ^ 0x63ae);
                    cprFetchStartWarn = StringDecoder.decodeOrTableB(""
                            , 222);
                }

                @Override
                public void run() {
                    try {
                        // The STS payload is read again at run time and passed as is, even when
                        // null or empty, while buildServiceIntent leaves out an empty one.
                        AKAMWebViewRunner runner = new AKAMWebViewRunner(
                                appContext, bmpAppId, bmpKey, cprAppId, cprKey,
                                Long.toString(BiometricsTracker.wallClockStartMillis),
                                SensorDataCache.getInstance().getStsPayload(),
                                new AKAMWebViewRunner.Callback() {
                                    static String bmpOrderWarn;
                                    static String refreshIntervalWarn;
                                    static String dscEnabledWarn;
                                    static String bmpSignalWarn;
                                    static String cprSignalWarn;
                                    static String resultFailMsg;
                                    static String detectionFailMsg;
                                    static { initMessages(false); }

                                    public static void initMessages(boolean flag) {
                                        resultFailMsg = StringDecoder.decodeOrTableA(""
                                                , WebViewRunnerConstants.resultSeed & 0xffff ^ 0x5498);
                                        int detectionBits = WebViewRunnerConstants.detectionSeed;
                                        detectionFailMsg = StringDecoder.decodeAddTable(""
                                                , (detectionBits & 0xffff | 0x323d) - (detectionBits & 0x323d));
                                        dscEnabledWarn = StringDecoder.decodeXorTable(""
                                                , 120);
                                        bmpSignalWarn = StringDecoder.decodeOrTableB(""
                                                , 256);
                                        bmpOrderWarn = StringDecoder.decodeOrTableA(""
                                                , WebViewRunnerConstants.timeoutSeed >>> 16 & 0xffff ^ 0xbb23);
                                        refreshIntervalWarn = StringDecoder.decodeAddTable(""
                                                , 236);
                                        cprSignalWarn = StringDecoder.decodeXorTable(""
                                                , 152);
                                    }

                                    @Override
                                    public void onResult(AKAMWebViewRunner.Result result) {
                                        // Only the first result for each platform counts. COMPLETE
                                        // and ERROR check the done flag before setting it, and
                                        // TIMEOUT uses compareAndSet, so a later result for a
                                        // finished platform is ignored.
                                        if (result == null) return;
                                        try {
                                            switch (result.stage) {
                                                case COMPLETE:
                                                    if (result.platform == AKAMWebViewRunner.Result.Platform.BMP
                                                            && !bmpDone.get()) {
                                                        bmpDone.set(true);
                                                        try {
                                                            // Each setter has its own try, so a failure in one
                                                            // still lets the rest run, and the signal, which
                                                            // triggers status reporting, is set last.
                                                            setBmpRefreshInterval(
                                                                    result.refreshInterval != null ? result.refreshInterval : 0);
                                                        } catch (Exception e) {
                                                            Log.w(logTag, refreshIntervalWarn + e.getMessage());
                                                        }
                                                        try {
                                                            setBmpOrder(result.order);
                                                        } catch (Exception e) {
                                                            Log.w(logTag, bmpOrderWarn + e.getMessage());
                                                        }
                                                        try {
                                                            // dscEnabled is applied before the signal so that
                                                            // getBmpJsSignal already reflects it when
                                                            // setBmpJsSignal reports success.
                                                            setBmpDscEnabled(
                                                                    result.dscEnabled != null ? result.dscEnabled : true);
                                                        } catch (Exception e) {
                                                            Log.w(logTag, dscEnabledWarn + e.getMessage());
                                                        }
                                                        try {
                                                            setBmpJsSignal(result.signal);
                                                        } catch (Exception e) {
                                                            Log.w(logTag, bmpSignalWarn + e.getMessage());
                                                        }
                                                    } else if (result.platform == AKAMWebViewRunner.Result.Platform.CPR
                                                            && !cprDone.get()) {
                                                        cprDone.set(true);
                                                        try {
                                                            // Validation of signal and token, status reporting
                                                            // and cache updates all happen inside
                                                            // setCprJsSignalWithToken.
                                                            setCprJsSignalWithToken(result.signal, result.token);
                                                        } catch (Exception e) {
                                                            Log.w(logTag, cprSignalWarn + e.getMessage());
                                                        }
                                                    }
                                                    break;
                                                case ERROR:
                                                    if (result.platform == AKAMWebViewRunner.Result.Platform.BMP
                                                            && !bmpDone.get()) {
                                                        bmpDone.set(true);
                                                        reportBmpFailure();
                                                    } else if (result.platform == AKAMWebViewRunner.Result.Platform.CPR
                                                            && !cprDone.get()) {
                                                        cprDone.set(true);
                                                        reportCprFailure();
                                                    }
                                                    break;
                                                // A timeout reports a failure only for an enabled
                                                // platform. If the other platform is disabled it is
                                                // also marked done; for example, a BMP timeout with
                                                // blank CPR keys leaves both flags true.
                                                case TIMEOUT:
                                                    if (result.platform == AKAMWebViewRunner.Result.Platform.BMP
                                                            && bmpDone.compareAndSet(false, true)) {
                                                        if (isBmpEnabled()) {
                                                            reportBmpFailure();
                                                        }
                                                        if (!isCprEnabled()) {
                                                            cprDone.set(true);
                                                        }
                                                    } else if (result.platform == AKAMWebViewRunner.Result.Platform.CPR
                                                            && cprDone.compareAndSet(false, true)) {
                                                        if (isCprEnabled()) {
                                                            reportCprFailure();
                                                        }
                                                        if (!isBmpEnabled()) {
                                                            bmpDone.set(true);
                                                        }
                                                    }
                                                    break;
                                            }
                                            // Runs after every stage, so a result that finishes
                                            // the last pending platform either closes the flow or
                                            // arms the detection timer.
                                            updateFlowState();
                                        } catch (Exception e) {
                                            // If handling a result throws, the flow is finished at
                                            // once: every flag is set, failures are reported for
                                            // each enabled platform, the runner is disposed and
                                            // the web view is marked failed with
                                            // TWV_FAILED_EXCEPTION.
                                            Log.e(logTag, resultFailMsg + e.getMessage());
                                            // Emergency: mark everything done and report failures
                                            bmpDone.set(true);
                                            cprDone.set(true);
                                            webViewDone.set(true);
                                            cancelTimeoutTask();
                                            if (isBmpEnabled()) { reportBmpFailure(); }
                                            if (isCprEnabled()) { reportCprFailure(); }
                                            cleanUpRunner();
                                            AKAMMonitor.failTransparentWebView(TWV_FAILED_EXCEPTION);
                                        }
                                    }

                                    @Override
                                    public void onNewDetectionComplete() {
                                        try {
                                            cancelTimeoutTask();
                                            webViewDone.set(true);
                                            updateFlowState();
                                        } catch (Exception e) {
                                            Log.e(logTag, detectionFailMsg + e);
                                            CrashReporter.logException(e);
                                        }
                                    }
                                });

                        // Published under runnerLock before run(), so a cleanUpRunner triggered by
                        // a result during the run finds and disposes this runner.
                        synchronized (runnerLock) {
                            webViewRunner = runner;
                        }

                        // Each enabled platform gets its fetch-started status before the runner
                        // runs; a failure to set it is only logged.
                        if (isBmpEnabled()) {
                            try { setBmpJsFetchStarted(); } catch (Exception e) { Log.w(logTag, bmpFetchStartWarn + e.getMessage()); }
                        }
                        if (isCprEnabled()) {
                            try { setCprJsFetchStarted(); } catch (Exception e) { Log.w(logTag, cprFetchStartWarn + e.getMessage()); }
                        }
                        runner.run();
                    } catch (Exception e) {
                        Log.e(logTag, runnerFailMsg + e);
                        CrashReporter.logException(e);
                        bmpDone.set(true);
                        cprDone.set(true);
                        webViewDone.set(true);
                        cancelTimeoutTask();
                        if (isBmpEnabled()) { reportBmpFailure(); }
                        if (isCprEnabled()) { reportCprFailure(); }
                        cleanUpRunner();
                        AKAMMonitor.failTransparentWebView(TWV_FAILED_WEBVIEW_INIT);
                    }
                }
            };

            // Post the launch only if no other launch is already pending
            AtomicReference pending = pendingLaunch;
            boolean scheduled = false;
            // The compareAndSet succeeds only when no task is stored. If it fails, the loop
            // retries only while the slot reads null again; if another task is stored, the new one
            // is dropped unposted.
            do {
                if (pending.compareAndSet(null, launchTask)) {
                    scheduled = true;
                    break;
                }
            } while (pending.get() == null);
            if (scheduled) {
                mainHandler.post(launchTask);
            }
        } catch (Exception e) {
            Log.e(logTag, runFailMsg + e);
        }
    }

    /**
     * A hard stop, which also overwrites the status of each enabled platform with
     * DSC_SERVICE_START_FAILED.
     */
    private void failAndStop() {
        stopFlow(true);
    }

    /**
     * Finds this package among the running processes and reports whether its importance is visible
     * or higher; returns false when the context, the manager, the process list or the matching
     * process is missing.
     */
    private boolean isAppInForeground() {
        try {
            if (appContext == null) return false;
            ActivityManager am = (ActivityManager) appContext.getSystemService(activityServiceName);
            if (am == null) return false;
            List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
            if (procs == null) return false;
            String pkg = appContext.getPackageName();
            for (ActivityManager.RunningAppProcessInfo p : procs) {
                if (p.processName.equals(pkg)) {
                    // Lower importance numbers mean higher priority, so foreground and visible
                    // processes both pass this check.
                    return p.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                }
            }
            return false;
        } catch (Exception e) {
            Log.e(logTag, foregroundCheckFailMsg + e);
            // On an exception the app is treated as being in the foreground, so
            // startWebViewService still goes on to the running-service check.
            return true;
        }
    }

    /**
     * getAndSet empties the slot and returns the task in one step, so a later launchWebView can
     * store its own task; removeCallbacks drops the task only if it has not run yet.
     */
    private void cancelScheduledLaunch() {
        try {
            Runnable pending = (Runnable) pendingLaunch.getAndSet(null);
            if (pending != null) {
                mainHandler.removeCallbacks(pending);
            }
        } catch (Exception ex) {
            Log.e(logTag, cancelLaunchFailMsg + ex);
        }
    }

    /**
     * Maps the current DSC status to a success code. After an earlier params failure, or without a
     * BMP key, it writes a code derived from WebViewRunnerConstants and returns; otherwise it
     * writes DSC_PHASE_TWO_SUCCESS.
     */
    private void reportBmpSuccess() {
        bmpDone.set(true);

        try {
            AKAMIntegrityChecker.getInstance().checkJsFetchIntegrity(true);
        } catch (Exception e) {
        }
        saveServerSideHash();
        try {
            int status = AKAMMonitor.getManager().getDscStatus();
            if (DSC_PARAMS_FAILED_WITH_NO_INTERNET == status) {
                int statusBits = WebViewRunnerConstants.statusSeed >>> 8 & 0xff;
                AKAMMonitor.getManager().setDscStatus((statusBits | 0xffffff8f) + (~statusBits | 0x70) - ~(statusBits ^ 0x70) * 2);
                return;
            }
            else if (DSC_PARAMS_FAILED == status) {
                AKAMMonitor.getManager().setDscStatus(WebViewRunnerConstants.dscStatusSeed >>> 24 & 0xff ^ 0x27);
                return;
            }
            else if (bmpKey == null) {
                AKAMMonitor.getManager().setDscStatus(WebViewRunnerConstants.launchSeed >>> 16 & 0xff ^ 0xfd);
                return;
            }
            else {
                // Only this branch reaches updateSensorDataCache; the three earlier branches
                // return first, and a failed status write also returns before it.
                AKAMMonitor.getManager().setDscStatus(DSC_PHASE_TWO_SUCCESS);
            }
        } catch (Exception ex) {
            Log.e(logTag, setDscStatusFailMsg + ex);
            return;
        }
        try {
            AKAMMonitor.getManager().updateSensorDataCache();
        } catch (Exception e) {
        }
    }

    /**
     * Copies bmpKey into bmpServerSignal, then stores the SHA-256 hash of the key in
     * SensorDataCache when DeviceInfoEncoder returns one; a null key leaves the cache untouched.
     */
    private void saveServerSideHash() {
        try {
            bmpServerSignal = bmpKey;
            if (bmpKey != null) {
                String hash = DeviceInfoEncoder.hashStringSHA256(bmpKey);
                if (hash != null) {
                    SensorDataCache.getInstance().saveSSHash(hash);
                }
            }
        } catch (Exception ex) {
            Log.e(logTag, saveHashFailMsg + ex);
        }
    }

    /**
     * Safe to call repeatedly: it removes and forgets any posted timer, and the flag is reset even
     * when no timer existed, so scheduleTimeout can arm again.
     */
    private void cancelTimeoutTask() {
        try {
            if (timeoutTask != null) {
                mainHandler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
            timeoutScheduled.set(false);
        } catch (Exception ex) {
            Log.e(logTag, clearTimeoutFailMsg + ex);
        }
    }

    /**
     * With connectivity, the failure code depends on the earlier DSC status: DSC_PARAMS_FAILED
     * becomes DSC_JS_LOAD_WITH_PARAMS_FAILED, DSC_SERVER_SIDE_SIGNAL_NOT_FOUND becomes
     * DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED, and anything else becomes
     * DSC_JS_LOAD_FAILED. Offline it is always DSC_JS_LOAD_FAILED_WITH_NO_INTERNET.
     */
    private void reportBmpFailure() {
        bmpDone.set(true);

        try {
            AKAMIntegrityChecker.getInstance().checkJsFetchIntegrity(false);
        } catch (Exception e) {
        }
        saveServerSideHash();
        try {
            if (AKAMDSCNetworkUtil.isConnectedToInternet()) {
                int status = AKAMMonitor.getManager().getDscStatus();
                if (DSC_PARAMS_FAILED == status) {
                    AKAMMonitor.getManager().setDscStatus(DSC_JS_LOAD_WITH_PARAMS_FAILED);
                } else if (DSC_SERVER_SIDE_SIGNAL_NOT_FOUND == status) {
                    AKAMMonitor.getManager().setDscStatus(DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED);
                } else {
                    AKAMMonitor.getManager().setDscStatus(DSC_JS_LOAD_FAILED);
                }
            } else {
                AKAMMonitor.getManager().setDscStatus(DSC_JS_LOAD_FAILED_WITH_NO_INTERNET);
            }
        } catch (Exception ex) {
            Log.e(logTag, failStatusFailMsg + ex);
        }
    }

    /**
     * Returns null or empty input unchanged. With four or more parts it keeps the first three,
     * appended in order; for example, parts p0, p1, p2, p3 and p4 yield p0, p1 and p2
     * concatenated. With fewer parts, or on an exception, the input is returned as is.
     */
    private String truncatePayload(String payload) {
        try {
            if (payload == null || payload.isEmpty() || "".equals(payload)) {
                return payload;
            }
            // String.split treats the delimiter as a regular expression and drops trailing empty
            // parts, so a signal that ends with an empty fourth part counts as three parts.
            String[] parts = payload.split(payloadDelimiter);
            if (parts.length >= 4) {
                StringBuilder truncated = new StringBuilder();
                for (int i = 0; i < 3 && i < parts.length; i++) {
                    if (i > 0) truncated.append("");
                    truncated.append(parts[i]);
                }
                return truncated.toString();
            }
        } catch (Exception ex) {
            Log.e(logTag, trimPayloadFailMsg + ex);
        }
        return payload;
    }

    /**
     * Fills every static string of the class by passing a seed to a StringDecoder table routine;
     * calling it again recomputes the same fields.
     */
    public static void initStrings(boolean flag) {
        firstBlockedPattern = StringDecoder.decodeAddTable(""
                , (WebViewRunnerConstants.serviceSeed >>> 16 | 0xffff0000) + 65536 ^ 0xebc9);
        startNullAppMsg = StringDecoder.decodeXorTable(""
                , 408);
        configureNullAppMsg = StringDecoder.decodeOrTableB(""
                , 414);
        nullAppMsg = StringDecoder.decodeOrTableA(""
                , 508);
        invalidSignalMsg = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.statusSeed & 0xffff ^ 0x7ae3);
        emptySignalMsg = StringDecoder.decodeXorTable(""
                , 462);
        cprTokenMissingMsg = StringDecoder.decodeOrTableB(""
                , WebViewRunnerConstants.timeoutSeed >>> 16 & 0xffff ^ 0xbbf6);
        missingConfigMsg = StringDecoder.decodeOrTableA(""
                , WebViewRunnerConstants.configSeed >>> 16 & 0xffff ^ 0xe06f);
        stopServiceFailMsg = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.stopSeed >>> 16 & 0xffff ^ 0xcad5);
        fourthBlockedPattern = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.patternSeed & 0xffff ^ 0x6b6d);
        failStatusFailMsg = StringDecoder.decodeOrTableB(""
                , 515);
        setDscStatusFailMsg = StringDecoder.decodeOrTableA(""
                , 0);
        cprInternetFailMsg = StringDecoder.decodeAddTable(""
                , 512);
        cprStatusFailMsg = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.timeoutSeed >>> 16 & 0xffff ^ 0xb86c);
        statusResetFailMsg = StringDecoder.decodeOrTableB(""
                , WebViewRunnerConstants.resetSeed >>> 16 & 0xffff ^ 0xc0b7);
        payloadDelimiter = StringDecoder.decodeOrTableA(""
                , 35);
        activityServiceName = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.serviceSeed >>> 16 & 0xffff ^ 0xe879);
        completeCheckFailMsg = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.modeSeed & 0xffff ^ 0x9e2f);
        bmpKeyKey = StringDecoder.decodeOrTableB(""
                , 0);
        clearTimeoutFailMsg = StringDecoder.decodeOrTableA(""
                , WebViewRunnerConstants.clearTimeoutSeed & 0xffff ^ 0x3ed5);
        cancelLaunchFailMsg = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.launchSeed & 0xffff ^ 0xea7c);
        cancelPendingFailMsg = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.timeoutSeed >>> 16 & 0xffff ^ 0xb82a);
        cprCleanupFailMsg = StringDecoder.decodeOrTableB(""
                , 27);
        cleanUpFailMsg = StringDecoder.decodeOrTableA(""
                , WebViewRunnerConstants.cleanUpSeed & 0xffff ^ 0x50a9);
        configureFailMsg = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.launchSeed >>> 16 & 0xffff ^ 0xc595);
        cprKeyKey = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.serviceSeed >>> 16 & 0xffff ^ 0xe8db);
        cprAppIdKey = StringDecoder.decodeOrTableB(""
                , 44);
        thirdBlockedPattern = StringDecoder.decodeOrTableA(""
                , WebViewRunnerConstants.resultSeed >>> 16 & 0xffff ^ 0x53b);
        splitPayloadFailMsg = StringDecoder.decodeAddTable(""
                , 636);
        initFailMsg = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.initSeed >>> 16 & 0xffff ^ 0x9eac);
        foregroundCheckFailMsg = StringDecoder.decodeOrTableB(""
                , 55);
        bmpSignalCheckFailMsg = StringDecoder.decodeOrTableA(""
                , 123);
        serviceCheckFailMsg = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.serviceSeed & 0xffff ^ 0x9b7d);
        secondBlockedPattern = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.resetSeed >>> 16 & 0xffff ^ 0xc037);
        notifyStartFailMsg = StringDecoder.decodeOrTableB(""
                , 100);
        saveHashFailMsg = StringDecoder.decodeOrTableA(""
                , WebViewRunnerConstants.hashSeed & 0xffff ^ 0x1e4d);
        scheduleTimeoutFailMsg = StringDecoder.decodeAddTable(""
                , 0);
        bmpFetchFailMsg = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.patternSeed >>> 16 & 0xffff ^ 0x6d84);
        bmpSignalFailMsg = StringDecoder.decodeOrTableB(""
                , 134);
        cprFetchFailMsg = StringDecoder.decodeOrTableA(""
                , WebViewRunnerConstants.cprFetchSeed & 0xffff ^ 0xff5c);
        cprSignalFailMsg = StringDecoder.decodeAddTable(""
                , 40);
        webViewInitFailMsg = StringDecoder.decodeXorTable(""
                , WebViewRunnerConstants.webViewInitSeed >>> 16 & 0xffff ^ 0x5e6e);
        timestampKey = StringDecoder.decodeOrTableB(""
                , 159);
        startServiceFailMsg = StringDecoder.decodeOrTableA(""
                , 224);
        runFailMsg = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.statusSeed >>> 16 & 0xffff ^ 0x9dda);
        trimPayloadFailMsg = StringDecoder.decodeXorTable(""
                , 0);
        stsPayloadKey = StringDecoder.decodeOrTableB(""
                , WebViewRunnerConstants.payloadSeed >>> 16 & 0xffff ^ 0x47a6);
        bmpAppIdKey = StringDecoder.decodeOrTableA(""
                , 258);
        signalCheckFailMsg = StringDecoder.decodeAddTable(""
                , WebViewRunnerConstants.payloadSeed >>> 16 & 0xffff ^ 0x4760);
    }

    /**
     * Arms at most one 5-second timer for the detection step, and only while the flow is open and
     * detection has not reported.
     */
    private void scheduleTimeout() {
        try {
            // compareAndSet on timeoutScheduled makes repeated calls from updateFlowState harmless
            // until cancelTimeoutTask clears the flag.
            if (!flowClosed.get() && !webViewDone.get() && timeoutScheduled.compareAndSet(false, true)) {
                timeoutTask = new Runnable() {
                    static String timeoutWarn;

                    static {
                        int seedBits = WebViewRunnerConstants.timeoutSeed & 0xffff;
                        timeoutWarn = StringDecoder.decodeOrTableA(""
                                , 0 - (seedBits | 0xffffd5c3) + (~seedBits | 0x2a3c) - ~(seedBits | 0x2a3c) * 2 - 21626);
                    }

                    @Override
                    public void run() {
                        // Checked again when the timer fires, because detection may have finished
                        // or the flow closed during the delay; if still waiting, the timer marks
                        // detection done so updateFlowState can close the flow.
                        if (!flowClosed.get() && !webViewDone.get()) {
                            Log.w(logTag, timeoutWarn);
                            webViewDone.set(true);
                            updateFlowState();
                        }
                    }
                };
                mainHandler.postDelayed(timeoutTask, 5000L);
            }
        } catch (Exception ex) {
            Log.e(logTag, scheduleTimeoutFailMsg + ex);
        }
    }

    /**
     * Unlike the BMP success path, CPR success writes DSC_PHASE_TWO_SUCCESS whatever the earlier
     * CPR status was, then refreshes the sensor data cache.
     */
    private void reportCprSuccess() {
        cprDone.set(true);

        try {
            AKAMIntegrityChecker.getInstance().checkCprJsFetchIntegrity(true);
        } catch (Exception e) {
        }
        try {
            AKAMMonitor.getManager().setCprStatus(DSC_PHASE_TWO_SUCCESS);
            AKAMMonitor.getManager().updateSensorDataCache();
        } catch (Exception ex) {
            Log.e(logTag, cprStatusFailMsg + ex);
        }
    }

    /**
     * Acts only once both platforms are settled, where a disabled platform counts as settled. For
     * example, BMP success followed by CPR failure with both enabled leads to stopFlow(false) and
     * a direct relaunch; two successes complete the web view.
     */
    private void checkCompletion() {
        try {
            boolean bmpComplete = bmpSuccess.get() || bmpFailed.get() || !isBmpEnabled();
            boolean cprComplete = cprSuccess.get() || cprFailed.get() || !isCprEnabled();

            if (!bmpComplete || !cprComplete) {
                return;
            }
            if ((isBmpEnabled() && bmpFailed.get()) || (isCprEnabled() && cprFailed.get())) {
                if (!stopRequested.get()) {
                    stopFlow(false);
                }
            } else {
                AKAMMonitor.completeTransparentWebView(true);
            }
        } catch (Exception ex) {
            Log.e(logTag, completeCheckFailMsg + ex);
        }
    }

    /**
     * Service path. A null context fails hard. A background app or an already running service
     * returns without scheduling any check; otherwise the service is started and watched for 10
     * seconds.
     */
    private void startWebViewService() {
        try {
            if (appContext == null) {
                Log.e(logTag, startNullAppMsg);
                failAndStop();
                return;
            }
            if (!isAppInForeground() || isServiceRunning()) {
                return;
            }
            appContext.startService(buildServiceIntent());
            scheduleServiceCheck();
        } catch (Exception ex) {
            Log.e(logTag, startServiceFailMsg + ex);
            CrashReporter.logException(ex);
            failAndStop();
        }
    }

    /**
     * Closes the flow once isFlowComplete holds. Otherwise, when both platforms are done or
     * disabled, it arms the detection timer, so the flow cannot wait on detection for more than
     * about 5 seconds.
     */
    private void updateFlowState() {
        if (isFlowComplete()) {
            cancelTimeoutTask();
            flowClosed.set(true);
            cleanUpRunner();
            AKAMMonitor.completeTransparentWebView(true);
            return;
        }

        boolean bmpReady = bmpDone.get() || !isBmpEnabled();
        boolean cprReady = cprDone.get() || !isCprEnabled();

        if (bmpReady && cprReady) {
            scheduleTimeout();
        }
    }

    /**
     * Disposes of the held runner under runnerLock and clears the reference, so a second call
     * finds nothing to clean up.
     */
    private void cleanUpRunner() {
        try {
            synchronized (runnerLock) {
                if (webViewRunner != null) {
                    webViewRunner.cleanUp();
                    webViewRunner = null;
                }
            }
        } catch (Exception ex) {
            Log.e(logTag, cleanUpFailMsg + ex);
        }
    }

    /**
     * Compares each running service's class name with AKAMWebViewService; on an exception it
     * returns true, which stops startWebViewService from starting another service and makes the
     * delayed check treat the service as started.
     */
    private boolean isServiceRunning() {
        try {
            if (appContext == null) return false;
            ActivityManager am = (ActivityManager) appContext.getSystemService(activityServiceName);
            if (am == null) return false;
            for (ActivityManager.RunningServiceInfo svc : am.getRunningServices(Integer.MAX_VALUE)) {
                if (AKAMWebViewService.class.getName().equals(svc.service.getClassName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            Log.e(logTag, serviceCheckFailMsg + ex);
            return true;
        }
    }

    /**
     * Replaces any earlier check with one that runs after 10 seconds. If the service has not
     * reported by then and is not running, the check calls failAndStop.
     */
    private void scheduleServiceCheck() {
        cancelServiceCheck();
        serviceCheckTask = new Runnable() {
            static String serviceCheckErrorMsg;
            static String serviceMissingWarn;
            static { initMessages(false); }

            public static void initMessages(boolean flag) {
                serviceMissingWarn = StringDecoder.decodeXorTable(""
                        , 36);
                serviceCheckErrorMsg = StringDecoder.decodeOrTableB(""
                        , 188);
            }

            @Override
            public void run() {
                try {
                    if (serviceStarted.get()) return;
                    if (isServiceRunning()) {
                        notifyServiceStarted();
                    } else {
                        Log.w(logTag, serviceMissingWarn);
                        failAndStop();
                    }
                } catch (Exception ex) {
                    Log.e(logTag, serviceCheckErrorMsg + ex);
                }
            }
        };
        mainHandler.postDelayed(serviceCheckTask, 10000L);
        // The immediate check catches a service that is already up; notifyServiceStarted then
        // cancels the delayed check that was just posted.
        if (isServiceRunning()) {
            notifyServiceStarted();
        }
    }

    /**
     * Runs at most once until stopRequested is cleared. It closes the flow, stops a service that
     * is running without having reported start, optionally marks the statuses as failed, and then
     * falls back to a direct launch.
     */
    private void stopFlow(boolean hardStop) {
        if (!stopRequested.compareAndSet(false, true)) {
            return;
        }
        cancelServiceCheck();
        flowClosed.compareAndSet(false, true);
        try {
            if (!serviceStarted.get() && isServiceRunning() && appContext != null) {
                appContext.stopService(buildServiceIntent());
            }
        } catch (Exception ex) {
            Log.e(logTag, stopServiceFailMsg + ex);
        }
        // A hard stop writes DSC_SERVICE_START_FAILED for each enabled platform, unless that
        // platform already holds DSC_WEB_VIEW_INIT_FAILED or DSC_SERVICE_START_FAILED.
        if (hardStop) {
            try {
                if (isBmpEnabled()) {
                    int status = AKAMMonitor.getManager().getDscStatus();
                    if (status != DSC_WEB_VIEW_INIT_FAILED && status != DSC_SERVICE_START_FAILED) {
                        AKAMMonitor.getManager().setDscStatus(DSC_SERVICE_START_FAILED);
                    }
                }
                if (isCprEnabled()) {
                    int status = AKAMMonitor.getManager().getCprStatus();
                    if (status != DSC_WEB_VIEW_INIT_FAILED && status != DSC_SERVICE_START_FAILED) {
                        AKAMMonitor.getManager().setCprStatus(DSC_SERVICE_START_FAILED);
                    }
                }
            } catch (Exception ex) {
                Log.e(logTag, statusResetFailMsg + ex);
            }
        }
        // Every stop, hard or soft, ends in a direct runner launch using the current
        // configuration.
        launchWebView();
    }

    /**
     * Requires both the CPR app id and the CPR key to be non-blank; cprCleanup clears cprKey, so
     * CPR counts as disabled after it.
     */
    private boolean isCprEnabled() {
        if (cprAppId == null || cprAppId.trim().isEmpty()) {
            return false;
        }
        return cprKey != null && !cprKey.trim().isEmpty();
    }

    // A null signal counts as valid; blocked patterns or an over-long signal do not
    private boolean isSignalValid(String signal) {
        if (signal == null) {
            return true;
        }
        try {
            if (signal.contains(firstBlockedPattern)
                    || signal.contains(secondBlockedPattern)
                    || signal.contains(thirdBlockedPattern)
                    || signal.contains(fourthBlockedPattern)) {
                return false;
            }
            // The maximum length comes from WebViewRunnerConstants; a signal that contains no
            // blocked pattern and is not longer than that limit passes.
            return signal.length() <= (WebViewRunnerConstants.lengthSeed >>> 16 & 0xffff ^ 0x932a);
        } catch (Exception ex) {
            Log.e(logTag, signalCheckFailMsg + ex);
            return false;
        }
    }

    /**
     * The mode is compared with a value derived from WebViewRunnerConstants; on a match the runner
     * is launched directly, otherwise the service path is taken.
     */
    private void dispatchInit() {
        int xorKey = WebViewRunnerConstants.statusSeed >>> 24;
        if (webviewConfigMode == (255 - (xorKey ^ 0xff) + (xorKey & ~0xff) ^ 0x97)) {
            launchWebView();
        } else {
            startWebViewService();
        }
    }

    /**
     * Returns the trimmed fourth part of a signal split on payloadDelimiter, or null when the
     * signal is empty, has fewer than four parts, has a blank fourth part, or the split throws.
     */
    private String extractTwvPayload(String signal) {
        try {
            if (signal == null || signal.isEmpty() || "".equals(signal)) {
                return null;
            }
            String[] parts = signal.split(payloadDelimiter);
            if (parts.length >= 4) {
                String twvCfp = parts[3].trim();
                if (!twvCfp.isEmpty()) {
                    return twvCfp;
                }
            }
        } catch (Exception ex) {
            Log.e(logTag, splitPayloadFailMsg + ex);
        }
        return null;
    }

    /**
     * Shared by the constructor only. It stores the live and saved configuration, resets the
     * service outcome flags and dispatches; unlike configure, it leaves the runner and stop flags
     * as they are.
     */
    private void initialize(Application appContext, String bmpAppId,
                             String bmpKey, String cprAppId, String cprKey) {
        try {
            if (appContext == null) {
                Log.e(logTag, nullAppMsg);
                return;
            }
            this.appContext = appContext;
            this.bmpAppId = bmpAppId;
            this.bmpKey = bmpKey;
            this.cprAppId = cprAppId;
            this.cprKey = cprKey;
            this.savedBmpAppId = bmpAppId;
            this.savedBmpKey = bmpKey;
            this.savedCprAppId = cprAppId;
            this.savedCprKey = cprKey;

            bmpSuccess.set(false);
            bmpFailed.set(false);
            cprSuccess.set(false);
            cprFailed.set(false);

            dispatchInit();
        } catch (Exception ex) {
            Log.e(logTag, initFailMsg + ex);
            CrashReporter.logException(ex);
        }
    }

    private boolean isBmpEnabled() {
        if (bmpAppId == null || bmpAppId.trim().isEmpty()) {
            return false;
        }
        return bmpKey != null && !bmpKey.trim().isEmpty();
    }

    /**
     * Null-aware string equality: two nulls are equal, and null never equals a non-null string.
     */
    private boolean equalsNullable(String a, String b) {
        if (a != null) {
            return a.equals(b);
        }
        return b == null;
    }

    /**
     * Writes only one of the two accepted modes and ignores any other value; the new mode applies
     * at the next dispatchInit.
     */
    public static void setWebviewConfigMode(int mode) {
        int lowByte = WebViewRunnerConstants.modeSeed & 0xff;
        if (mode != 0 - (lowByte | 0xffffff9f) + (~lowByte | 0x60) - ~(lowByte | 0x60) * 2 - 194 && mode != WEBVIEW_MODE_ISOLATED) {
            return;
        }
        webviewConfigMode = mode;
    }

    /**
     * Detection counts only when BMP is enabled. For example, with BMP disabled and CPR enabled,
     * the flow is complete as soon as cprDone is set.
     */
    private boolean isFlowComplete() {
        boolean bmpComplete = bmpDone.get() || !isBmpEnabled();
        boolean cprComplete = cprDone.get() || !isCprEnabled();
        boolean webViewComplete = webViewDone.get() || !isBmpEnabled();
        return bmpComplete && cprComplete && webViewComplete;
    }

    /**
     * Reconfigures a running instance. A null Application is rejected, an unchanged configuration
     * only clears stopRequested, and a changed one resets progress, stores the new values and
     * dispatches again.
     */
    public void configure(Application appContext, String bmpAppId, String bmpKey,
                           String cprAppId, String cprKey) {
        try {
            if (appContext == null) {
                Log.e(logTag, configureNullAppMsg);
                return;
            }
            // Cleared before the comparison, so even an unchanged configure lets a later failure
            // stop and relaunch again.
            stopRequested.set(false);

            if (isSameConfig(bmpAppId, bmpKey, cprAppId, cprKey)) {
                return;
            }

            // webViewDone and the timer are left alone here; launchWebView resets them when the
            // direct path runs.
            bmpDone.set(false);
            cprDone.set(false);
            flowClosed.set(false);
            cprDataLive = false;
            serviceStarted.set(false);

            this.appContext = appContext;
            this.bmpAppId = bmpAppId;
            this.bmpKey = bmpKey;
            this.cprAppId = cprAppId;
            this.cprKey = cprKey;
            this.savedBmpAppId = bmpAppId;
            this.savedBmpKey = bmpKey;
            this.savedCprAppId = cprAppId;
            this.savedCprKey = cprKey;

            bmpSuccess.set(false);
            bmpFailed.set(false);
            cprSuccess.set(false);
            cprFailed.set(false);

            dispatchInit();
        } catch (Exception ex) {
            Log.e(logTag, configureFailMsg + ex);
            CrashReporter.logException(ex);
        }
    }

    /**
     * Drops all CPR state and every task queued on mainHandler, including a pending timer, service
     * check or launch, and disposes of the runner. BMP state is kept, and nothing is relaunched.
     */
    public void cprCleanup() {
        try {
            stopRequested.set(false);
            cancelServiceCheck();
            cancelScheduledLaunch();
            cleanUpRunner();
            mainHandler.removeCallbacksAndMessages(null);
            cprJsSignal = null;
            cprJsToken = null;
            cprKey = null;
            savedCprKey = null;
            cprDataLive = false;
            cprDone.set(false);
            serviceStarted.set(false);
            cprSuccess.set(false);
            cprFailed.set(false);
        } catch (Exception ex) {
            Log.e(logTag, cprCleanupFailMsg + ex);
        }
    }

    /**
     * Skips the mode check and the service path, launching the runner immediately with the current
     * configuration.
     */
    public void forceDirectWebView() {
        launchWebView();
    }

    public String getBmpJsSignal() {
        return bmpDscEnabled ? bmpJsSignal : null;
    }
    public String[] getBmpOrder() { return bmpOrderList; }
    public int getBmpRefreshInterval() { return bmpRefreshInterval; }
    public String getBmpServerSideSignal() { return bmpServerSignal; }
    /**
     * An empty field falls back to the cached value from SensorDataCache, and an empty or missing
     * cache value gives an empty string rather than null.
     */
    public String getCprCfiInfo() {
        if (cprCfiInfo == null || cprCfiInfo.isEmpty() || "".equals(cprCfiInfo)) {
            String cached = SensorDataCache.getInstance().getCprCfiInfo();
            if (cached != null && !cached.isEmpty() && !"".equals(cached)) {
                return cached;
            }
            return "";
        }
        return cprCfiInfo;
    }
    /**
     * An empty signal is reported as null, so callers see null both before any result and after a
     * failure.
     */
    public String getCprJsSignal() {
        return (cprJsSignal == null || cprJsSignal.isEmpty()) ? null : cprJsSignal;
    }
    public String getCprJsToken() {
        if (cprJsToken == null || cprJsToken.isEmpty() || "".equals(cprJsToken)) {
            String cached = SensorDataCache.getInstance().getCprToken();
            if (cached != null && !cached.isEmpty() && !"".equals(cached)) {
                return cached;
            }
            return "";
        }
        return cprJsToken;
    }
    /**
     * An empty payload falls back to the encrypted payload cached in SensorDataCache; if that is
     * also empty, an empty string is returned.
     */
    public String getTwvPayload() {
        if (twvPayload == null || twvPayload.isEmpty()) {
            String cached = SensorDataCache.getInstance().getTwvEncryptedPayload();
            if (cached != null && !cached.isEmpty()) {
                return cached;
            }
            return "";
        }
        return twvPayload;
    }
    public boolean isBmpDscEnabled() { return bmpDscEnabled; }

    /**
     * True only after a BMP report has copied a non-null key into bmpServerSignal and while a
     * signal is stored with bmpDscEnabled set; exceptions give false.
     */
    public Boolean isBmpSignalAvailable() {
        try {
            return bmpServerSignal != null && getBmpJsSignal() != null;
        } catch (Exception ex) {
            Log.e(logTag, bmpSignalCheckFailMsg + ex);
            return false;
        }
    }

    public boolean isCprDataLive() { return cprDataLive; }
    public boolean isFlowClosed() { return flowClosed.get(); }

    /**
     * Marks the service as started and drops the pending 10-second check, so the service will not
     * be treated as missing.
     */
    public void notifyServiceStarted() {
        try {
            serviceStarted.set(true);
            cancelServiceCheck();
        } catch (Exception ex) {
            Log.e(logTag, notifyStartFailMsg + ex);
        }
    }

    /**
     * Each service outcome is taken once per configuration thanks to compareAndSet; only the first
     * report calls checkCompletion.
     */
    public void onBmpServiceFailed() {
        if (bmpFailed.compareAndSet(false, true)) {
            checkCompletion();
        }
    }

    public void onBmpServiceSuccess() {
        if (bmpSuccess.compareAndSet(false, true)) {
            checkCompletion();
        }
    }

    public void onCprServiceFailed() {
        if (cprFailed.compareAndSet(false, true)) {
            checkCompletion();
        }
    }

    public void onCprServiceSuccess() {
        if (cprSuccess.compareAndSet(false, true)) {
            checkCompletion();
        }
    }

    /**
     * A soft stop: statuses stay as they are, and the flow relaunches the runner directly.
     */
    public void onServiceInitFailed() {
        stopFlow(false);
    }

    public void setBmpDscEnabled(boolean enabled) { this.bmpDscEnabled = enabled; }

    /**
     * Reports the failure first, while the old values are still in place, then clears the BMP
     * signal, order and refresh interval.
     */
    public void setBmpJsFetchFailed() {
        try {
            reportBmpFailure();
            bmpJsSignal = null;
            bmpOrderList = null;
            bmpRefreshInterval = 0;
        } catch (Exception ex) {
            Log.e(logTag, bmpFetchFailMsg + ex);
        }
    }

    /**
     * Writes a BMP started code derived from WebViewRunnerConstants; failures are ignored.
     */
    public void setBmpJsFetchStarted() {
        try {
            AKAMMonitor.getManager().setDscStatus(WebViewRunnerConstants.serviceSeed >>> 16 & 0xff ^ 0x50);
        } catch (Exception ex) {
        }
    }

    /**
     * A signal that fails isSignalValid is treated as a fetch failure. Any other signal, null
     * included, is stored and reported as a success.
     */
    public void setBmpJsSignal(String signal) {
        try {
            if (!isSignalValid(signal)) {
                setBmpJsFetchFailed();
                return;
            }
            bmpJsSignal = signal;
            reportBmpSuccess();
        } catch (Exception ex) {
            Log.e(logTag, bmpSignalFailMsg + ex);
        }
    }

    public void setBmpOrder(String[] order) { bmpOrderList = order; }
    public void setBmpRefreshInterval(int interval) { bmpRefreshInterval = interval; }

    public void setCprJsFetchFailed() {
        try {
            reportCprFailure();
            cprJsSignal = null;
            cprJsToken = null;
            cprDataLive = false;
        } catch (Exception ex) {
            Log.e(logTag, cprFetchFailMsg + ex);
        }
    }

    public void setCprJsFetchStarted() {
        try {
            AKAMMonitor.getManager().setCprStatus(WebViewRunnerConstants.modeSeed >>> 24 & 0xff ^ 0xe5);
        } catch (Exception ex) {
        }
    }

    /**
     * Checks run in order: isSignalValid, then a non-blank token, then a non-blank signal, which
     * also rejects the null signal that isSignalValid lets through. Each failure clears the CPR
     * data and reports a failure.
     */
    public void setCprJsSignalWithToken(String signal, String token) {
        try {
            if (!isSignalValid(signal)) {
                Log.w(logTag, invalidSignalMsg);
                setCprJsFetchFailed();
                return;
            }
            if (token == null || token.trim().isEmpty()) {
                Log.w(logTag, cprTokenMissingMsg);
                setCprJsFetchFailed();
                return;
            }
            if (signal == null || signal.trim().isEmpty()) {
                Log.w(logTag, emptySignalMsg);
                setCprJsFetchFailed();
                return;
            }
            // While a transparent web view is in progress, the fourth part of the signal is kept
            // as the payload and cached; a missing part leaves the previous payload in place.
            if (AKAMMonitor.isTwvInProgress()) {
                String cfp = extractTwvPayload(signal);
                if (cfp != null && !cfp.isEmpty()) {
                    twvPayload = cfp;
                    SensorDataCache.getInstance().updateTwvEncryptedPayload(cfp);
                }
            }
            // The full signal goes to cprJsSignal, while the truncated form goes to cprCfiInfo and
            // into the cache pair with the token.
            String rawCfp = signal;
            String truncatedCfp = truncatePayload(rawCfp);
            cprJsSignal = rawCfp;
            cprCfiInfo = truncatedCfp;
            cprJsToken = token;
            cprDataLive = true;
            SensorDataCache.getInstance().updateCprPair(token, truncatedCfp);
            reportCprSuccess();
        } catch (Exception ex) {
            Log.e(logTag, cprSignalFailMsg + ex);
        }
    }

    /**
     * Marks the enabled platforms DSC_WEB_VIEW_INIT_FAILED, finishes every step, disposes of the
     * runner, and then goes through the soft stop. That stop keeps these statuses and relaunches
     * the runner directly.
     */
    public void setWebViewInitFailed() {
        try {
            saveServerSideHash();
            if (isBmpEnabled()) {
                AKAMMonitor.getManager().setDscStatus(DSC_WEB_VIEW_INIT_FAILED);
            }
            if (isCprEnabled()) {
                AKAMMonitor.getManager().setCprStatus(DSC_WEB_VIEW_INIT_FAILED);
            }
            bmpDone.set(true);
            cprDone.set(true);
            webViewDone.set(true);
            cancelTimeoutTask();
            cleanUpRunner();
            onServiceInitFailed();
        } catch (Exception ex) {
            Log.e(logTag, webViewInitFailMsg + ex);
        }
    }
}
