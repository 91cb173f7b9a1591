/*
 * Drives a sensor-signal flow that starts CYFWebViewService with the configured URL and signals,
 * collects the BMP and CPR JS signals reported back through setters and callbacks, and records a
 * status code for each stage in CYFMonitor's manager. The constructor or configure stores the
 * parameters, snapshots them for change detection and calls startDscService, which arms a
 * ten-second TimeoutRunnable that notifyServiceStarted cancels. Service callbacks flip one-shot
 * success and failure flags and call evaluateFlowState, which either completes the transparent
 * WebView or calls finishFlow. finishFlow runs once per reset of the finishing flag, stops a
 * service that never reported its start, and hands off to startWebViewLoad, which posts a
 * FetchTask for a direct WebView load. Most state lives in volatile fields and atomic flags shared
 * between these entry points and the tasks posted to mainHandler.
 */
package app.sensor;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lormeto.cyfsecurity.CYFMonitor;
import com.lormeto.cyfsecurity.CYFWebViewService;
import com.TimeoutRunnable;
import com.MessageFormatter2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.logging.LogHelper;

// DSC controller: coordinates the BMP and CPR signal flows through CYFWebViewService
// and falls back to a direct WebView load when the flow finishes.
public class DscSignalController {
    // Tracks DSC process state
    // Initial state: process not yet started
    public static final int DSC_NOT_INITIALIZED = 0;
    // JS signal fetch completed successfully
    public static final int DSC_PHASE_TWO_SUCCESS = 1;
    // Params fetch failed
    public static final int DSC_PARAMS_FAILED = 2;
    // Params fetch failed with no internet
    public static final int DSC_PARAMS_FAILED_WITH_NO_INTERNET = 3;
    // Server-side signal not found
    public static final int DSC_SERVER_SIDE_SIGNAL_NOT_FOUND = 4;
    // JS load failed after the params fetch failed
    public static final int DSC_JS_LOAD_WITH_PARAMS_FAILED = 5;
    // JS load failed with no internet
    public static final int DSC_JS_LOAD_FAILED_WITH_NO_INTERNET = 6;
    // JS load failed without a server-side signal
    public static final int DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED = 7;
    // JS load failed
    public static final int DSC_JS_LOAD_FAILED = 8;
    // JS load succeeded without a server-side signal
    public static final int DSC_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL = 9;
    // JS load succeeded, but the params fetch failed
    public static final int DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED = 10;
    // JS load succeeded, but the params fetch failed with no internet
    public static final int DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET = 11;
    // Server-side signal hash mismatch
    public static final int DSC_SS_HASH_MISMATCH = 12;
    // Params fetch started
    public static final int DSC_GET_PARAM_STARTED = 13;
    // JS load started
    public static final int DSC_JS_LOAD_STARTED = 14;
    // WebView initialization failed
    public static final int DSC_WEB_VIEW_INIT_FAILED = 15;
    // CYFWebViewService failed to start
    public static final int DSC_SERVICE_START_FAILED = 16;
    // Params fetched successfully
    public static final int DSC_GET_PARAMS_SUCCESS = 17;
    // Info fetch started
    public static final int DSC_GET_INFO_STARTED = 18;
    // Info fetch failed
    public static final int DSC_GET_INFO_FAILED = 19;
    // Info fetch failed with no internet
    public static final int DSC_GET_INFO_FAILED_WITH_NO_INTERNET = 20;
    // Info fetch succeeded
    public static final int DSC_GET_INFO_SUCCESS = 21;
    // DSC params failed Json parsing
    public static final int DSC_JSON_PARSING_FAILED = 22;
    // Retry performed
    public static final int DSC_RETRY_PERFORMED = 23;
    // SDK status set to passed
    public static final int DSC_SET_SDK_STATUS_PASSED = 24;
    // Tracks TWV (Transparent WebView) process state separately
    // Initial state: TWV not yet triggered
    public static final int TWV_NOT_TRIGGERED = 0;
    // TWV triggered
    public static final int TWV_TRIGGERED = 1;
    // TWV in progress
    public static final int TWV_IN_PROGRESS = 2;
    // TWV completed successfully
    public static final int TWV_SUCCESS = 3;
    // TWV failed: no base URL available
    public static final int TWV_FAILED_NO_BASE_URL = 4;
    // TWV failed: exception
    public static final int TWV_FAILED_EXCEPTION = 5;
    // TWV failed: WebView initialization failed
    public static final int TWV_FAILED_WEBVIEW_INIT = 6;
    // TWV failed: timeout
    public static final int TWV_FAILED_TIMEOUT = 7;
    // TWV start blocked: cooldown period
    public static final int TWV_COOLDOWN_BLOCKED = 8;
    // TWV start blocked: an instance is already in progress
    public static final int TWV_ALREADY_IN_PROGRESS = 9;
    /**
     * Class.toString() puts the word class before the fully qualified name, so that is the text of
     * the tag.
     */
    public static final String TAG = DscSignalController.class.toString();
    /**
     * Stays null when the constructor rejects its input; a later startDscService then calls
     * finishFlow(true), and startWebViewLoad returns early.
     */
    public Application application = null;
    /**
     * isBmpConfigured and startWebViewLoad require this to be non-blank, and buildServiceIntent
     * passes it to the service.
     */
    public volatile String baseUrl;
    /**
     * A null value makes onBmpJsFetched record DSC_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL,
     * and saveServerSignalHash copies it into bmpServerSideSignal.
     */
    public volatile String serverSignal;
    public volatile String cprServerSignal;
    /**
     * cprCleanup nulls this token, so isCprConfigured returns false afterwards until configure
     * stores a new one.
     */
    public volatile String cprServerToken;
    public volatile String bmpJsSignal;
    public volatile String bmpServerSideSignal;
    public volatile String cprJsSignal;
    public volatile String cprJsToken;
    /**
     * Fourth segment of the CPR JS signal, captured only while a transparent WebView is in
     * progress; getTwvPayload falls back to SensorDataManager when it is empty.
     */
    public volatile String twvPayload;
    public volatile String cprCfiInfo;
    public volatile boolean bmpDscEnabled = true;
    /**
     * Zero is also the value that setBmpJsFetchFailed restores.
     */
    public volatile int bmpRefreshInterval = 0;
    public volatile String[] bmpOrder;
    /**
     * The success and failure paths of each flow set these to true, as does setWebViewInitFailed.
     * configure, cprCleanup (CPR only) and startWebViewLoad set them back to false, and
     * areBothFlowsPending reads them.
     */
    public final AtomicBoolean bmpJsFetchDone = new AtomicBoolean(false);
    public final AtomicBoolean cprJsFetchDone = new AtomicBoolean(false);
    /**
     * Set by notifyServiceStarted; finishFlow stops the service only while this is still false.
     */
    public final AtomicBoolean serviceStarted = new AtomicBoolean(false);
    /**
     * Lets finishFlow run once; configure and cprCleanup set it back to false so that a later flow
     * can finish again.
     */
    public final AtomicBoolean finishing = new AtomicBoolean(false);
    /**
     * Set by finishFlow and read through isFlowClosed; unlike finishing, neither configure nor
     * cprCleanup clears it.
     */
    public final AtomicBoolean flowClosed = new AtomicBoolean(false);
    /**
     * Snapshot of the parameters last accepted by the constructor or configure; paramsUnchanged
     * compares against these rather than the live fields, which cprCleanup may have nulled.
     */
    public volatile String initialBaseUrl;
    public volatile String initialServerSignal;
    public volatile String initialCprSignal;
    public volatile String initialCprToken;
    /**
     * Each of these four flags flips at most once through compareAndSet in the service callbacks,
     * so a repeated callback does not run evaluateFlowState again; the constructor, configure and
     * cprCleanup reset them.
     */
    public final AtomicBoolean bmpServiceSucceeded = new AtomicBoolean(false);
    public final AtomicBoolean bmpServiceFailed = new AtomicBoolean(false);
    public final AtomicBoolean cprServiceSucceeded = new AtomicBoolean(false);
    public final AtomicBoolean cprServiceFailed = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so the timeout and the FetchTask run on the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the FetchTask posted by startWebViewLoad so that cancelPendingTask can remove it from
     * the handler before it runs.
     */
    public final AtomicReference<Runnable> pendingTask = new AtomicReference<>(null);
    /**
     * Armed by startDscService and cleared by cancelTimeoutTask; each new arm first cancels the
     * previous one, so this field refers to at most one posted timeout.
     */
    public TimeoutRunnable timeoutTask;
    public TransparentWebView webViewHelper = null;
    /**
     * Monitor that releaseWebViewHelper holds while it cleans up and clears webViewHelper.
     */
    public final Object webViewLock = new Object();

    // Constructor for DscSignalController
    // baseUrl: The base URL for the DSC service
    // serverSignal: Optional server-side signal for JS flow
    // cprServerSignal: Server-side signal for CPR JS flow
    // cprServerToken: CPR token
    public DscSignalController(Application application, String baseUrl, String serverSignal,
                               String cprServerSignal, String cprServerToken) {
        // When application is null or the URL fails isValidBaseUrl, the constructor returns with
        // every field at its default and does not start the service; any exception is logged and
        // passed to ExceptionLogger instead of escaping.
        try {
            if (application == null) {
                LogHelper.error(TAG, CNATAC.ZYd(""));
                return;
            }
            if (!isValidBaseUrl(baseUrl)) {
                LogHelper.error(TAG, CNATAC.ZYd(""));
                return;
            }
            // The live fields and the snapshot start out equal, so a configure call with the same
            // four values returns without restarting.
            this.application = application;
            this.baseUrl = baseUrl;
            this.serverSignal = serverSignal;
            this.cprServerSignal = cprServerSignal;
            this.cprServerToken = cprServerToken;
            this.initialBaseUrl = baseUrl;
            this.initialServerSignal = serverSignal;
            this.initialCprSignal = cprServerSignal;
            this.initialCprToken = cprServerToken;
            this.bmpServiceSucceeded.set(false);
            this.bmpServiceFailed.set(false);
            this.cprServiceSucceeded.set(false);
            this.cprServiceFailed.set(false);
            startDscService();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            ExceptionLogger.logException(e);
        }
    }

    // Clean up the current CPR request state.
    public void cprCleanup() {
        // finishing is cleared first so that a later failure can run finishFlow again; the
        // timeout, the pending FetchTask and the helper WebView are torn down before the CPR
        // values are dropped.
        try {
            finishing.set(false);
            cancelTimeoutTask();
            cancelPendingTask();
            releaseWebViewHelper();
            // Passing null removes every callback and message posted to mainHandler, not only the
            // two cancelled above.
            mainHandler.removeCallbacksAndMessages(null);
            cprJsSignal = null;
            cprJsToken = null;
            // With the token null, isCprConfigured is false, so evaluateFlowState and
            // areBothFlowsPending treat the CPR flow as settled; cprServerSignal and the snapshot
            // are kept.
            cprServerToken = null;
            cprJsFetchDone.set(false);
            serviceStarted.set(false);
            cprServiceSucceeded.set(false);
            cprServiceFailed.set(false);
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Apply a new configuration; nothing restarts if the parameters are unchanged.
    public void configure(Application application, String baseUrl, String serverSignal,
                          String cprServerSignal, String cprServerToken) {
        // Rejected input leaves all current state untouched, including the finishing flag.
        try {
            if (application == null) {
                LogHelper.error(TAG, CNATAC.ZYd(""));
                return;
            }
            if (!isValidBaseUrl(baseUrl)) {
                LogHelper.error(TAG, CNATAC.ZYd(""));
                return;
            }

            // finishing is cleared before the comparison, so even an unchanged call lets a later
            // failure run finishFlow again. For example, after a flow has finished, configure with
            // the same four values returns here, yet finishFlow(false) can still run once more.
            finishing.set(false);
            if (paramsUnchanged(baseUrl, serverSignal, cprServerSignal, cprServerToken)) {
                return;
            }
            // A change in any of the four values resets the fetch and service-start flags before
            // the new values are stored and the service is started.
            bmpJsFetchDone.set(false);
            cprJsFetchDone.set(false);
            serviceStarted.set(false);

            this.application = application;
            this.baseUrl = baseUrl;
            this.serverSignal = serverSignal;
            this.cprServerSignal = cprServerSignal;
            this.cprServerToken = cprServerToken;
            this.initialBaseUrl = baseUrl;
            this.initialServerSignal = serverSignal;
            this.initialCprSignal = cprServerSignal;
            this.initialCprToken = cprServerToken;
            this.bmpServiceSucceeded.set(false);
            this.bmpServiceFailed.set(false);
            this.cprServiceSucceeded.set(false);
            this.cprServiceFailed.set(false);
            startDscService();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            ExceptionLogger.logException(e);
        }
    }

    /**
     * Passes false so that statuses already written, such as DSC_WEB_VIEW_INIT_FAILED, are not
     * replaced with DSC_SERVICE_START_FAILED.
     */
    public void onServiceInitFailed() {
        finishFlow(false);
    }

    /**
     * The first callback of each kind re-evaluates the flow; duplicates are ignored until the
     * flags are reset.
     */
    public void onBmpServiceSuccess() {
        if (bmpServiceSucceeded.compareAndSet(false, true)) {
            evaluateFlowState();
        }
    }

    public void onBmpServiceFailed() {
        if (bmpServiceFailed.compareAndSet(false, true)) {
            evaluateFlowState();
        }
    }

    public void onCprServiceSuccess() {
        if (cprServiceSucceeded.compareAndSet(false, true)) {
            evaluateFlowState();
        }
    }

    public void onCprServiceFailed() {
        if (cprServiceFailed.compareAndSet(false, true)) {
            evaluateFlowState();
        }
    }

    public boolean isBmpDscEnabled() {
        return bmpDscEnabled;
    }

    public void setBmpDscEnabled(boolean bmpDscEnabled) {
        this.bmpDscEnabled = bmpDscEnabled;
    }

    public int getBmpRefreshInterval() {
        return bmpRefreshInterval;
    }

    public void setBmpRefreshInterval(int bmpRefreshInterval) {
        this.bmpRefreshInterval = bmpRefreshInterval;
    }

    /**
     * Returns the stored array itself, so callers share it with the controller.
     */
    public String[] getBmpOrder() {
        return bmpOrder;
    }

    public void setBmpJsSignal(String bmpJsSignal) {
        try {
            // A null signal passes isSignalValid, so it is stored and reported as fetched. A
            // signal that fails the check is handled as a fetch failure, which also clears
            // bmpOrder and the refresh interval.
            if (!isSignalValid(bmpJsSignal)) {
                setBmpJsFetchFailed();
                return;
            }
            this.bmpJsSignal = bmpJsSignal;
            onBmpJsFetched();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public void setBmpOrder(String[] bmpOrder) {
        this.bmpOrder = bmpOrder;
    }

    public void setBmpJsFetchStarted() {
        try {
            // Only records the started status; exceptions from the monitor are swallowed.
            CYFMonitor.getManager().setDscStatus(DscSignalController.DSC_JS_LOAD_STARTED);
        } catch (Exception ignored) {
        }
    }

    public void setBmpJsFetchFailed() {
        // Delegate to centralized handler
        try {
            // Status and integrity updates happen first; the cached signal, order and interval are
            // then cleared, so getBmpJsSignal returns null.
            handleBmpFetchFailure();
            this.bmpJsSignal = null;
            this.bmpOrder = null;
            this.bmpRefreshInterval = 0;
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public void setCprJsSignalWithToken(String cprJsSignal, String cprToken) {
        try {
            // The checks run in order: content and length through isSignalValid, then a non-blank
            // token, then a non-blank signal, which also rejects the null that isSignalValid lets
            // through. Any failed check logs a warning and falls through to setCprJsFetchFailed.
            if (!isSignalValid(cprJsSignal)) {
                LogHelper.warn(TAG, CNATAC.ZYd(""));
            } else if (cprToken == null || cprToken.trim().isEmpty()) {
                // cprToken must be non-empty
                LogHelper.warn(TAG, CNATAC.ZYd(""));
            } else if (cprJsSignal == null || cprJsSignal.trim().isEmpty()) {
                // cprJsSignal must be non-empty
                LogHelper.warn(TAG, CNATAC.ZYd(""));
            } else {
                // For example, for a signal split into segments s0 to s3, a transparent WebView in
                // progress stores s3 as twvPayload, while cfiInfo keeps s0 to s2. The full signal
                // and the token are stored too, and SensorDataManager receives the token and the
                // shortened signal.
                if (CYFMonitor.isTwvInProgress()) {
                    String jsJwtTwv = extractToken(cprJsSignal);
                    if (jsJwtTwv != null && !jsJwtTwv.isEmpty()) {
                        twvPayload = jsJwtTwv;
                        SensorDataManager.getInstance().updateTwvEncryptedPayload(jsJwtTwv);
                    }
                }
                String cfiInfo = truncateSignal(cprJsSignal);
                this.cprJsSignal = cprJsSignal;
                this.cprCfiInfo = cfiInfo;
                this.cprJsToken = cprToken;
                SensorDataManager.getInstance().updateCprPair(cprToken, cfiInfo);
                // Returning here skips the failure call below, which runs only for rejected input.
                onCprJsFetchSucceeded();
                return;
            }
            // Invalid input: mark CPR JS fetch as failed
            setCprJsFetchFailed();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public void setCprJsFetchStarted() {
        try {
            CYFMonitor.getManager().setCprStatus(DSC_JS_LOAD_STARTED);
        } catch (Exception ignored) {
        }
    }

    public void setCprJsFetchFailed() {
        try {
            // The status is recorded before the signal and token are cleared; cprCfiInfo keeps its
            // last value.
            handleCprFetchFailure();
            this.cprJsSignal = null;
            this.cprJsToken = null;
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public String getBmpJsSignal() {
        // When BMP DSC is disabled the stored signal is hidden, which also makes
        // isBmpSignalAvailable return false.
        return bmpDscEnabled ? bmpJsSignal : null;
    }

    public String getBmpServerSideSignal() {
        return bmpServerSideSignal;
    }

    public String getCprJsSignal() {
        // An empty string is reported as null.
        return (this.cprJsSignal != null && !this.cprJsSignal.isEmpty()) ? this.cprJsSignal : null;
    }

    /**
     * Prefers this controller's token, then the one held by SensorDataManager, and returns an
     * empty string rather than null when neither is set.
     */
    public String getCprJsToken() {
        if (cprJsToken != null && !cprJsToken.isEmpty() && !"".equals(cprJsToken)) {
            return cprJsToken;
        }
        String token = SensorDataManager.getInstance().getCprToken();
        if (token != null && !token.isEmpty() && !"".equals(token)) {
            return token;
        }
        return "";
    }

    public String getCprCfiInfo() {
        // Uses the same fallback order as getCprJsToken: the local value, then SensorDataManager,
        // then an empty string.
        if (cprCfiInfo != null && !cprCfiInfo.isEmpty() && !"".equals(cprCfiInfo)) {
            return cprCfiInfo;
        }
        String cfi = SensorDataManager.getInstance().getCprCfiInfo();
        if (cfi != null && !cfi.isEmpty() && !"".equals(cfi)) {
            return cfi;
        }
        return "";
    }

    public String getTwvPayload() {
        // Falls back to the payload stored in SensorDataManager, and returns an empty string
        // rather than null.
        if (twvPayload != null && !twvPayload.isEmpty()) {
            return twvPayload;
        }
        String payload = SensorDataManager.getInstance().getTwvEncryptedPayload();
        if (payload != null && !payload.isEmpty()) {
            return payload;
        }
        return "";
    }

    public Boolean isBmpSignalAvailable() {
        try {
            // Both the server-side signal and the JS signal, as gated by bmpDscEnabled, must be
            // non-null.
            return (bmpServerSideSignal != null) && (getBmpJsSignal() != null);
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            return false;
        }
    }

    public boolean isFlowClosed() {
        return flowClosed.get();
    }

    public void notifyServiceStarted() {
        try {
            serviceStarted.set(true);
            // Cancelling here removes a TimeoutRunnable that is still pending once the service has
            // reported its start.
            cancelTimeoutTask();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Once both flows are settled, finish the flow on failure or complete the transparent WebView.
    public final void evaluateFlowState() {
        try {
            // A flow counts as settled once it has succeeded, failed or is not configured at all.
            // For example, with only BMP configured and onBmpServiceSuccess called, both flags are
            // true and no configured flow failed, so the transparent WebView is completed with
            // true.
            boolean bmpSettled = bmpServiceSucceeded.get() || bmpServiceFailed.get() || !isBmpConfigured();
            boolean cprSettled = cprServiceSucceeded.get() || cprServiceFailed.get() || !isCprConfigured();
            if (bmpSettled && cprSettled) {
                // Any failure in a configured flow ends the flow through finishFlow(false), which
                // keeps the statuses already written; the finishing check skips this when a finish
                // is already under way.
                if ((isBmpConfigured() && bmpServiceFailed.get()) ||
                        (isCprConfigured() && cprServiceFailed.get())) {
                    if (finishing.get()) {
                        return;
                    }
                    finishFlow(false);
                } else {
                    // Complete the TWV instance state on the normal finish path
                    CYFMonitor.completeTransparentWebView(true);
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Start the DSC service with timeout handling
    public final void startDscService() {
        try {
            // Do not proceed if no activity is visible
            if (!CYFMonitor.isActivityVisible()) {
                return;
            }
            // A running service needs no new intent or timeout.
            if (isServiceRunning()) {
                return;
            }
            // Unlike the constructor, missing input here ends the flow with updateStatuses true,
            // which records DSC_SERVICE_START_FAILED for configured flows.
            if (application == null) {
                LogHelper.error(TAG, CNATAC.ZYd(""));
                finishFlow(true);
                return;
            }
            if (!isValidBaseUrl(baseUrl)) {
                LogHelper.error(TAG, CNATAC.ZYd(""));
                finishFlow(true);
                return;
            }
            Intent serviceIntent = buildServiceIntent();
            application.startService(serviceIntent);
            // Time out if the service does not report its start within 10 seconds.
            cancelTimeoutTask();
            // The previous timeout is cancelled before a new one is armed, so a repeated start
            // leaves only one pending on the handler through this field.
            timeoutTask = new TimeoutRunnable(this);
            mainHandler.postDelayed(timeoutTask, 10000);
            // If the service is already running, mark it started
            if (CYFWebViewService.SERVICE_RUNNING.get()) {
                // The flag is read after the timeout is posted, so a service that came up between
                // startService and here cancels the timeout at once.
                notifyServiceStarted();
            }
        } catch (Exception e) {
            // Any exception, including one from startService, ends the flow with statuses updated,
            // so the WebView fallback still runs.
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            ExceptionLogger.logException(e);
            finishFlow(true);
        }
    }

    // Ends the DSC flow once: stops a service that never reported its start,
    // optionally records the start failure, then loads the WebView directly.
    public final void finishFlow(boolean updateStatuses) {
        // Only the first caller proceeds until configure or cprCleanup clears finishing; later
        // calls return without loading the WebView again.
        if (!finishing.compareAndSet(false, true)) {
            return;
        }
        cancelTimeoutTask();
        flowClosed.compareAndSet(false, true);

        try {
            // A service that is running but never reported its start is stopped; one that did
            // report keeps running.
            if (!serviceStarted.get() && isServiceRunning()) {
                if (application != null) application.stopService(buildServiceIntent());
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
        if (updateStatuses) {
            try {
                if (isBmpConfigured()) {
                    int status = CYFMonitor.getManager().getDscStatus();
                    // An earlier WebView-init or start failure is kept; any other status, such as
                    // DSC_JS_LOAD_STARTED, is replaced with DSC_SERVICE_START_FAILED.
                    if (status != DscSignalController.DSC_WEB_VIEW_INIT_FAILED && status != DscSignalController.DSC_SERVICE_START_FAILED) {
                        CYFMonitor.getManager().setDscStatus(DscSignalController.DSC_SERVICE_START_FAILED);
                    }
                }
                if (isCprConfigured()) {
                    int status = CYFMonitor.getManager().getCprStatus();
                    if (status != DscSignalController.DSC_WEB_VIEW_INIT_FAILED && status != DscSignalController.DSC_SERVICE_START_FAILED) {
                        CYFMonitor.getManager().setCprStatus(DscSignalController.DSC_SERVICE_START_FAILED);
                    }
                }
            } catch (Exception e) {
                LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            }
        }
        // The direct WebView load runs on every path that gets past the finishing guard, whatever
        // the statuses.
        startWebViewLoad();
    }

    // Check if service is currently running using static flag.
    public static boolean isServiceRunning() {
        try {
            // Any exception while reading the flag counts as not running.
            return CYFWebViewService.SERVICE_RUNNING.get();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            return false;
        }
    }

    public final void onBmpJsFetched() {
        // The fetch is marked done before the status writes, so areBothFlowsPending sees the BMP
        // flow as settled even if a later step throws.
        bmpJsFetchDone.set(true);
        try {
            IntegrityCheck.getInstance().checkJsFetchIntegrity(true);
        } catch (Exception ignored) {
        }
        // Save the server-side signal and its hash
        saveServerSignalHash();
        try {
            int dscStatus = CYFMonitor.getManager().getDscStatus();
            // For example, with status DSC_PARAMS_FAILED (2) the status becomes
            // DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED (10) and the method returns. Only the branch
            // with a server signal and no earlier params failure reaches the sensor data cache
            // refresh.
            if (dscStatus == DSC_PARAMS_FAILED_WITH_NO_INTERNET) {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET);
                return;
            } else if (dscStatus == DSC_PARAMS_FAILED) {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED);
                return;
            } else if (serverSignal == null) {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL);
                return;
            } else {
                CYFMonitor.getManager().setDscStatus(DSC_PHASE_TWO_SUCCESS);
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            return;
        }
        try {
            CYFMonitor.getManager().updateSensorDataCache();
        } catch (Exception ignored) {
        }
    }

    public final void handleBmpFetchFailure() {
        // A failure still marks the fetch as done so the flow can settle, and the hash is saved
        // before the status is chosen.
        bmpJsFetchDone.set(true);
        try {
            IntegrityCheck.getInstance().checkJsFetchIntegrity(false);
        } catch (Exception ignored) {
        }
        // Populate it even if fetch fails
        saveServerSignalHash();
        try {
            // Without internet the status is DSC_JS_LOAD_FAILED_WITH_NO_INTERNET whatever came
            // before. With internet, DSC_PARAMS_FAILED becomes DSC_JS_LOAD_WITH_PARAMS_FAILED,
            // DSC_SERVER_SIDE_SIGNAL_NOT_FOUND becomes
            // DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED, and any other value becomes
            // DSC_JS_LOAD_FAILED.
            if (NetworkUtils.isConnectedToInternet()) {
                int dscStatus = CYFMonitor.getManager().getDscStatus();
                if (dscStatus == DSC_PARAMS_FAILED) {
                    CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_WITH_PARAMS_FAILED);
                } else if (dscStatus == DSC_SERVER_SIDE_SIGNAL_NOT_FOUND) {
                    CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED);
                } else {
                    CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_FAILED);
                }
            } else {
                CYFMonitor.getManager().setDscStatus(DSC_JS_LOAD_FAILED_WITH_NO_INTERNET);
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public final void onCprJsFetchSucceeded() {
        cprJsFetchDone.set(true);
        try {
            IntegrityCheck.getInstance().checkCprJsFetchIntegrity(true);
        } catch (Exception ignored) {
        }
        try {
            // Unlike the BMP path, the CPR status is set to DSC_PHASE_TWO_SUCCESS whatever came
            // before; if setCprStatus throws, the cache refresh is skipped.
            CYFMonitor.getManager().setCprStatus(DSC_PHASE_TWO_SUCCESS);
            CYFMonitor.getManager().updateSensorDataCache();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public final void handleCprFetchFailure() {
        cprJsFetchDone.set(true);
        try {
            IntegrityCheck.getInstance().checkCprJsFetchIntegrity(false);
        } catch (Exception ignored) {
        }
        try {
            // CPR failure has no params-based variants; only the internet check chooses between
            // the two codes.
            if (NetworkUtils.isConnectedToInternet()) {
                CYFMonitor.getManager().setCprStatus(DSC_JS_LOAD_FAILED);
            } else {
                CYFMonitor.getManager().setCprStatus(DSC_JS_LOAD_FAILED_WITH_NO_INTERNET);
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public final boolean paramsUnchanged(String baseUrl, String serverSignal, String cprServerSignal,
                                         String cprServerToken) {
        // All four values must match the snapshot, with two nulls counting as equal; a single
        // differing value makes configure restart.
        return safeEquals(this.initialBaseUrl, baseUrl)
                && safeEquals(this.initialServerSignal, serverSignal)
                && safeEquals(this.initialCprSignal, cprServerSignal)
                && safeEquals(this.initialCprToken, cprServerToken);
    }

    public static boolean safeEquals(String a, String b) {
        // Two nulls are equal, and null never equals a non-null string.
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static boolean isValidBaseUrl(String url) {
        try {
            if (url == null) {
                return false;
            }
            // Whitespace around the URL is ignored. The URL is valid only when its scheme matches
            // the expected scheme, ignoring case, and any parse exception counts as invalid.
            String trimmed = url.trim();
            if (trimmed.isEmpty()) {
                return false;
            }
            Uri uri = Uri.parse(trimmed);
            if (uri == null) {
                return false;
            }
            String scheme = uri.getScheme();
            return scheme != null && scheme.equalsIgnoreCase(CNATAC.ZYd(""));
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            return false;
        }
    }

    public final boolean isBmpConfigured() {
        // For example, a set baseUrl with a serverSignal of a single space gives false, so the BMP
        // flow counts as settled in evaluateFlowState and is skipped in finishFlow's status
        // update.
        return baseUrl != null && !baseUrl.trim().isEmpty()
                && serverSignal != null && !serverSignal.trim().isEmpty();
    }

    public final boolean isCprConfigured() {
        // Requires both a non-blank CPR signal and a non-blank token; the base URL is not checked
        // here.
        return cprServerSignal != null && !cprServerSignal.trim().isEmpty()
                && cprServerToken != null && !cprServerToken.trim().isEmpty();
    }

    // Saves the server-side signal and stores its SHA-256 hash
    public final void saveServerSignalHash() {
        try {
            // The copy happens even for a null signal, which clears an older bmpServerSideSignal;
            // the hash is stored only when hashing returns a value.
            this.bmpServerSideSignal = serverSignal;
            if (serverSignal != null) {
                String ssHash = DataUtils.hashStringSHA256(serverSignal);
                if (ssHash != null) {
                    SensorDataManager.getInstance().saveSSHash(ssHash);
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Helper method to safely cancel and null timeout task
    public final void cancelTimeoutTask() {
        try {
            if (timeoutTask != null) {
                mainHandler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Called when WebView initialization failed
    public void setWebViewInitFailed() {
        try {
            // Capture hash for integrity check even if we fail
            saveServerSignalHash();
            if (isBmpConfigured()) {
                CYFMonitor.getManager().setDscStatus(DscSignalController.DSC_WEB_VIEW_INIT_FAILED);
            }
            if (isCprConfigured()) {
                CYFMonitor.getManager().setCprStatus(DscSignalController.DSC_WEB_VIEW_INIT_FAILED);
            }
            // Both fetches are marked done, then finishFlow runs with statuses unchanged;
            // startWebViewLoad inside it sets these flags back to false when application and
            // baseUrl are usable.
            bmpJsFetchDone.set(true);
            cprJsFetchDone.set(true);
            releaseWebViewHelper();
            onServiceInitFailed();
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Cancel the pending WebView task
    public final void cancelPendingTask() {
        try {
            // getAndSet clears the reference atomically, so two cancels cannot both remove the
            // same task, and a later startWebViewLoad can store a new one.
            Runnable old = pendingTask.getAndSet(null);
            if (old != null) {
                mainHandler.removeCallbacks(old);
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Clean up the current TransparentWebView instance
    public final void releaseWebViewHelper() {
        try {
            synchronized (webViewLock) {
                if (webViewHelper != null) {
                    webViewHelper.cleanUp();
                    webViewHelper = null;
                }
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    // Load the WebView directly through a task posted to the main thread
    public final void startWebViewLoad() {
        try {

            // Cancel any existing timeout
            cancelTimeoutTask();
            cancelPendingTask();
            // Without an application or a non-blank URL nothing is posted, and the pending task
            // stays cleared.
            if (application != null && baseUrl != null && !baseUrl.trim().isEmpty()) {
                // Reset fetch flags
                bmpJsFetchDone.set(false);
                cprJsFetchDone.set(false);
            } else {
                LogHelper.error(TAG, CNATAC.ZYd(""));
                return;
            }

            // Cleanup existing instance before creating new one
            releaseWebViewHelper();

            // Post the fetch task to the main thread
            Runnable fetchTask = new FetchTask(this);
            // Save reference so it can be canceled before execution
            if (pendingTask.compareAndSet(null, fetchTask)) {
                mainHandler.post(fetchTask);
            }
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
        }
    }

    public void forceDirectWebView() {
        // Skips the service and finish logic and goes straight to the direct load; it does not set
        // finishing or flowClosed.
        startWebViewLoad();
    }

    // Extract token (4th segment) from signal string
    public static String extractToken(String signal) {
        try {
            // A null signal throws, is logged and returns null. For example, a signal split into
            // segments s0, s1, s2 and s3 gives the trimmed s3; fewer than four segments, or a
            // blank fourth, gives null.
            if (signal.isEmpty() || "".equals(signal)) {
                return null;
            }
            String[] parts = signal.split(CNATAC.ZYd(""));
            if (parts.length >= 4) {
                String token = parts[3].trim();
                if (!token.isEmpty()) {
                    return token;
                }
            }
            return null;
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            return null;
        }
    }

    // Build service intent with all required extras
    public final Intent buildServiceIntent() {
        // Five extras are attached, with the flow start time as a decimal string; finishFlow uses
        // the same builder in stopService to address the same service class.
        Intent serviceIntent = new Intent(application, CYFWebViewService.class);
        serviceIntent.putExtra(CNATAC.ZYd(""), baseUrl);
        serviceIntent.putExtra(CNATAC.ZYd(""), serverSignal);
        serviceIntent.putExtra(CNATAC.ZYd(""), cprServerSignal);
        serviceIntent.putExtra(CNATAC.ZYd(""), cprServerToken);
        serviceIntent.putExtra(CNATAC.ZYd(""),
                Long.toString(BiometricsConfig.startTimeMillis));
        return serviceIntent;
    }

    public static boolean isSignalValid(String signal) {
        try {
            // A null signal counts as valid, so callers that need a value check for null
            // themselves. A signal over 10000 characters, or one containing any of the four marker
            // strings, is invalid, and an exception also gives false.
            if (signal == null) return true;
            boolean hasZScript = signal.contains(CNATAC.ZYd(""))
                    || signal.contains(CNATAC.ZYd(""))
                    || signal.contains(CNATAC.ZYd(""))
                    || signal.contains(CNATAC.ZYd(""));
            boolean tooLong = signal.length() > 10000;
            return !hasZScript && !tooLong;
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            return false;
        }
    }

    // Keeps only the first three segments when the signal has four or more
    public static String truncateSignal(String signal) {
        try {
            // For example, segments s0 to s4 become s0, s1 and s2 joined with the string appended
            // between them in the loop. Three or fewer segments return the signal unchanged, and a
            // null signal is logged and returned as null.
            if (signal.isEmpty() || "".equals(signal)) {
                return signal;
            }
            String[] parts = signal.split(CNATAC.ZYd(""));
            if (parts.length >= 4) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 3 && i < parts.length; i++) {
                    if (i > 0) {
                        sb.append("");
                    }
                    sb.append(parts[i]);
                }
                return sb.toString();
            }
            return signal;
        } catch (Exception e) {
            LogHelper.error(TAG, MessageFormatter2.format(e, "", new StringBuilder()));
            return signal;
        }
    }

    public static boolean areBothFlowsPending(DscSignalController controller) {
        // Each flag is true when that flow's JS fetch is done or the flow is not configured, so
        // the result is true only when neither configured flow is still waiting on its fetch.
        boolean bmpPending = controller.bmpJsFetchDone.get() || !controller.isBmpConfigured();
        boolean cprPending = controller.cprJsFetchDone.get() || !controller.isCprConfigured();
        return bmpPending && cprPending;
    }
}
