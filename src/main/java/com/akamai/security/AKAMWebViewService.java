/*
 * Runs as a started Android service that builds an AKAMWebViewRunner from each accepted start
 * intent and reports the outcome to AKAMWebViewBroadCastReceiver as extras on explicit broadcasts.
 * onStartCommand posts the intent to the main looper, where handleIntent copies its extras, drops
 * an exact repeat of the last accepted set, creates the runner with a callback and then runs it.
 * The callback claims each platform's first terminal result through the bmpDone and cprDone flags.
 * checkCompletion stops the service once both flags and timedOut are set, arming a 5000 ms timer
 * to set timedOut when nothing else does. The stopped flag, set by stopSelfSafely or onDestroy,
 * makes later intent handling, callbacks and timers return early, and release hands the runner to
 * cleanUp and clears stored results.
 */
package com.akamai.security;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.akamai.security.util.Log;
import com.MessageBuilder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Most state is plain fields written on the main looper, where handleIntent and the timeout
 * runnable run; the completion flags are atomics, so each platform's first terminal result is
 * claimed once even if callbacks arrive from another thread.
 */
public class AKAMWebViewService extends Service {

    // Control-flow counters; the branches guarded by them are only taken once their initial values change.
    public static int flowCounter = 9325;

    /**
     * These keys and messages start null and are filled by initStrings from the static
     * initializer, so they are set before any instance method runs; the EXTRA_* keys name the
     * extras read in handleIntent and written by the broadcast helpers.
     */
    static String LOG_TAG;
    static String EXTRA_SESSION_KEY;
    static String EXTRA_SIGNAL_KEY;
    static String EXTRA_CPR_TOKEN_KEY;
    static String EXTRA_BMP_SIGNAL_KEY;
    static String EXTRA_RUNNER_VALUE_KEY;
    static String EXTRA_TOKEN_VALUE_KEY;
    static String SEND_BROADCAST_ERROR;
    static String LABEL_BMP_FLAG;
    static String FLAG_ERROR_PREFIX;
    static String FLAG_ERROR_SUFFIX;
    static String NO_CONTEXT_ERROR;
    static String DSC_ERROR;
    static String RELEASE_ERROR;
    static String RESET_ERROR;
    static String CLEAR_ERROR;
    static String BMP_SIGNAL_ERROR;
    static String ORDER_ERROR;
    static String INTERVAL_ERROR;
    static String CPR_SIGNAL_ERROR;
    static String CPR_TOKEN_ERROR;
    static String START_COMMAND_ERROR;
    static String RUN_ERROR;
    static String HANDLE_INTENT_ERROR;
    static String BMP_BROADCAST_ERROR;
    static String CPR_BROADCAST_ERROR;
    static String START_RUNNER_ERROR;
    static String CREATE_ERROR;
    static String NULL_INTENT_ERROR;
    static String HANDLE_STOPPED_WARNING;
    static String START_STOPPED_WARNING;
    static String NO_RUNNER_ERROR;
    static String RUNNER_CREATED_STATUS;
    static String PLATFORM_ERROR;
    static String CANCEL_ERROR;
    /**
     * Used as an extra name, not an intent action: sendBroadcastFlag puts it as boolean true on a
     * broadcast whose action is BROADCAST_ACTION.
     */
    static String INIT_FAILED_KEY;
    static String SERVICE_CREATED_KEY;
    static String MARK_ERROR;
    static String SCHEDULE_ERROR;
    static String STOP_ERROR;

    /**
     * Set once BMP reaches a terminal state: a runner result, a failure inside onResult, or no
     * usable request at start. Every write is compareAndSet(false, true), so the first terminal
     * event wins and it is never reset.
     */
    private final AtomicBoolean bmpDone = new AtomicBoolean(false);
    /**
     * Same rules as bmpDone, for the CPR side.
     */
    private final AtomicBoolean cprDone = new AtomicBoolean(false);
    /**
     * Third completion condition, set by onNewDetectionComplete, by the delayed timeout runnable,
     * or at start when the BMP request is unusable; never reset, so once set scheduleTimeout
     * returns at once.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Lets scheduleTimeout post at most one timeout runnable per service instance; cancelTimeout
     * leaves it true.
     */
    private final AtomicBoolean timeoutScheduled = new AtomicBoolean(false);

    /**
     * Bound to the main looper; handleIntent and the timeout runnable run on its thread, and
     * onDestroy empties its whole queue.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The posted timeout runnable, kept so cancelTimeout can remove it; null when nothing is
     * pending.
     */
    private Runnable pendingTimeout;

    /**
     * Raw reference holding the current AKAMWebViewRunner, cast back on each read. release takes
     * it with getAndSet(null), so only one caller gets the runner to clean up.
     */
    private final AtomicReference runnerRef = new AtomicReference(null);

    /**
     * Values from the latest start intent, passed to the runner constructor. bmpSignal and
     * cprToken are later overwritten by COMPLETE results, and cprToken and tokenExtra are nulled
     * by clearPendingState.
     */
    private String sessionId;
    private String extraSignal;
    private String cprToken;
    private String bmpSignal;
    private String runnerExtraValue;
    private String tokenExtra;

    /**
     * Copies of four extras from the last accepted intent, compared in isDuplicateIntent; they
     * start null and release does not clear them.
     */
    private String savedSessionId;
    private String savedSignal;
    private String savedExtraSignal;
    private String savedToken;

    /**
     * Set once by stopSelfSafely or in onDestroy; handleIntent, startRunner, both callback methods
     * and the timeout logic test it to stop work after shutdown.
     */
    private final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Set only when a COMPLETE result carried a non-empty signal; the matching broadcast*Result
     * method sends nothing unless its flag is set.
     */
    private boolean bmpSucceeded;
    private boolean cprSucceeded;
    // Values copied from the runner's results.
    private String[] bmpOrder;
    /**
     * Boxed so that "not reported" is null; getRefreshInterval turns null into 0.
     */
    private Integer refreshInterval;
    /**
     * The field starts false, resetState sets it true, and onResult sets it from the result; it
     * decides whether broadcastBmpResult includes the signal.
     */
    private boolean dscEnabled;
    private String cprSignal;

    /**
     * Works with flowCounter: 0x25db is 9691 and 0x246d is 9325, so tests of (opaqueCounter ^
     * 0x25db) != 0 or (flowCounter ^ 0x246d) != 0 are false, and opaqueCounter <= 9690 or
     * flowCounter <= 9324 fail, while both keep these values.
     */
    public static int opaqueCounter = 9691;

    static {
        // Runs once when the class is initialized, before any service instance exists, so onCreate
        // can already use SERVICE_CREATED_KEY and BROADCAST_ACTION.
        initStrings(false);
    }

    /**
     * Assigns every static key, label and message from StringDecoder calls whose second argument
     * is either a literal or a masked part of an AKAMWebViewRunnerKeys seed, so changing a seed
     * changes the resulting value. Being public, a later call reassigns all of them.
     */
    public static void initStrings(boolean flag) {
        // Java precedence groups this as ((seed >>> 16) & 0xffff) ^ 0x124c: the seed's upper 16
        // bits xored with the literal; the other seed-based arguments follow the same pattern or
        // use the lower 16 bits.
        LABEL_CPR_FLAG = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.cprLabelSeed >>> 16 & 0xffff ^ 0x124c);
        LABEL_TIMEOUT_FLAG = StringDecoder.unmask("",
                0);
        int flagSeed = AKAMWebViewRunnerKeys.flagErrorSeed;
        int low = flagSeed & 0xffff;
        // 0x4b8f fits in 16 bits, so flagSeed & 0x4b8f equals low & 0x4b8f and this argument
        // depends only on the seed's lower 16 bits.
        FLAG_ERROR_SUFFIX = StringDecoder.unscramble("",
                (~low | 0x4b8f) + (low | 0xffffb470) - ~(low | 0x4b8f) * 2 - (flagSeed & 0x4b8f) * 2);
        LOG_TAG = StringDecoder.decode("", 131);
        NO_CONTEXT_ERROR = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.contextSeed & 0xffff ^ 0x69c7);
        DSC_ERROR = StringDecoder.unmask("",
                AKAMWebViewRunnerKeys.stoppedSeed >>> 16 & 0xffff ^ 0x2db3);
        RELEASE_ERROR = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.failureSeed & 0xffff ^ 0x5742);
        RESET_ERROR = StringDecoder.decode("",
                AKAMWebViewRunnerKeys.resetSeed & 0xffff ^ 0x590b);
        CLEAR_ERROR = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.clearSeed & 0xffff ^ 0x22ba);
        BMP_SIGNAL_ERROR = StringDecoder.unmask("",
                61);
        ORDER_ERROR = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.timeoutTagSeed & 0xffff ^ 0x9eda);
        INTERVAL_ERROR = StringDecoder.decode("",
                AKAMWebViewRunnerKeys.intervalSeed >>> 16 & 0xffff ^ 0x2810);
        CPR_SIGNAL_ERROR = StringDecoder.decrypt("",
                239);
        CPR_TOKEN_ERROR = StringDecoder.unmask("",
                96);
        SEND_BROADCAST_ERROR = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.destroySeed >>> 16 & 0xffff ^ 0xc524);
        START_COMMAND_ERROR = StringDecoder.decode("",
                226);
        RUN_ERROR = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.intervalSeed >>> 16 & 0xffff ^ 0x29b7);
        HANDLE_INTENT_ERROR = StringDecoder.unmask("",
                132);
        BMP_BROADCAST_ERROR = StringDecoder.unscramble("",
                0);
        CPR_BROADCAST_ERROR = StringDecoder.decode("",
                257);
        FLAG_ERROR_PREFIX = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.nullResultSeed & 0xffff ^ 0xa51f);
        START_RUNNER_ERROR = StringDecoder.unmask("",
                AKAMWebViewRunnerKeys.destroySeed & 0xffff ^ 0xe8e0);
        CREATE_ERROR = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.cprLabelSeed >>> 16 & 0xffff ^ 0x12c7);
        LABEL_BMP_FLAG = StringDecoder.decode("",
                AKAMWebViewRunnerKeys.bmpLabelSeed & 0xffff ^ 0xb183);
        NULL_INTENT_ERROR = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.destroySeed & 0xffff ^ 0xe90b);
        HANDLE_STOPPED_WARNING = StringDecoder.unmask("",
                208);
        START_STOPPED_WARNING = StringDecoder.unscramble("",
                95);
        NO_RUNNER_ERROR = StringDecoder.decode("",
                AKAMWebViewRunnerKeys.timeoutWarningSeed >>> 16 & 0xffff ^ 0xec87);
        RUNNER_CREATED_STATUS = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.runnerSeed & 0xffff ^ 0xfe88);
        EXTRA_BMP_SIGNAL_KEY = StringDecoder.unmask("", 270);
        EXTRA_DSC_ENABLED_KEY = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.dscSeed >>> 16 & 0xffff ^ 0xc09b);
        BMP_ERROR_ACTION = StringDecoder.decode("",
                AKAMWebViewRunnerKeys.dscSeed & 0xffff ^ 0x91d1);
        EXTRA_BMP_SUCCESS_KEY = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.bmpSuccessSeed >>> 16 & 0xffff ^ 0xf881);
        EXTRA_BMP_SIGNAL = StringDecoder.unmask("",
                AKAMWebViewRunnerKeys.bmpSignalSeed & 0xffff ^ 0x1ff6);
        BMP_READY_ACTION = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.bmpReadySeed >>> 16 & 0xffff ^ 0x1dd6);
        EXTRA_ORDER_KEY = StringDecoder.decode("", 383);
        EXTRA_REFRESH_INTERVAL_KEY = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.callbackSeed >>> 16 & 0xffff ^ 0x7a69);
        PLATFORM_ERROR = StringDecoder.unmask("",
                AKAMWebViewRunnerKeys.bmpReadySeed >>> 16 & 0xffff ^ 0x1c7e);
        CANCEL_ERROR = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.cancelSeed >>> 16 & 0xffff ^ 0x9c93);
        BROADCAST_ACTION = StringDecoder.decode("",
                392);
        EXTRA_CPR_TOKEN_KEY = StringDecoder.decrypt("", 460);
        EXTRA_SIGNAL_KEY = StringDecoder.unmask("", AKAMWebViewRunnerKeys.signalKeySeed & 0xffff ^ 0x7a1d);
        CPR_ERROR_ACTION = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.runnerSeed & 0xffff ^ 0xff2a);
        EXTRA_CPR_SUCCESS_KEY = StringDecoder.decode("",
                AKAMWebViewRunnerKeys.callbackSeed >>> 16 & 0xffff ^ 0x7a64);
        EXTRA_CPR_SIGNAL_KEY = StringDecoder.decrypt("", 479);
        CPR_READY_ACTION = StringDecoder.unmask("",
                AKAMWebViewRunnerKeys.cprReadySeed >>> 16 & 0xffff ^ 0xa19a);
        EXTRA_TOKEN_KEY = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.resetSeed & 0xffff ^ 0x594d);
        INIT_FAILED_KEY = StringDecoder.decode("", AKAMWebViewRunnerKeys.failureSeed >>> 16 & 0xffff ^ 0x4ec);
        SERVICE_CREATED_KEY = StringDecoder.decrypt("",
                AKAMWebViewRunnerKeys.timeoutTagSeed >>> 16 & 0xffff ^ 0xea6c);
        MARK_ERROR = StringDecoder.unmask("",
                AKAMWebViewRunnerKeys.markSeed & 0xffff ^ 0x5e8);
        SCHEDULE_ERROR = StringDecoder.unscramble("",
                AKAMWebViewRunnerKeys.timeoutWarningSeed & 0xffff ^ 0x6317);
        EXTRA_RUNNER_VALUE_KEY = StringDecoder.decode("", 460);
        STOP_ERROR = StringDecoder.decrypt("", 509);
        EXTRA_TOKEN_VALUE_KEY = StringDecoder.unmask("",
                AKAMWebViewRunnerKeys.callbackSeed >>> 16 & 0xffff ^ 0x7a50);
        EXTRA_SESSION_KEY = StringDecoder.unscramble("", AKAMWebViewRunnerKeys.timeoutWarningSeed & 0xffff ^ 0x62e9);
    }

    /**
     * Binding is not offered; callers reach the service through start intents and hear back
     * through broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Announces creation before any start intent is handled; a failed broadcast is logged and
        // creation goes on.
        super.onCreate();
        try {
            sendBroadcastFlag(SERVICE_CREATED_KEY, true);
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), CREATE_ERROR, e));
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Drops every queued message on the main handler, including handleIntent posts not yet
            // run and the pending timeout, before the runner is released.
            mainHandler.removeCallbacksAndMessages(null);
            release();
        } catch (Exception e) {
            Log.e(LOG_TAG, SEND_BROADCAST_ERROR + e.getMessage());
            CrashReporter.logException(e);
        } finally {
            // Set in finally so anything still queued or called back after destruction returns
            // early.
            stopped.set(true);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            // A null intent is treated as an initialization failure: INIT_FAILED_KEY is broadcast
            // and the service stops.
            if (intent == null) {
                Log.e(LOG_TAG, NULL_INTENT_ERROR);
                sendInitFailedAndStop();
                return START_NOT_STICKY;
            }

            // handleIntent runs later on the main looper's thread rather than inside
            // onStartCommand, so the command returns at once.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleIntent(intent);
                }
            });

        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), START_COMMAND_ERROR, e));
            CrashReporter.logException(e);
            sendInitFailedAndStop();
        }

        // START_NOT_STICKY: if the process is killed the system does not recreate the service only
        // to redeliver nothing.
        return START_NOT_STICKY;
    }

    private void handleIntent(Intent intent) {
        try {
            if (stopped.get()) {
                Log.w(LOG_TAG, HANDLE_STOPPED_WARNING);
                return;
            }

            // A missing extra reads as null, which the validity checks below treat as an unusable
            // request.
            sessionId = intent.getStringExtra(EXTRA_SESSION_KEY);
            extraSignal = intent.getStringExtra(EXTRA_SIGNAL_KEY);
            cprToken = intent.getStringExtra(EXTRA_CPR_TOKEN_KEY);
            bmpSignal = intent.getStringExtra(EXTRA_BMP_SIGNAL_KEY);
            runnerExtraValue = intent.getStringExtra(EXTRA_RUNNER_VALUE_KEY);
            tokenExtra = intent.getStringExtra(EXTRA_TOKEN_VALUE_KEY);

            // A repeat of the last accepted four values returns without broadcasting or stopping.
            // runnerExtraValue and tokenExtra are not compared, yet they have already been
            // overwritten above.
            if (isDuplicateIntent(sessionId, bmpSignal, extraSignal, cprToken)) {
                return;
            }

            // Saved before the runner starts, so the same request arriving again during this run
            // is dropped.
            savedSessionId = sessionId;
            savedSignal = bmpSignal;
            savedExtraSignal = extraSignal;
            savedToken = cprToken;

            if (!startRunner()) {
                sendInitFailedAndStop();
                return;
            }

            // If startRunner's own checkCompletion already stopped the service, release has
            // cleared runnerRef and runRunner broadcasts INIT_FAILED_KEY instead of running.
            runRunner();
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), HANDLE_INTENT_ERROR, e));
            CrashReporter.logException(e);
            sendInitFailedAndStop();
        }
    }

    /**
     * True when each argument equals its saved counterpart under stringEquals, nulls included.
     * Before any intent is accepted all saved values are null, so a first intent with none of the
     * four extras counts as a duplicate and is ignored.
     */
    private boolean isDuplicateIntent(String sid, String bmp, String sig, String token) {
        if (stringEquals(savedSessionId, sid)
                && stringEquals(savedSignal, bmp)
                && stringEquals(savedExtraSignal, sig)
                && stringEquals(savedToken, token)) {
            // Skipped while opaqueCounter keeps its initial 9691, and the method then returns
            // true.
            if ((opaqueCounter ^ 0x25db) != 0) {
                int seed;
                while (true) {
                    seed = opaqueCounter;
                    int state = seed + 26;
                    if (state == 86) {
                        break;
                    }
                    if (state != 165) {
                        continue;
                    }
                    while (true) {
                        opaqueCounter = opaqueCounter % 74 * 33;
                        if (flowCounter <= 9324) {
                            while (true) {
                                int flow = flowCounter;
                                int step = flow + 65;
                                int next;
                                if (step != 87) {
                                    if (step == 268) {
                                        flowCounter = flow * 100 + flow;
                                        break;
                                    }
                                    if (step != 312) {
                                        continue;
                                    }
                                    next = flow * 125 >> 50;
                                } else {
                                    next = flow * 10640 ^ 0x49a;
                                }
                                flowCounter = next;
                                break;
                            }
                        }
                    }
                }
                do {
                    opaqueCounter = opaqueCounter % 27 + seed;
                } while (flowCounter > 9324);
                while (true) {
                    int flow = flowCounter;
                    int step = flow + 52;
                    if (step != 8) {
                        if (step != 140) {
                            continue;
                        }
                        flowCounter = flow ^ 0x161a;
                    }
                    while (true) {
                        flowCounter = flowCounter % 32 + flow ^ 0x748;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true once a runner is built and stored, false when the service is stopped, the
     * application context is null, or construction throws. It does not run the runner; runRunner
     * does that afterwards.
     */
    private boolean startRunner() {
        try {
            if (stopped.get()) {
                Log.w(LOG_TAG, START_STOPPED_WARNING);
                return false;
            }

            Context appContext = getApplicationContext();
            if (appContext == null) {
                Log.e(LOG_TAG, NO_CONTEXT_ERROR);
                return false;
            }

            // The callback's log strings are its own static fields, set when the anonymous class
            // is first initialized.
            AKAMWebViewRunner.Callback callback =
                    new AKAMWebViewRunner.Callback() {
                        private static final String LOG_TAG = StringDecoder.decode("",
                                (AKAMWebViewRunnerKeys.callbackSeed & 0xffff) + 29647
                                        - (AKAMWebViewRunnerKeys.callbackSeed & 0x73cf) * 2);
                        private static final String STOPPED_MSG = StringDecoder.unmask("",
                                AKAMWebViewRunnerKeys.stoppedSeed >>> 16 & 0xffff ^ 0x2c07);
                        private static final String ERROR_PREFIX = StringDecoder.decrypt("",
                                0);
                        private static final String FAILURE_STATUS = StringDecoder.decode("",
                                AKAMWebViewRunnerKeys.failureSeed & 0xffff ^ 0x5425);
                        private static final String NEW_DETECTION = StringDecoder.unscramble("",
                                320);
                        private static final String COMPLETE_STATUS = StringDecoder.decrypt("",
                                AKAMWebViewRunnerKeys.completeSeed >>> 16 & 0xffff ^ 0x5cdd);
                        private static final String ERROR_STATUS = StringDecoder.unmask("", 454);
                        private static final String TIMEOUT_STATUS = StringDecoder.decode("", 524);
                        private static final String RESULT_ERROR = StringDecoder.unscramble("",
                                284);
                        private static final String RESULT_NULL = StringDecoder.decrypt("",
                                AKAMWebViewRunnerKeys.nullResultSeed >>> 16 & 0xffff ^ 0x5ea3);

                        // Detection finishing satisfies the timedOut condition: the timer is
                        // cancelled and completion is rechecked, so the service stops now if both
                        // platforms are already done. The catch block does the same, so a failure
                        // here cannot leave the service waiting on the timer.
                        @Override
                        public void onNewDetectionComplete() {
                            try {
                                if (stopped.get()) {
                                    return;
                                }
                                cancelTimeout();
                                timedOut.set(true);
                                reportStatus(NEW_DETECTION);
                                checkCompletion();
                            } catch (Exception e) {
                                Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), ERROR_PREFIX, e));
                                CrashReporter.logException(e);
                                cancelTimeout();
                                timedOut.set(true);
                                checkCompletion();
                            }
                        }

                        @Override
                        public void onResult(AKAMWebViewRunner.Result result) {
                            try {
                                if (stopped.get()) {
                                    Log.d(LOG_TAG.intern(), STOPPED_MSG.intern());
                                    return;
                                }

                                // A null result returns without checkCompletion, so it leaves
                                // every flag as it was.
                                if (result == null) {
                                    Log.w(LOG_TAG.intern(), RESULT_NULL.intern());
                                    return;
                                }

                                switch (result.stage) {
                                    case COMPLETE:
                                        switch (result.platform) {
                                            case BMP:
                                                // compareAndSet claims the BMP slot once, and later
                                                // BMP results of any stage are ignored. A COMPLETE
                                                // with a null or empty signal still marks BMP done
                                                // but broadcasts nothing.
                                                if (bmpDone.compareAndSet(false, true)) {
                                                    if (isSignalValid(result.signal)) {
                                                        bmpSucceeded = true;
                                                        bmpSignal = result.signal;
                                                        bmpOrder = result.order;
                                                        refreshInterval = result.refreshInterval;
                                                        // A null dscEnabled becomes false, which later makes
                                                        // broadcastBmpResult report failure and leave out
                                                        // the signal.
                                                        dscEnabled = Boolean.TRUE.equals(result.dscEnabled);
                                                        broadcastBmpResult();
                                                    }
                                                }
                                                break;

                                            case CPR:
                                                if (cprDone.compareAndSet(false, true)) {
                                                    if (isSignalValid(result.signal)) {
                                                        cprSucceeded = true;
                                                        cprSignal = result.signal;
                                                        // cprToken is replaced by the result's token before
                                                        // broadcasting; broadcastCprResult needs both it and
                                                        // cprSignal non-empty to report success.
                                                        cprToken = result.token;
                                                        broadcastCprResult();
                                                    }
                                                }
                                                break;

                                            default:
                                                break;
                                        }

                                        reportStatus(COMPLETE_STATUS.intern());
                                        break;

                                    case ERROR:
                                        switch (result.platform) {
                                            case BMP:
                                                if (bmpDone.compareAndSet(false, true)) {
                                                    // The error flag goes out only if this platform's
                                                    // request was usable; otherwise the platform is just
                                                    // marked done.
                                                    if (isBmpRequestValid()) {
                                                        broadcastPlatformError(AKAMWebViewRunner.Result.Platform.BMP);
                                                    }
                                                }
                                                break;

                                            case CPR:
                                                if (cprDone.compareAndSet(false, true)) {
                                                    if (isCprTokenValid()) {
                                                        broadcastPlatformError(AKAMWebViewRunner.Result.Platform.CPR);
                                                    }
                                                }
                                                break;

                                            default:
                                                break;
                                        }

                                        reportStatus(ERROR_STATUS.intern());
                                        break;

                                    // Handled like ERROR; a platform other than BMP or CPR marks
                                    // nothing done.
                                    case TIMEOUT:
                                        if (result.platform == AKAMWebViewRunner.Result.Platform.BMP) {
                                            if (bmpDone.compareAndSet(false, true)) {
                                                if (isBmpRequestValid()) {
                                                    broadcastPlatformError(AKAMWebViewRunner.Result.Platform.BMP);
                                                }
                                            }
                                        } else if (result.platform == AKAMWebViewRunner.Result.Platform.CPR) {
                                            if (cprDone.compareAndSet(false, true)) {
                                                if (isCprTokenValid()) {
                                                    broadcastPlatformError(AKAMWebViewRunner.Result.Platform.CPR);
                                                }
                                            }
                                        }

                                        reportStatus(TIMEOUT_STATUS.intern());
                                        break;

                                    // Unknown stages return before checkCompletion, leaving the
                                    // flags unchanged.
                                    default:
                                        return;
                                }

                                // Every handled stage ends here, so completion is rechecked after
                                // each result, duplicates included.
                                checkCompletion();

                            } catch (Exception e) {
                                Log.e(LOG_TAG.intern(), RESULT_ERROR.intern() + e.getMessage());
                                CrashReporter.logException(e);

                                // Marks any platform not yet done as done, so checkCompletion can
                                // still finish; the error broadcast also needs the matching
                                // succeeded flag.
                                if (bmpDone.compareAndSet(false, true) && bmpSucceeded) {
                                    broadcastPlatformError(AKAMWebViewRunner.Result.Platform.BMP);
                                }

                                if (cprDone.compareAndSet(false, true) && cprSucceeded) {
                                    broadcastPlatformError(AKAMWebViewRunner.Result.Platform.CPR);
                                }

                                reportStatus(FAILURE_STATUS.intern());
                                checkCompletion();
                            }
                        }
                    };

            AKAMWebViewRunner runner = new AKAMWebViewRunner(appContext, sessionId, bmpSignal
                    , extraSignal, cprToken, runnerExtraValue, tokenExtra, callback);
            runnerRef.set(runner);
            // Platforms without a usable request are marked done before the runner runs, so
            // completion does not wait for their results.
            markMissingPlatforms();
            reportStatus(RUNNER_CREATED_STATUS);
            // Example: sessionId null and extraSignal null make all three flags true here, so this
            // call stops the service and clears runnerRef before handleIntent reaches runRunner.
            checkCompletion();
            return true;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), START_RUNNER_ERROR, e));
            CrashReporter.logException(e);
            return false;
        }
    }

    private void runRunner() {
        try {
            // Null when startRunner's checkCompletion already released the runner.
            AKAMWebViewRunner runner = (AKAMWebViewRunner) runnerRef.get();
            if (runner == null) {
                Log.e(LOG_TAG, NO_RUNNER_ERROR);
                sendBroadcastFlag(INIT_FAILED_KEY, true);
                return;
            }

            // Ready flags are broadcast for each usable request before run, so the receiver learns
            // which platforms were started.
            if (isBmpRequestValid()) {
                sendBroadcastFlag(BMP_READY_ACTION, true);
            }
            if (isCprTokenValid()) {
                sendBroadcastFlag(CPR_READY_ACTION, true);
            }

            // An exception from run is logged and reported but does not stop the service or
            // broadcast INIT_FAILED_KEY.
            runner.run();
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), RUN_ERROR, e));
            CrashReporter.logException(e);
        }
    }

    /**
     * Used by every setup failure path: the receiver gets INIT_FAILED_KEY before the service shuts
     * down.
     */
    private void sendInitFailedAndStop() {
        sendBroadcastFlag(INIT_FAILED_KEY, true);
        stopSelfSafely();
    }

    // Intentionally empty.
    private void reportStatus(String status) {
    }

    /**
     * Usable when sessionId and bmpSignal are both non-null and not blank after trim; example:
     * sessionId "  " gives false. A COMPLETE result overwrites bmpSignal, so later calls test the
     * returned signal.
     */
    private boolean isBmpRequestValid() {
        if (sessionId != null
                && !sessionId.trim().isEmpty()
                && bmpSignal != null
                && !bmpSignal.trim().isEmpty()) {
            // 9690 is below opaqueCounter's initial 9691, so this block is skipped and the method
            // returns true.
            if (opaqueCounter <= 9690) {
                while (true) {
                    int seed = opaqueCounter;
                    int state = seed + 26;
                    if (state != 88) {
                        if (state != 129) {
                            continue;
                        }
                        if (flowCounter <= 9324) {
                            while (true) {
                                int flow = flowCounter;
                                int step = flow + 117;
                                if (step != 23) {
                                    if (step != 70) {
                                        if (step != 165) {
                                            continue;
                                        }
                                        flowCounter = flow % 73 + flow + flow;
                                        continue;
                                    }
                                    flowCounter = (flow % 30 ^ 0x1091) + flow;
                                }
                                flowCounter = (flowCounter >> 79) * 75;
                                break;
                            }
                        }
                        opaqueCounter = seed * 71136;
                        if ((flowCounter ^ 0x246d) != 0) {
                            while (true) {
                                int flow = flowCounter;
                                int step = flow + 65;
                                if (step != 3) {
                                    if (step == 96) {
                                        while (true) {
                                            flowCounter = flowCounter % 89 + flow;
                                        }
                                    }
                                    if (step != 158) {
                                        continue;
                                    }
                                } else {
                                    flowCounter = flow ^ 0x1b48;
                                }
                                flowCounter = flowCounter + flow ^ 0xdc4;
                            }
                        }
                    }
                    opaqueCounter = opaqueCounter >> 19 >> 21;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Usable when extraSignal and cprToken are both non-null and not blank after trim; sessionId
     * is not checked. Example: extraSignal "x" with cprToken "" gives false, so
     * markMissingPlatforms marks CPR done at start.
     */
    private boolean isCprTokenValid() {
        if (extraSignal != null && !extraSignal.trim().isEmpty()) {
            String token = cprToken;
            if (token != null) {
                // Skipped while flowCounter keeps its initial 9325.
                if ((flowCounter ^ 0x246d) != 0) {
                    while (true) {
                        int flow = flowCounter;
                        int step = flow + 26;
                        if (step != 22) {
                            if (step != 69) {
                                continue;
                            }
                            flowCounter = (flow >> 16 ^ 0x475) * 20;
                        }
                        while (true) {
                            flowCounter *= 1122;
                        }
                    }
                }
                if (!token.trim().isEmpty()) {
                    if ((opaqueCounter ^ 0x25db) != 0) {
                        if (flowCounter <= 9324) {
                            while (true) {
                                int flow = flowCounter;
                                int step = flow + 39;
                                if (step != 69) {
                                    if (step != 259) {
                                        continue;
                                    }
                                    flowCounter = flow * 39 + flow;
                                    break;
                                }
                                while (true) {
                                    flowCounter = flowCounter % 12 >> 6;
                                }
                            }
                        }
                        while (true) {
                            int seed = opaqueCounter;
                            int state = seed + 26;
                            if (state != 4) {
                                if (state != 100) {
                                    continue;
                                }
                                opaqueCounter = seed ^ 0x10a;
                                return true;
                            }
                            opaqueCounter = seed >> 70 ^ 0x11e4;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns bmpSignal only when dscEnabled is true and the signal is non-empty, else null; a
     * whitespace-only signal passes because there is no trim.
     */
    private String getBmpSignal() {
        try {
            if (!isDscEnabled()) {
                return null;
            }
            if (bmpSignal == null || bmpSignal.isEmpty()) {
                return null;
            }
            return bmpSignal;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), BMP_SIGNAL_ERROR, e));
            return null;
        }
    }

    /**
     * May return null when no COMPLETE result set an order or after resetState.
     */
    private String[] getBmpOrder() {
        try {
            return bmpOrder;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), ORDER_ERROR, e));
            return null;
        }
    }

    private Integer getRefreshInterval() {
        try {
            // Example: no refreshInterval reported gives null here and 0 in the broadcast extra.
            return refreshInterval != null ? refreshInterval : 0;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), INTERVAL_ERROR, e));
            return 0;
        }
    }

    /**
     * These statics have no initializers, so the values initStrings assigned from the earlier
     * static block stay in place; adding "= null" here would run after that block in textual order
     * and wipe them.
     */
    static String EXTRA_DSC_ENABLED_KEY;
    static String BROADCAST_ACTION;
    static String EXTRA_BMP_SIGNAL;
    static String EXTRA_BMP_SUCCESS_KEY;
    static String EXTRA_ORDER_KEY;
    static String EXTRA_REFRESH_INTERVAL_KEY;
    static String BMP_ERROR_ACTION;

    private boolean isDscEnabled() {
        try {
            return dscEnabled;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), DSC_ERROR, e));
            // The fallback on exception is true, matching the value resetState restores.
            return true;
        }
    }

    /**
     * Accepts any non-null, non-empty string; whitespace alone counts as content here.
     */
    private boolean isSignalValid(String sig) {
        if (sig == null || sig.isEmpty()) {
            return false;
        }
        // Skipped while flowCounter keeps its initial 9325.
        if ((flowCounter ^ 0x246d) != 0) {
            int flow;
            while (true) {
                flow = flowCounter;
                int step = flow + 26;
                if (step == 63) {
                    break;
                }
                if (step != 122) {
                    continue;
                }
                flowCounter = flow * 8 % 43 ^ 0x12a7;
            }
            flowCounter = (flow >> 106 ^ 0x11b3) % 87;
        }
        return true;
    }

    /**
     * One broadcast carries the success flag, the signal when available, the order, the DSC flag
     * and the refresh interval. Example: dscEnabled false and signal "abc" give success false, no
     * signal extra, DSC false, and interval 0 when none was reported.
     */
    private void broadcastBmpResult() {
        if (!bmpSucceeded) {
            return;
        }

        try {
            String bmpSignal = getBmpSignal();

            // Explicit component intent, so it is delivered to AKAMWebViewBroadCastReceiver rather
            // than to any receiver matching the action.
            Intent intent = new Intent(this, AKAMWebViewBroadCastReceiver.class);
            intent.setAction(BROADCAST_ACTION);

            if (bmpSignal != null) {
                intent.putExtra(EXTRA_BMP_SUCCESS_KEY, true);
                intent.putExtra(EXTRA_BMP_SIGNAL, bmpSignal);
            } else {
                intent.putExtra(EXTRA_BMP_SUCCESS_KEY, false);
            }

            // The order extra is written even when it is null.
            intent.putExtra(EXTRA_ORDER_KEY, getBmpOrder());
            intent.putExtra(EXTRA_DSC_ENABLED_KEY, isDscEnabled());
            intent.putExtra(EXTRA_REFRESH_INTERVAL_KEY, getRefreshInterval());

            sendBroadcast(intent);

        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), BMP_BROADCAST_ERROR, e));
        }
    }

    /**
     * Null for a missing or empty signal, so callers only test for null.
     */
    private String getCprSignal() {
        try {
            if (cprSignal == null || cprSignal.isEmpty()) {
                return null;
            }
            return cprSignal;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), CPR_SIGNAL_ERROR, e));
            return null;
        }
    }

    static String EXTRA_CPR_SIGNAL_KEY;
    static String EXTRA_CPR_SUCCESS_KEY;
    static String EXTRA_TOKEN_KEY;

    /**
     * Success needs a non-empty signal and a non-empty token; otherwise only the false success
     * flag is sent.
     */
    private void broadcastCprResult() {
        if (!cprSucceeded) {
            return;
        }

        try {
            Intent intent = new Intent(this, AKAMWebViewBroadCastReceiver.class);
            intent.setAction(BROADCAST_ACTION);

            String cprSignal = getCprSignal();

            if (cprSignal != null && cprToken != null && !cprToken.isEmpty()) {
                intent.putExtra(EXTRA_CPR_SUCCESS_KEY, true);
                intent.putExtra(EXTRA_CPR_SIGNAL_KEY, getCprSignal());
                intent.putExtra(EXTRA_TOKEN_KEY, getCprToken());
            } else {
                intent.putExtra(EXTRA_CPR_SUCCESS_KEY, false);
            }

            sendBroadcast(intent);

        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), CPR_BROADCAST_ERROR, e));
        }
    }

    /**
     * Empty tokens map to null, like getCprSignal.
     */
    private String getCprToken() {
        try {
            if (cprToken == null || cprToken.isEmpty()) {
                return null;
            }
            return cprToken;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), CPR_TOKEN_ERROR, e));
            return null;
        }
    }

    /**
     * Stops the service only when bmpDone, cprDone and timedOut are all set. With both platforms
     * done but timedOut false it arms the delayed timeout, whose runnable sets timedOut and calls
     * back here, which then stops. It runs after every result, so repeats must be harmless:
     * stopSelfSafely and scheduleTimeout each act only once.
     */
    private void checkCompletion() {
        if (bmpDone.get() && cprDone.get() && timedOut.get()) {
            cancelTimeout();
            stopSelfSafely();
            // Skipped while opaqueCounter keeps its initial 9691.
            if ((opaqueCounter ^ 0x25db) != 0) {
                while (true) {
                    int seed = opaqueCounter;
                    int state = seed + 26;
                    if (state != 96) {
                        if (state != 247) {
                            if (state != 314) {
                                if (state != 484) {
                                    continue;
                                }
                                opaqueCounter = seed * 101 + seed;
                                if (flowCounter <= 9324) {
                                    while (true) {
                                        int flow = flowCounter;
                                        int step = flow + 65;
                                        if (step != 78) {
                                            if (step != 122) {
                                                if (step != 162) {
                                                    if (step != 167) {
                                                        continue;
                                                    }
                                                    flowCounter = flow % 13 ^ 0x7f6;
                                                    continue;
                                                }
                                                flowCounter = flow % 112 % 26;
                                            }
                                            while (true) {
                                                flowCounter = flowCounter % 36 % 97 >> 48;
                                            }
                                        }
                                        while (true) {
                                            flowCounter = ((flowCounter ^ 0x883) + flow) % 52;
                                        }
                                    }
                                }
                            } else {
                                opaqueCounter = (opaqueCounter ^ 0xd3c) % 120 ^ 0x7e1;
                            }
                        }
                    } else {
                        opaqueCounter = seed % 17 * 120;
                        if (flowCounter <= 9324) {
                            int flow;
                            while (true) {
                                flow = flowCounter;
                                int step = flow + 78;
                                int next;
                                if (step != 57) {
                                    if (step == 80) {
                                        break;
                                    }
                                    if (step == 83) {
                                        next = (flow + flow + flow) % 15;
                                    } else {
                                        if (step != 271) {
                                            continue;
                                        }
                                        next = ((flowCounter >> 82) + flow) % 66;
                                    }
                                } else {
                                    flowCounter = flow >> 55 ^ 0x89d;
                                    next = ((flowCounter >> 82) + flow) % 66;
                                }
                                flowCounter = next;
                                break;
                            }
                            while (true) {
                                flowCounter = (flowCounter >> 106) + flow ^ 0xa00;
                            }
                        }
                        opaqueCounter = (opaqueCounter ^ 0xd3c) % 120 ^ 0x7e1;
                    }
                    opaqueCounter = opaqueCounter * 89 >> 2;
                }
            }
        } else {
            // Debug trace of the three flags, each preceded by its label string.
            Log.d(LOG_TAG, LABEL_BMP_FLAG
                    + bmpDone.get()
                    + LABEL_CPR_FLAG
                    + cprDone.get()
                    + LABEL_TIMEOUT_FLAG
                    + timedOut.get());
            // Both platforms done but timedOut unset: wait for detection or the timer.
            if (bmpDone.get() && cprDone.get()) {
                scheduleTimeout();
            }
        }
    }

    static String CPR_ERROR_ACTION;

    /**
     * Returns at once when stopped, already timed out, or a timer was armed before; otherwise
     * posts one delayed runnable.
     */
    private void scheduleTimeout() {
        try {
            if (stopped.get() || timedOut.get()) {
                return;
            }

            // compareAndSet makes the arming happen once even if checkCompletion reaches this
            // repeatedly.
            if (!timeoutScheduled.compareAndSet(false, true)) {
                return;
            }

            pendingTimeout =
                    new Runnable() {
                        private static final String LOG_TAG = StringDecoder.unmask("",
                                -1 - ~(AKAMWebViewRunnerKeys.timeoutTagSeed >>> 16 & 0xffff) ^ 0xea5b);
                        private static final String WARNING = StringDecoder.unscramble("",
                                AKAMWebViewRunnerKeys.timeoutWarningSeed >>> 16 & 0xffff ^ 0xecac);

                        @Override
                        public void run() {
                            // Rechecked when the timer fires, since a stop or
                            // onNewDetectionComplete may have happened during the delay.
                            if (stopped.get() || timedOut.get()) {
                                return;
                            }

                            Log.w(LOG_TAG, WARNING);
                            timedOut.set(true);
                            checkCompletion();
                        }
                    };

            // 5000 ms counted from when both platforms became done; runs on the main looper.
            mainHandler.postDelayed(pendingTimeout, 5000L);

        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), SCHEDULE_ERROR, e));
        }
    }

    /**
     * Removes the runnable and forgets it; timeoutScheduled stays true, so no new timer can be
     * armed later.
     */
    private void cancelTimeout() {
        try {
            if (pendingTimeout != null) {
                mainHandler.removeCallbacks(pendingTimeout);
                pendingTimeout = null;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), CANCEL_ERROR, e));
        }
    }

    /**
     * compareAndSet makes the body run once even when several completion paths reach it. release
     * runs before stopSelf, so when the system later calls onDestroy, release finds runnerRef
     * already null and skips cleanUp.
     */
    private void stopSelfSafely() {
        if (!stopped.compareAndSet(false, true)) {
            return;
        }

        cancelTimeout();
        release();

        try {
            stopSelf();
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), STOP_ERROR, e));
        }
    }

    static String BMP_READY_ACTION;
    static String CPR_READY_ACTION;

    /**
     * The action parameter becomes an extra name, not the intent action, which is BROADCAST_ACTION
     * here. Example: sendBroadcastFlag(CPR_READY_ACTION, true) sends BROADCAST_ACTION with extra
     * CPR_READY_ACTION = true.
     */
    private void sendBroadcastFlag(String action, boolean value) {
        try {
            Intent intent = new Intent(this, AKAMWebViewBroadCastReceiver.class);
            intent.setAction(BROADCAST_ACTION);
            intent.putExtra(action, value);
            sendBroadcast(intent);
        } catch (Exception e) {
            // The log message is the prefix, the extra name that failed, then the suffix and the
            // exception.
            Log.e(LOG_TAG, MessageBuilder.build(
                    new StringBuilder().append(FLAG_ERROR_PREFIX).append(action), FLAG_ERROR_SUFFIX, e));
        }
    }

    static String LABEL_CPR_FLAG;
    static String LABEL_TIMEOUT_FLAG;

    /**
     * timedOut is set together with bmpDone when the BMP request is unusable, so with only CPR in
     * play the service stops as soon as CPR finishes, without the 5000 ms wait. With only BMP in
     * play, cprDone is set and the wait still applies.
     */
    private void markMissingPlatforms() {
        try {
            if (!isBmpRequestValid()) {
                bmpDone.compareAndSet(false, true);
            }

            if (!isCprTokenValid()) {
                cprDone.compareAndSet(false, true);
            }

            // Evaluated again on the same fields, so it gives the same answer as the first check.
            if (!isBmpRequestValid()) {
                timedOut.compareAndSet(false, true);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), MARK_ERROR, e));
        }
    }

    /**
     * Clears result fields, then takes the runner out of runnerRef and cleans it up once. Safe to
     * call twice: the second call finds the reference null.
     */
    private void release() {
        try {
            resetState();
            clearPendingState();

            AKAMWebViewRunner runner = (AKAMWebViewRunner) runnerRef.getAndSet(null);
            // A runner that reports itself destroyed is dropped without cleanUp.
            if (runner != null && !runner.isDestroyed()) {
                runner.cleanUp();
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), RELEASE_ERROR, e));
            CrashReporter.logException(e);
            // Cleared even on failure so a later release does not try the same runner again.
            runnerRef.set(null);
        }
    }

    /**
     * Restores BMP result fields; dscEnabled becomes true, not the field's initial false.
     * bmpSignal and bmpSucceeded are left as they are.
     */
    private void resetState() {
        try {
            bmpOrder = null;
            refreshInterval = null;
            dscEnabled = true;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), RESET_ERROR, e));
        }
    }

    /**
     * Drops CPR data and the token extra; savedToken, used for duplicate checks, is kept.
     */
    private void clearPendingState() {
        try {
            cprSignal = null;
            cprToken = null;
            tokenExtra = null;
        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), CLEAR_ERROR, e));
        }
    }

    /**
     * Null-safe equality: both null gives true, one null gives false, otherwise String.equals
     * decides. Example: ("a", null) returns false through equals.
     */
    private boolean stringEquals(String a, String b) {
        if (a == null) {
            if (b == null) {
                // Skipped while flowCounter keeps its initial 9325, and the method returns true.
                if ((flowCounter ^ 0x246d) != 0) {
                    while (true) {
                        int flow = flowCounter;
                        int step = flow + 39;
                        if (step != 84) {
                            if (step != 246) {
                                if (step != 422) {
                                    continue;
                                }
                            } else {
                                flowCounter = (flowCounter >> 31) * 32 ^ 0x737;
                            }
                        } else {
                            flowCounter = flow % 25 ^ 0x601;
                            flowCounter = (flowCounter >> 31) * 32 ^ 0x737;
                        }
                        flowCounter = (flowCounter + flow >> 78) + flow;
                    }
                }
                return true;
            }
            return false;
        }
        return a.equals(b);
    }

    /**
     * Maps the platform to its error extra and broadcasts it as true; any other platform sends
     * nothing.
     */
    private void broadcastPlatformError(AKAMWebViewRunner.Result.Platform platform) {
        try {
            String action;

            switch (platform) {
                case BMP:
                    action = BMP_ERROR_ACTION;
                    break;

                case CPR:
                    action = CPR_ERROR_ACTION;
                    break;

                default:
                    return;
            }

            sendBroadcastFlag(action, true);

        } catch (Exception e) {
            Log.e(LOG_TAG, MessageBuilder.build(new StringBuilder(), PLATFORM_ERROR, e));
        }
    }

    /**
     * Holder for public string constants; the private constructor prevents instances.
     */
    public static final class Broadcast {
        public static final String ACTION_WEBVIEW_DATA = "";
        public static final String COL_DETECTION = "";
        public static final String COL_NEW_DETECTION = "";
        public static final String EXTRA_BMP_DSC_ENABLED = "";
        public static final String EXTRA_BMP_FETCH_FAILED = "";
        public static final String EXTRA_BMP_FETCH_SUCCESS = "";
        public static final String EXTRA_BMP_JS_SIGNAL = "";
        public static final String EXTRA_BMP_JS_STARTED = "";
        public static final String EXTRA_BMP_ORDER = "";
        public static final String EXTRA_BMP_REFRESH_INTERVAL = "";
        public static final String EXTRA_CPR_FETCH_FAILED = "";
        public static final String EXTRA_CPR_FETCH_SUCCESS = "";
        public static final String EXTRA_CPR_JS_SIGNAL = "";
        public static final String EXTRA_CPR_JS_STARTED = "";
        public static final String EXTRA_CPR_JS_TOKEN = "";
        public static final String EXTRA_INIT_FAILED = "";
        public static final String EXTRA_INIT_SUCCESS = "";

        private Broadcast() {}
    }
}
