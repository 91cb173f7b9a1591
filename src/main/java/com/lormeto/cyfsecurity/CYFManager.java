/*
 * Collects device and behaviour signals and turns them into one sensor-data string. Keystroke,
 * touch, focus, motion and orientation collectors are attached to app windows and views, while
 * device-info, background-event, additional-info and challenge-session helpers are each created
 * once across all instances, guarded by static flags. buildSensorData is the central path: it
 * either returns cached data when too few motion and orientation events exist, or gathers every
 * collector's output into an ordered list of keyed pairs, passes it to SensorDataBuilder, stores a
 * cache variant in SensorDataManager, resets the collectors and queues a refresh task. Init
 * helpers report to CYFMonitor.sdkInitListener through onInitSuccess and onInitFailure, at most
 * once per instance. Collector fields are shared between UI callbacks and worker tasks, so many
 * methods synchronize on the instance.
 */
package com.lormeto.cyfsecurity;

import app.cipher.BlockCipher2;

import app.sensor.IntegrityCheck;
import app.sensor.PerformanceProbe;
import app.sensor.CcaClient;
import sensor.StringDecoder;
import app.sensor.KeystrokeSensor;
import app.sensor.SensorDataCollector;
import app.sensor.DeviceInfoCollector;
import app.sensor.TouchEventObserver;
import app.sensor.DataUtils;
import app.sensor.FieldTracker;
import app.sensor.ExceptionLogger;
import app.sensor.SensorDataCollector2;
import app.sensor.FocusInputMonitor;
import app.sensor.InitListener;
import app.sensor.TouchEventCollector;
import app.sensor.SensorDataCollector3;
import app.sensor.ViewTraversal;
import app.sensor.SensorDataManager;
import sensor.AdditionalDeviceInfoCollector;
import app.sensor.SerialExecutor;
import sensor.BackgroundEventManager;
import sensor.AuxiliarySensorData;
import sensor.DeviceDiagnostics;
import sensor.ChallengeSession;
import sensor.SessionIds;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import com.DelayedRefreshTask;
import com.SensorRefreshTask;
import com.MessageFormatter2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.LogHelper;
import app.logging.Triple2;

/**
 * Receives init callbacks from the motion and orientation collectors, which are constructed with
 * this instance as their InitListener.
 */
public class CYFManager implements InitListener {

    // Placeholder used when a sensor collector returns no data.
    public static final Triple2 emptySensorData = new Triple2<>(new Pair<>("", ""), 0L, 0L);
    public static int throttleState = 6132;
    public static int sequenceSeed = 2766;
    /**
     * Runs a SensorRefreshTask after every normal build and after every fallback build, so each
     * call to buildSensorData queues at most one refresh.
     */
    public final SerialExecutor workerExecutor = new SerialExecutor();
    public BackgroundEventManager backgroundEventListener = null;
    public DeviceInfoCollector systemInfoManager = null;
    /**
     * Written from other threads and read while the status line is built, hence volatile;
     * buildSensorData sets it to 12 when the server-side signal hash changes.
     */
    public volatile int dscStatus;
    /**
     * Read only through getCprStatus, whose value is appended to the status line.
     */
    public volatile int cprStatus;
    public KeystrokeSensor textListener = null;
    public TouchEventCollector touchListener = null;
    public FieldTracker focusListenerHolder = null;
    public SensorDataCollector2 motionListener = null;
    public SensorDataCollector3 orientationListener = null;
    /**
     * Lets both setTextListener overloads share one KeystrokeSensor, created lazily on the first
     * EditText seen.
     */
    public boolean textListenerInitialized = false;
    /**
     * Once true, neither onInitSuccess nor onInitFailure notifies the listener again for this
     * instance.
     */
    public boolean sdkInitReported;
    /**
     * Together with orientationSensorFailed, delays the failure report until both sensors have
     * failed.
     */
    public boolean motionSensorFailed;
    public boolean orientationSensorFailed;
    public AdditionalDeviceInfoCollector additionalDeviceInfo = null;
    /**
     * Emitted as its own map entry in buildSensorData, with an empty string in its place while
     * null.
     */
    public String baseUrl = null;
    public int lastState = -1;
    /**
     * Appended as the last field of the status line; this class never writes it, so it stays 0
     * unless set elsewhere.
     */
    public volatile int sequenceNumber;
    /**
     * Set when buildFallbackData posts a DelayedRefreshTask, so at most one such post is pending
     * from here. It is cleared when posting fails and in shutdown.
     */
    public final AtomicBoolean refreshScheduled = new AtomicBoolean(false);
    // Hash codes of windows that have already been registered.
    public static final ArrayList registeredWindowHashes = new ArrayList<>();
    /**
     * When non-null, its CPR, token and payload values take precedence over those held by
     * SensorDataManager in every builder below.
     */
    public ChallengeSession dscManager = null;
    /**
     * Created in the constructor; buildFallbackData and buildSensorData recreate it lazily if
     * construction failed.
     */
    public Handler mainHandler = null;
    /**
     * Single-threaded, so BackButtonPressedHandler tasks run one at a time in submission order.
     * After shutdown it rejects new tasks, and updateSensorDataCache catches and logs that
     * rejection.
     */
    public final ExecutorService updateExecutor = Executors.newSingleThreadExecutor();
    /**
     * Seconds, matching the default interval that canRefreshDSC applies when the session supplies
     * none.
     */
    public static final int DSC_REFRESH_INTERVAL = 3600;
    /**
     * Stamped whenever the challenge session is created or reconfigured; canRefreshDSC measures
     * elapsed time from it.
     */
    public Date dscRefreshTime = null;
    /**
     * These four flags are static, so once one instance has created a helper, another instance's
     * matching initializer does nothing and leaves its own field null.
     */
    public static boolean systemInfoInitialized = false;
    public static boolean backgroundEventInitialized = false;
    public static boolean additionalManagerInitialized = false;
    public static boolean dscManagerInitialized = false;

    /**
     * Packs two ints into one long, high in the upper 32 bits and low in the lower 32, then
     * encodes that long with key through BlockCipher2.
     */
    public static long encodeSensorValues(int high, int low, int key) {
        long upper = (long) high << 32;
        if (sequenceSeed <= 2765) {
            int seed;
            do {
                seed = sequenceSeed;
            } while (seed + 13 != 94);
            sequenceSeed = (seed % 7 ^ 0x848) >> 108;
        }

        // Widening keeps the sign, so the mask applied below is needed: without it a negative low
        // would set every upper bit and destroy high.
        long lower = low;
        if (throttleState <= 6131) {
            while (true) {
                int state = throttleState;
                if (state + 13 != 93) {
                    continue;
                }
                throttleState = state * 96 ^ 0x123f;
            }
        }

        // Example: high 1 and low -1 give upper 0x100000000 and masked lower 0xFFFFFFFF, so the
        // value encoded is 0x1FFFFFFFF.
        return BlockCipher2.encode(lower & 0xffffffffL | upper, key);
    }

    /**
     * Same result as encodeSensorValues.
     */
    public static long packSensorValues(int high, int low, int key) {
        return encodeSensorValues(high, low, key);
    }

    /**
     * Static accessors give other classes a way to read these fields, or the CPR info, from a
     * given manager.
     */
    public static ChallengeSession getDscManagerFrom(CYFManager manager) {
        return manager.dscManager;
    }

    public static String getCprInfoFrom(CYFManager manager) {
        return manager.readCprCfiInfo();
    }

    public static DeviceInfoCollector getSystemInfoFrom(CYFManager manager) {
        return manager.systemInfoManager;
    }

    /**
     * If creating the main-looper Handler throws, the error is logged and mainHandler stays null
     * until a builder creates it.
     */
    public CYFManager() {
        try {
            this.mainHandler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

    }

    /**
     * Returns true when the window's hash code is already recorded; otherwise records it and
     * returns false, so a caller can use the result to attach listeners only once per window. The
     * scan is linear in the number of registered windows.
     */
    public static synchronized boolean registerWindow(Window window) {
        int hashCode = window.hashCode();

        for (int index = 0; index < registeredWindowHashes.size(); ++index) {
            if (hashCode == ((Integer) registeredWindowHashes.get(index)).intValue()) {
                return true;
            }
        }

        registeredWindowHashes.add(Integer.valueOf(hashCode));
        return false;
    }

    /**
     * Removes the window's hash code from the shared registry. registerWindow never stores a
     * duplicate, so at most one entry matches, and any exception during the scan is swallowed.
     */
    public static void removeRep(Window window) {
        int hashCode = window.hashCode();
        try {
            for (int index = 0; index < registeredWindowHashes.size(); ++index) {
                if (hashCode == ((Integer) registeredWindowHashes.get(index)).intValue()) {
                    registeredWindowHashes.remove(Integer.valueOf(hashCode));
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Walks every descendant of group and starts keystroke listening on each EditText. The
     * KeystrokeSensor is created only when the first EditText is found, so a tree without one
     * leaves textListener null. Any failure is logged and reported to IntegrityCheck as a failed
     * event-listener check.
     */
    public void setTextListener(ViewGroup group, Context context) {
        try {
            for (View view : ViewTraversal.getAllChildren(group)) {
                if (view instanceof EditText) {
                    if (!this.textListenerInitialized) {
                        this.textListener = new KeystrokeSensor(context);
                        this.textListenerInitialized = true;
                    }

                    LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + view);
                    this.textListener.listen((EditText) view);
                }
            }
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityCheck.getInstance().checkForEventListenerIntegrity(Boolean.FALSE);
        }

    }

    /**
     * Stops keystroke listening on each EditText under group. Any exception, including one raised
     * while textListener is still null, is logged and swallowed.
     */
    public void removeTextListener(ViewGroup group) {
        try {
            List<View> children = ViewTraversal.getAllChildren(group);
            int index = 0;

            for (int count = children.size(); index < count; ++index) {
                View view = children.get(index);
                if (view instanceof EditText) {
                    this.textListener.cleanup(view);
                }
            }
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), e.getMessage());
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Unlike the ViewGroup overload, the sensor is created outside the try block, so an exception
     * from the KeystrokeSensor constructor reaches the caller.
     */
    public void setTextListener(EditText text, Context context) {
        if (!this.textListenerInitialized) {
            this.textListener = new KeystrokeSensor(context);
            this.textListenerInitialized = true;
        }

        try {
            this.textListener.listen(text);
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }

    }

    /**
     * One TouchEventCollector is shared by every window passed in, and it is created on first use.
     */
    public void setTouchListener(Window window) {
        try {
            if (this.touchListener == null) {
                this.touchListener = new TouchEventCollector();
            }

            this.touchListener.listen(window);
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityCheck.getInstance().checkForEventListenerIntegrity(Boolean.FALSE);
        }

    }

    /**
     * Does nothing if no touch collector was ever created; errors are logged only.
     */
    public void removeTouchListener(Window window) {
        try {
            if (this.touchListener != null) {
                this.touchListener.stopListening(window);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }

    /**
     * The activity is not used; only the window is detached.
     */
    public void removeTouchListener(Activity activity, Window window) {
        this.removeTouchListener(window);
    }

    /**
     * Attaches the field tracker's focus monitor to the window's root ViewTreeObserver and gives
     * the same monitor to the keystroke sensor. Nothing happens until a KeystrokeSensor exists, so
     * setTextListener must be called first.
     */
    public void setFocusListener(Activity activity) {
        try {
            if (this.textListener != null) {
                if (this.focusListenerHolder == null) {
                    this.focusListenerHolder = new FieldTracker();
                }

                ViewTreeObserver observer = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
                // Android rejects listener changes on a dead ViewTreeObserver, so the monitor is
                // attached only while the observer is alive.
                if (observer.isAlive()) {
                    FocusInputMonitor focusListener = this.focusListenerHolder.getFocusListener();
                    if (focusListener != null) {
                        observer.addOnGlobalFocusChangeListener(focusListener);
                        this.textListener.setFocusListenerObserver(focusListener);
                    } else {
                        LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityCheck.getInstance().checkForEventListenerIntegrity(Boolean.FALSE);
        }

    }

    /**
     * Detaches the focus monitor when the observer is still alive, then clears the tracker either
     * way, so its state is dropped even for a window that is already gone.
     */
    public void clearFocusListener(Activity activity) {
        try {
            if (this.focusListenerHolder != null) {
                ViewTreeObserver observer = activity.getWindow().getDecorView().getRootView().getViewTreeObserver();
                FocusInputMonitor focusListener = this.focusListenerHolder.getFocusListener();
                if (focusListener != null && observer.isAlive()) {
                    observer.removeOnGlobalFocusChangeListener(focusListener);
                }

                this.focusListenerHolder.clear();
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Idempotent: repeated calls keep the first collector. The collector receives this manager as
     * its InitListener.
     */
    public synchronized void createMotionListener(Application application) {
        if (this.motionListener == null) {
            this.motionListener = new SensorDataCollector2(application, this);
        }
    }

    /**
     * A no-op before createMotionListener. On success it reports the motion integrity check as
     * passed; on failure it records a motion failure through onInitFailure, which notifies the
     * listener only if orientation has also failed.
     */
    public synchronized void startMotionListener() {
        try {
            if (this.motionListener == null) {
                return;
            }

            this.motionListener.start();
            IntegrityCheck.getInstance().checkForDeviceMotionIntegrity(Boolean.TRUE);
        } catch (Exception e) {
            this.onInitFailure(e.getMessage(), SDKInitFailure.MOTION_SENSOR_FAILURE);
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            IntegrityCheck.getInstance().checkForDeviceMotionIntegrity(Boolean.FALSE);
        }

    }

    /**
     * Safe to call before creation, because a null collector returns early; stop errors are
     * logged.
     */
    public synchronized void stopMotionListener() {
        try {
            if (this.motionListener == null) {
                return;
            }

            this.motionListener.stop();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Same lazy, idempotent creation as the motion collector.
     */
    public synchronized void createOrientationListener(Application application) {
        if (this.orientationListener == null) {
            this.orientationListener = new SensorDataCollector3(application, this);
        }
    }

    /**
     * Mirrors startMotionListener for orientation; a failure reaches the listener only once motion
     * has also failed.
     */
    public synchronized void startOrientationListener() {
        try {
            if (this.orientationListener == null) {
                return;
            }

            this.orientationListener.start();
            IntegrityCheck.getInstance().checkForDeviceOrientationIntegrity(Boolean.TRUE);
        } catch (Exception e) {
            this.onInitFailure(e.getMessage(), SDKInitFailure.ORIENTATION_SENSOR_FAILURE);
            IntegrityCheck.getInstance().checkForDeviceOrientationIntegrity(Boolean.FALSE);
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }

    }

    /**
     * A no-op when no orientation collector exists.
     */
    public synchronized void stopOrientationListener() {
        try {
            if (this.orientationListener == null) {
                return;
            }

            this.orientationListener.stop();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Called after each successful build so the next payload holds only new touch, keystroke and
     * focus data, along with fresh diagnostics and session ids. Motion and orientation collectors
     * are not reset here.
     */
    public final void resetAll() {
        try {
            if (this.touchListener != null) {
                this.touchListener.reset();
            }

            if (this.textListener != null) {
                this.textListener.reset();
            }

            if (this.focusListenerHolder != null) {
                this.focusListenerHolder.reset();
            }

            DeviceDiagnostics.reset();
            SessionIds.reset();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Called by buildSensorData only when either sensor has reached 128 events. A null collector
     * causes an exception that is logged, and the motion reset is then skipped if orientation was
     * the null one.
     */
    public final void resetListeners() {
        try {
            this.orientationListener.reset();
            this.motionListener.reset();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Takes the value from the challenge session when one exists, otherwise from
     * SensorDataManager; returns an empty string if either lookup throws.
     */
    public final String readCprCfiInfo() {
        try {
            return this.dscManager != null ? this.dscManager.getCprCfiInfo() : SensorDataManager.getInstance().getCprCfiInfo();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), MessageFormatter2.format(e, "", new StringBuilder()));
            return "";
        }
    }

    /**
     * Joins CPR info, device id and JS token, plus the TWV payload when there is one, with decoded
     * separators.
     */
    public final String buildDeviceInfo() {
        try {
            String cprCfiInfo;
            String cprJsToken;
            String twvPayload;
            if (this.dscManager != null) {
                cprCfiInfo = this.dscManager.getCprCfiInfo();
                cprJsToken = this.dscManager.getCprJsToken();
                twvPayload = this.dscManager.getTwvPayload();
            } else {
                cprCfiInfo = SensorDataManager.getInstance().getCprCfiInfo();
                cprJsToken = SensorDataManager.getInstance().getCprToken();
                twvPayload = SensorDataManager.getInstance().getTwvEncryptedPayload();
            }

            String deviceId;
            try {
                // The collector's id is used only if it is non-null, non-empty and not a known
                // default; otherwise the id cached in SensorDataManager is used. A usable id is
                // also written to that cache, so later calls still find it if the collector goes
                // away.
                deviceId = this.systemInfoManager != null ? this.systemInfoManager.getDeviceId() : null;
                if (deviceId == null || deviceId.isEmpty() || StringDecoder.decode("").equals(deviceId) || "".equals(deviceId)) {
                    deviceId = SensorDataManager.getInstance().getCachedDeviceId();
                } else {
                    try {
                        SensorDataManager.getInstance().updateDeviceId(deviceId);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable t) {
                deviceId = "";
            }

            // Two shapes: with a non-empty TWV payload the string ends with extra separators and
            // the payload, and without one it ends after the token and its separators.
            return twvPayload != null && !twvPayload.isEmpty() ? cprCfiInfo + StringDecoder.decode("") + deviceId + StringDecoder.decode("") + cprJsToken + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + twvPayload : cprCfiInfo + StringDecoder.decode("") + deviceId + StringDecoder.decode("") + cprJsToken + StringDecoder.decode("") + StringDecoder.decode("");
        } catch (Exception e) {
            // Degraded output: only the device id, resolved by the same rules as above, between
            // decoded constants.
            LogHelper.error(StringDecoder.decode(""), MessageFormatter2.format(e, "", new StringBuilder()));

            String fallbackId = "";
            try {
                String deviceId = this.systemInfoManager != null ? this.systemInfoManager.getDeviceId() : null;
                if (deviceId == null || deviceId.isEmpty() || StringDecoder.decode("").equals(deviceId) || "".equals(deviceId)) {
                    fallbackId = SensorDataManager.getInstance().getCachedDeviceId();
                } else {
                    try {
                        SensorDataManager.getInstance().updateDeviceId(deviceId);
                    } catch (Throwable ignored) {
                    }
                    fallbackId = deviceId;
                }
            } catch (Throwable ignored) {
            }

            return StringDecoder.decode("") + fallbackId + StringDecoder.decode("") + StringDecoder.decode("");
        }
    }

    /**
     * Builds a reply from cached data without reading the sensors. It joins the cached string,
     * collector sensor data, CCA token, server signal and device info, using empty strings for
     * nulls. As a side effect it posts at most one DelayedRefreshTask five seconds ahead.
     */
    public final String buildFallbackData() {
        AtomicBoolean scheduled = this.refreshScheduled;

        try {
            String cached = SensorDataManager.getInstance().get();
            if (cached == null || cached.isEmpty()) {
                cached = "";
            }

            try {
                // compareAndSet lets only the first caller post while the flag is set, so repeated
                // fallbacks do not queue several refreshes.
                if (scheduled.compareAndSet(false, true)) {
                    if (this.mainHandler == null) {
                        this.mainHandler = new Handler(Looper.getMainLooper());
                    }

                    this.mainHandler.postDelayed(new DelayedRefreshTask(this), 5000L);
                }
            } catch (Exception e) {
                LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                // Clearing the flag after a failed post lets the next fallback call try again.
                scheduled.set(false);
            }

            String deviceInfo = this.buildDeviceInfo();
            String serverSignal = SensorDataManager.getInstance().getServerSignal();
            String sensorData = SensorDataCollector.getInstance().getSensorData();
            String sensorDataText = sensorData == null ? "" : sensorData;
            String token = CcaClient.getInstance().getToken();
            String tokenText = token == null ? "" : token;
            return new StringBuilder().append(cached).append("").append(sensorDataText).append("").append(tokenText).append("")
                    .append(serverSignal != null ? serverSignal : "").append("")
                    .append(deviceInfo == null ? StringDecoder.decode("") : deviceInfo).toString();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
            return StringDecoder.decode("");
        }
    }

    /**
     * Returns true only when both motion and orientation have fewer than 16 events and
     * SensorDataManager reports its cache valid. Example: 10 motion events and 20 orientation
     * events give false, so a full build runs. Requires motionListener to be non-null, or the
     * first call throws.
     */
    public final boolean shouldUseCachedData() {
        if (this.motionListener.getTotalEventsCount() < 16L) {
            SensorDataCollector3 orientation = this.orientationListener;
            if (throttleState <= 6131) {
                while (true) {
                    int state = throttleState;
                    int check = state + 39;
                    if (check != 82) {
                        if (check == 137) {
                            throttleState = state * 110 >> 54;
                            break;
                        }

                        if (check != 183) {
                            continue;
                        }

                        throttleState = (state ^ 0x136c) * 59 % 105;
                    }

                    do {
                        throttleState = (throttleState + state) * 5 >> 102;
                    } while ((sequenceSeed ^ 0xace) == 0);

                    while (true) {
                        int seed = sequenceSeed;
                        int seedCheck = seed + 65;
                        if (seedCheck != 53) {
                            if (seedCheck == 235) {
                                while (true) {
                                    sequenceSeed = sequenceSeed % 106 + seed;
                                }
                            }

                            int next;
                            if (seedCheck != 349) {
                                if (seedCheck != 497) {
                                    continue;
                                }
                                next = (seed * 107 ^ 0x853) >> 1;
                            } else {
                                next = (sequenceSeed >> 17) + seed ^ 0xe60;
                            }
                            sequenceSeed = next;
                        }

                        while (true) {
                            sequenceSeed = sequenceSeed + seed >> 110 >> 55;
                            sequenceSeed = (sequenceSeed >> 17) + seed ^ 0xe60;
                        }
                    }
                }
            }

            // Both return paths below give true, so the result depends only on the event counts
            // and the cache validity.
            if (orientation.getTotalEventsCount() < 16L && SensorDataManager.getInstance().isValid()) {
                if ((sequenceSeed ^ 0xace) != 0) {
                    int seed;
                    do {
                        seed = sequenceSeed;
                    } while (seed + 104 != 16);

                    sequenceSeed = (seed + seed) % 77 ^ 0xb25;
                    return true;
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Starts from SensorDataManager's stored final data and replaces it with a fresh
     * buildSensorData result when both sensor collectors exist and that result is non-empty. It
     * never returns null: every missing or failed case yields a decoded constant.
     */
    public final synchronized String getFinalSensorData2() {
        try {
            LogHelper.info(StringDecoder.decode(""), StringDecoder.decode(""));
            String finalSensorData = SensorDataManager.getInstance().getFinalSensorData();
            if (this.motionListener != null && this.orientationListener != null) {
                try {
                    String built = this.buildSensorData();
                    if (built != null && !built.isEmpty()) {
                        finalSensorData = built;
                    }

                    // Runs only after a build that did not throw; a build exception instead marks
                    // the sensor-data integrity check as failed.
                    IntegrityCheck.getInstance().checkForFinalIntegrity();
                } catch (Exception e) {
                    LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
                    ExceptionLogger.logException(e);
                    IntegrityCheck.getInstance().checkForSensorDataIntegrity(Boolean.FALSE);
                }

                LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + finalSensorData);
                if (finalSensorData == null) {
                    finalSensorData = StringDecoder.decode("");
                }

                return finalSensorData;
            } else {
                LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return finalSensorData == null ? StringDecoder.decode("") : finalSensorData;
            }
        } catch (Throwable t) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), new Throwable[]{t});
            return StringDecoder.decode("");
        }
    }

    /**
     * Queues a BackButtonPressedHandler only when either sensor has at least 16 events, the
     * reverse of shouldUseCachedData's low-count condition. Both collectors must exist, otherwise
     * only a warning is logged.
     */
    public synchronized void updateSensorDataCache() {
        try {
            if (this.motionListener != null && this.orientationListener != null) {
                if (this.motionListener.getTotalEventsCount() >= 16L || this.orientationListener.getTotalEventsCount() >= 16L) {
                    this.updateExecutor.execute(new BackButtonPressedHandler(this));
                }

            } else {
                LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            ExceptionLogger.logException(e);
        }

    }

    /**
     * Normal path: read every collector, assemble keyed pairs, order them by the session's order
     * list if one exists, build the payload, store a cache variant, then reset the collectors. Any
     * failure falls back to cached data or a decoded constant, so callers get a string rather than
     * an exception.
     */
    public final String buildSensorData() {
        SensorDataBuilder builder = SensorDataBuilder.instance;
        try {
            LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + Thread.currentThread());
            long startUptime = SystemClock.uptimeMillis();
            // Measures device performance only while the stored value still equals the default, so
            // the probe runs once per stored value.
            if (DeviceDiagnostics.getDevicePerformance().equals(StringDecoder.decode(""))) {
                DeviceDiagnostics.setDevicePerformance(PerformanceProbe.measurePerformance());
            }

            if (this.mainHandler == null) {
                this.mainHandler = new Handler(Looper.getMainLooper());
            }

            String deviceSensorData = StringDecoder.decode("");
            String deviceInfo = StringDecoder.decode("");
            String commonDeviceInfo = StringDecoder.decode("");
            String androidDeviceInfo = StringDecoder.decode("");
            String defaultAccessibilityServices = StringDecoder.decode("");
            String monitorFlag = CYFMonitor.sdkInitListener != null ? "" : "";
            // With too few motion and orientation events, the cached reply is returned at once and
            // no collectors are read or reset.
            if (this.shouldUseCachedData()) {
                String fallback = this.buildFallbackData();
                this.workerExecutor.execute(new SensorRefreshTask(this));
                return fallback;
            }

            String newDeviceInfo;
            if (this.systemInfoManager != null) {
                deviceSensorData = this.systemInfoManager.getSensorData();
                deviceInfo = this.systemInfoManager.getDeviceInfo();
                newDeviceInfo = this.systemInfoManager.getNewDeviceInfo();
            } else {
                newDeviceInfo = "";
            }

            if (this.additionalDeviceInfo != null) {
                try {
                    commonDeviceInfo = this.additionalDeviceInfo.getCommonDeviceInfo() != null ? this.additionalDeviceInfo.getCommonDeviceInfo() : "";
                } catch (Exception ignored) {
                }

                try {
                    androidDeviceInfo = this.additionalDeviceInfo.getAndroidSpecificDeviceInfo(Boolean.TRUE) != null
                            ? this.additionalDeviceInfo.getAndroidSpecificDeviceInfo(Boolean.TRUE) : "";
                } catch (Exception ignored) {
                }
            }

            // Joins the device sensor data, its integer form from DataUtils, a fresh random int
            // and half the session start time, so this field differs on every build.
            String deviceSummary = deviceSensorData + "" + DataUtils.stringToInt(deviceSensorData) + "" + String.valueOf(new Random().nextInt()) + "" + String.valueOf(SessionIds.startTimestamp / 2L);
            Triple2 orientationData = this.orientationListener.getSensorData();
            Triple2 motionData = this.motionListener.getSensorData();
            if (orientationData == null) {
                LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                orientationData = emptySensorData;
            }

            if (motionData == null) {
                LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                motionData = emptySensorData;
            }

            String orientationBackgroundEvent = this.orientationListener.getBackgroundEvent();
            String motionBackgroundEvent = this.motionListener.getBackgroundEvent();
            // Defaults of an empty string and 0 keep the sums and counts below valid when the
            // touch or keystroke collector was never created.
            Pair touchData = new Pair<>("", 0L);
            if (this.touchListener != null) {
                touchData = this.touchListener.getSensorData();
            }

            Pair textData = new Pair<>("", 0L);
            if (this.textListener != null) {
                textData = this.textListener.getSensorData();
            }

            String textEvents = (String) textData.first;
            String touchEvents = (String) touchData.first;
            String defaultFieldMetaData = StringDecoder.decode("");
            String editFieldMetaData = this.focusListenerHolder != null ? this.focusListenerHolder.getEditFieldMetaData() : defaultFieldMetaData;
            String backgroundEvents = this.backgroundEventListener != null ? this.backgroundEventListener.getEventString() : "";
            String orientationStatus = StringDecoder.decode("");

            // Unreliable is checked before unavailable, and an exception while checking yields its
            // own status string.
            try {
                if (this.orientationListener.isDataUnreliable()) {
                    orientationStatus = StringDecoder.decode("");
                } else if (!this.orientationListener.isDataAvailable()) {
                    orientationStatus = StringDecoder.decode("");
                }
            } catch (Exception e) {
                orientationStatus = StringDecoder.decode("");
            }

            String motionStatus = StringDecoder.decode("");

            try {
                if (this.motionListener.isDataUnreliable()) {
                    motionStatus = StringDecoder.decode("");
                } else if (!this.motionListener.isDataAvailable()) {
                    motionStatus = StringDecoder.decode("");
                }
            } catch (Exception e) {
                motionStatus = StringDecoder.decode("");
            }

            String baseStatus = StringDecoder.decode("");
            String biometricStatus = StringDecoder.decode("");
            String fingerprintStatus = StringDecoder.decode("");
            boolean biometricEnabled = false;
            boolean fingerprintAvailableAndEnrolled = false;
            if (this.systemInfoManager != null) {
                biometricEnabled = this.systemInfoManager.isBiometricEnabled();
                fingerprintAvailableAndEnrolled = this.systemInfoManager.isFingerprintAvailableAndEnrolled();
            }

            // The biometric and fingerprint parts are appended only when the device reports them
            // enabled or enrolled.
            String sensorStatus = orientationStatus + "" + motionStatus + "" + baseStatus;
            if (biometricEnabled) {
                sensorStatus = sensorStatus + "" + biometricStatus;
            }

            if (fingerprintAvailableAndEnrolled) {
                sensorStatus = sensorStatus + "" + fingerprintStatus;
            }

            // Uptime has millisecond resolution, so this is a multiple of 1000: for example, 3 ms
            // of collection gives 3000.
            long collectionMicros = (SystemClock.uptimeMillis() - startUptime) * 1000L;
            // 1 when building off the main thread, otherwise 0; the next flag is 1 when
            // TouchEventObserver reports a background process.
            int backgroundThread = Looper.myLooper() != Looper.getMainLooper() ? 1 : 0;
            int backgroundProcess = TouchEventObserver.isBackgroundProcess() ? 1 : 0;
            // Sums the second component of all four collectors' results.
            long eventValueSum = (Long) textData.second + (Long) touchData.second + (Long) orientationData.second + (Long) motionData.second;
            long elapsedSinceStart = System.currentTimeMillis() - SessionIds.startTimestamp;
            long textEventCount = this.textListener != null ? this.textListener.getTotalEventsCount() : 0L;
            long touchEventCount = this.touchListener != null ? this.touchListener.getTotalTouchEventsCount() : 0L;
            long listenerEventCount = textEventCount + touchEventCount;
            // The int casts keep only the low 32 bits: a sum of 5 and a listener total of 7 pack
            // to 0x500000007 before encoding, and an elapsed time above about 24.8 days wraps the
            // key.
            long encoded = encodeSensorValues((int) eventValueSum, (int) (listenerEventCount + (Long) orientationData.third + (Long) motionData.third), (int) elapsedSinceStart);
            // Fixed field order: the four values, their sum, elapsed time, keystroke and touch
            // counts, the two sensor counts, interval in ms, collection micros, event counter,
            // encoded value, start time, DSC status, CPR status and sequence number.
            String statusLine = new StringBuilder().append(textData.second).append("").append(touchData.second)
                    .append("").append(orientationData.second).append("").append(motionData.second)
                    .append("").append(eventValueSum).append("").append(elapsedSinceStart).append("").append(textEventCount)
                    .append("").append(touchEventCount).append("").append(orientationData.third).append("")
                    .append(motionData.third).append("").append(SessionIds.intervalSeconds * 1000L).append("")
                    .append(collectionMicros).append("").append(SessionIds.eventCounter).append("").append(encoded).append("")
                    .append(SessionIds.startTimestamp).append("").append(this.getDscStatus()).append("")
                    .append(this.getCprStatus()).append("")
                    .append(this.sequenceNumber).toString();
            // The normal payload uses the first suffix and the cached copy uses the second.
            String statusWithSuffix = statusLine + StringDecoder.decode("");
            String statusWithCacheSuffix = statusLine + StringDecoder.decode("");
            String threadFlags = backgroundThread + "" + backgroundProcess;
            // The sensor results must hold a Pair of two strings first; any other shape throws
            // ClassCastException, which the Exception handler turns into a fallback reply.
            Pair orientationPair = (Pair) orientationData.first;
            String orientationFirst = (String) orientationPair.first;
            String orientationSecond = (String) orientationPair.second;
            Pair motionPair = (Pair) motionData.first;
            String motionFirst = (String) motionPair.first;
            String motionSecond = (String) motionPair.second;
            // The payload always starts with a fixed header pair, then the optional BMP JS signal
            // and the CPR info, and then the keyed entries below.
            ArrayList entries = new ArrayList<>();
            entries.add(new Pair("", StringDecoder.decode("")));
            if (this.dscManager != null && this.dscManager.getBmpJsSignal() != null) {
                entries.add(new Pair(StringDecoder.decode(""), this.dscManager.getBmpJsSignal()));
            }

            String cprCfiInfo = this.readCprCfiInfo();
            entries.add(new Pair(StringDecoder.decode(""), cprCfiInfo));
            String deviceInfoSuffix = this.buildDeviceInfo();
            String bmpServerSideSignal;
            if (this.dscManager != null && this.dscManager.getBmpServerSideSignal() != null) {
                bmpServerSideSignal = this.dscManager.getBmpServerSideSignal();
                // Compares the SHA-256 of the current server-side signal with the last stored hash
                // and flags DSC status 12 when they differ.
                if (!DataUtils.hashStringSHA256(bmpServerSideSignal).equals(SensorDataManager.getInstance().getLastSSHash())) {
                    this.setDscStatus(12);
                }
            } else {
                bmpServerSideSignal = "";
            }

            String accessibilityServices = this.systemInfoManager != null && this.systemInfoManager.getEnabledAccessibilityServiceList() != null
                    ? this.systemInfoManager.getEnabledAccessibilityServiceList() : defaultAccessibilityServices;
            // LinkedHashMap keeps insertion order, which becomes the output order when no order
            // list is supplied. If two decoded keys are equal, the later put replaces the value
            // but keeps the first position.
            AbstractMap map = new LinkedHashMap<>();
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), ""));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceSummary));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), sensorStatus));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), editFieldMetaData));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), backgroundEvents));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), newDeviceInfo));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), textEvents));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DeviceDiagnostics.getDevicePerformance()));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), statusWithSuffix));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), touchEvents));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), DeviceDiagnostics.getExceptionInfo()));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), orientationSecond));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), orientationBackgroundEvent));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), orientationFirst));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), motionSecond));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), motionBackgroundEvent));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), motionFirst));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), threadFlags));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), deviceInfo));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), commonDeviceInfo));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), androidDeviceInfo));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), this.baseUrl == null ? "" : this.baseUrl));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), monitorFlag));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), AuxiliarySensorData.getInstance().getSensorData()));
            map.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), accessibilityServices));
            // Two copies let the cache variant change its status entry without affecting the live
            // payload.
            LinkedHashMap entriesByKey = new LinkedHashMap<>(map);
            LinkedHashMap cacheEntriesByKey = new LinkedHashMap<>(map);
            // If this key matches an existing one, the value is replaced in place; otherwise the
            // entry is appended at the end of the cache map only.
            cacheEntriesByKey.put(StringDecoder.decode(""), new Pair<>(StringDecoder.decode(""), statusWithCacheSuffix));
            String[] bmpOrder;
            if (this.dscManager != null && this.dscManager.getBmpOrder() != null) {
                bmpOrder = this.dscManager.getBmpOrder();
            } else {
                bmpOrder = null;
            }

            // With a session order, only keys that are listed and present are emitted, in listed
            // order. Unknown keys are skipped and a key listed twice is emitted twice; without an
            // order every entry is emitted.
            if (bmpOrder != null) {
                for (String key : bmpOrder) {
                    if (entriesByKey.containsKey(key) && entriesByKey.get(key) != null) {
                        entries.add((Pair) entriesByKey.get(key));
                    }
                }
            } else {
                entries.addAll(entriesByKey.values());
            }

            long buildMillis = SystemClock.uptimeMillis() - startUptime;
            LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + buildMillis + StringDecoder.decode(""));
            // When the builder is suppressed, a decoded constant is returned before any caching,
            // resetting or refresh scheduling.
            if (SensorDataBuilder.suppressed) {
                return StringDecoder.decode("");
            }

            String builtSensorData = builder.buildN(entries);
            // The cache is refreshed only when either sensor has at least 16 events, which matches
            // the threshold shouldUseCachedData uses to start relying on it.
            if ((Long) orientationData.third >= 16L || (Long) motionData.third >= 16L) {
                ArrayList cacheEntries = new ArrayList<>();
                cacheEntries.add(new Pair("", StringDecoder.decode("")));
                if (this.dscManager != null && this.dscManager.getBmpJsSignal() != null) {
                    cacheEntries.add(new Pair(StringDecoder.decode(""), this.dscManager.getBmpJsSignal()));
                }

                cacheEntries.add(new Pair(StringDecoder.decode(""), cprCfiInfo));
                if (bmpOrder != null) {
                    for (String key : bmpOrder) {
                        if (cacheEntriesByKey.containsKey(key) && cacheEntriesByKey.get(key) != null) {
                            cacheEntries.add((Pair) cacheEntriesByKey.get(key));
                        }
                    }
                } else {
                    for (Pair entry : (Collection<Pair>) cacheEntriesByKey.values()) {
                        cacheEntries.add(entry);
                    }
                }

                String cacheSensorData = !SensorDataBuilder.suppressed ? builder.buildN(cacheEntries) : null;
                String cprToken = this.dscManager != null ? this.dscManager.getCprJsToken() : SensorDataManager.getInstance().getCprToken();
                // Stores the cached payload with the server signal, token and CPR info that
                // buildFallbackData and buildDeviceInfo read later.
                SensorDataManager.getInstance().put(cacheSensorData, bmpServerSideSignal, cprToken, cprCfiInfo);
            }

            // The reply appends collector sensor data, the CCA token, the server signal and the
            // device-info suffix to the built payload.
            String result = builtSensorData + "" + SensorDataCollector.getInstance().getSensorData() + ""
                    + CcaClient.getInstance().getToken() + "" + bmpServerSideSignal + "" + deviceInfoSuffix;
            this.resetAll();
            // Sensor collectors are reset only after 128 events, so their data spans several
            // builds until then.
            if ((Long) orientationData.third >= 128L || (Long) motionData.third >= 128L) {
                this.resetListeners();
            }

            this.workerExecutor.execute(new SensorRefreshTask(this));
            return result;
        } catch (OutOfMemoryError oom) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), oom);

            try {
                if (this.shouldUseCachedData()) {
                    String fallback = this.buildFallbackData();
                    this.workerExecutor.execute(new SensorRefreshTask(this));
                    return fallback;
                }
            } catch (Exception e) {
                LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }

            if (throttleState <= 6131) {
                while (true) {
                    int state = throttleState;
                    int check = state + 767;
                    if (check != 68) {
                        if (check == 81) {
                            throttleState = state % 108 % 90;
                            break;
                        }

                        if (check != 130) {
                            if (check != 268) {
                                continue;
                            }
                        } else {
                            throttleState = ((state ^ 0x6a2) >> 78) % 30;
                        }
                    } else {
                        throttleState = (state ^ 0xd53) * 77 + state;
                    }

                    while (true) {
                        throttleState = (throttleState + state) * 89 + state;
                    }
                }
            }

            return StringDecoder.decode("");
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);

            try {
                String fallback = this.buildFallbackData();
                this.workerExecutor.execute(new SensorRefreshTask(this));
                return fallback;
            } catch (Exception inner) {
                LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), inner);
            }

            return StringDecoder.decode("");
        } catch (Throwable t) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), t);
            return StringDecoder.decode("");
        }
    }

    /**
     * False when no challenge session exists; otherwise the session's availability flag.
     */
    public synchronized Boolean isDSCAvailable() {
        return Boolean.valueOf(this.dscManager != null ? this.dscManager.isBmpSignalAvailable().booleanValue() : false);
    }

    /**
     * False until a session has been initialized. Otherwise true once more whole seconds have
     * passed than the interval, which is the session's own interval when positive and 3600 by
     * default. Example: 3600.9 s truncates to 3600, which is not greater, so the result is false;
     * 3601 s gives true.
     */
    public synchronized Boolean canRefreshDSC() {
        if (this.dscRefreshTime == null) {
            return Boolean.valueOf(false);
        } else {
            Date now = new Date();
            int refreshInterval = 3600;
            if (this.dscManager != null && this.dscManager.getBmpRefreshInterval() > 0) {
                refreshInterval = this.dscManager.getBmpRefreshInterval();
            }

            return Boolean.valueOf((now.getTime() - this.dscRefreshTime.getTime()) / 1000L > (long) refreshInterval);
        }
    }

    /**
     * The first call with an application creates the session, stamps the refresh time and reports
     * init success. Later calls on the same instance reconfigure the existing session instead.
     * When another instance already set the static flag, this instance only logs a warning.
     */
    public void initializeDSCManager(Application application, String configValue1, String configValue2, String configValue3, String configValue4) {
        synchronized (this) {
            if (application != null && !dscManagerInitialized) {
                if (this.dscManager != null) {
                    return;
                }

                this.dscRefreshTime = new Date();
                this.dscManager = new ChallengeSession(application, configValue1, configValue2, configValue3, configValue4);
                dscManagerInitialized = true;
                this.onInitSuccess();
            } else if (dscManagerInitialized && this.dscManager != null) {
                synchronized (this) {
                    try {
                        if (application != null && this.dscManager != null) {
                            this.dscRefreshTime = new Date();
                            this.dscManager.configure(application, configValue1, configValue2, configValue3, configValue4);
                        }
                    } catch (Exception e) {
                        ExceptionLogger.logException(e);
                    }

                }
            } else {
                LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode("") + Boolean.valueOf(application != null) + StringDecoder.decode("") + Boolean.valueOf(dscManagerInitialized) + StringDecoder.decode("") + Boolean.valueOf(this.dscManager != null));
            }

            return;
        }
    }

    /**
     * Same value as getDscManagerFrom, but read under the instance lock.
     */
    public synchronized ChallengeSession getDSCManager() {
        return this.dscManager;
    }

    /**
     * The flag is set only after setAll succeeds, so a failed attempt can be retried; meanwhile
     * the field keeps the partly set collector. Failure is reported as a system-info init failure.
     */
    public synchronized void initializeSystemInfoManager(Application application) {
        if (!systemInfoInitialized && application != null) {
            try {
                this.systemInfoManager = new DeviceInfoCollector();
                this.systemInfoManager.setAll(application);
                systemInfoInitialized = true;
                this.onInitSuccess();
            } catch (Exception e) {
                ExceptionLogger.logException(e);
                this.onInitFailure(e.getMessage(), SDKInitFailure.SYSTEM_INFO_FAILURE);
                IntegrityCheck.getInstance().checkForEventListenerIntegrity(Boolean.FALSE);
            }
        }

    }

    public DeviceInfoCollector getSystemInfoManager() {
        return this.systemInfoManager;
    }

    /**
     * Registers the manager for activity lifecycle callbacks once across all instances. There is
     * no null check, so a null application throws to the caller.
     */
    public synchronized void initializeBackgroundEventManager(Application application) {
        if (!backgroundEventInitialized) {
            this.backgroundEventListener = new BackgroundEventManager();
            application.registerActivityLifecycleCallbacks(this.backgroundEventListener);
            backgroundEventInitialized = true;
            this.onInitSuccess();
        }

    }

    /**
     * Created once across all instances; a constructor failure is logged, reported to
     * IntegrityCheck and reported as an additional-device-info init failure.
     */
    public synchronized void initializeAdditionalManager(Application application) {
        try {
            if (!additionalManagerInitialized && application != null) {
                this.additionalDeviceInfo = new AdditionalDeviceInfoCollector(application);
                additionalManagerInitialized = true;
                this.onInitSuccess();
            }
        } catch (Exception e) {
            IntegrityCheck.getInstance().checkForEventListenerIntegrity(Boolean.FALSE);
            ExceptionLogger.logException(e);
            this.onInitFailure(e.getMessage(), SDKInitFailure.COMMON_ADDITIONAL_DEVICE_INFO_FAILURE);
        }

    }

    /**
     * Success is reported only when the listener is set, nothing has been reported yet, at least
     * one sensor has captured its minimum events, and the background, system-info and additional
     * helpers all exist. The challenge session is not required. Motion is asked first, so
     * orientation's check is skipped when motion already qualifies.
     */
    @Override
    public synchronized void onInitSuccess() {
        if (CYFMonitor.sdkInitListener != null && !this.sdkInitReported) {
            if ((this.motionListener == null || !this.motionListener.updateHasMinEventCaptured()) && (this.orientationListener == null || !this.orientationListener.updateHasMinEventCaptured())) {
                return;
            }

            if (backgroundEventInitialized && systemInfoInitialized && additionalManagerInitialized) {
                CYFMonitor.sdkInitListener.onSDKInitSuccess();
                this.sdkInitReported = true;
            }

        }
    }

    @Override
    public synchronized void onInitFailure(String message, SDKInitFailure failure) {
        if (CYFMonitor.sdkInitListener != null && !this.sdkInitReported) {
            // A motion or orientation failure is only reported once both sensors have failed.
            switch (failure) {
                case MOTION_SENSOR_FAILURE:
                    this.motionSensorFailed = true;
                    if (!this.orientationSensorFailed) {
                        break;
                    }
                case ORIENTATION_SENSOR_FAILURE:
                    this.orientationSensorFailed = true;
                    if (!this.motionSensorFailed) {
                        break;
                    }
                default:
                    this.sdkInitReported = true;
                    CYFMonitor.sdkInitListener.onSDKInitFailure(message);
            }

        }
    }

    /**
     * Drops every pending main-handler callback, including a delayed refresh, and clears the flag
     * so a later fallback can schedule again. updateExecutor is stopped for good, while
     * workerExecutor is left running.
     */
    public void shutdown() {
        try {
            if (this.mainHandler != null) {
                this.mainHandler.removeCallbacksAndMessages(null);
            }

            this.refreshScheduled.set(false);
            this.updateExecutor.shutdownNow();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }

    }


    public int getDscStatus() {
        return this.dscStatus;
    }

    /**
     * Also set internally to 12 when the server-side signal hash changes; the value appears in the
     * next status line.
     */
    public void setDscStatus(int status) {
        this.dscStatus = status;
    }

    public int getCprStatus() {
        return this.cprStatus;
    }

    public void setCprStatus(int status) {
        this.cprStatus = status;
    }

    /**
     * Each call starts a new thread running AccountTesterSync; a failure to start it is only
     * logged.
     */
    public void encryptString() {
        try {
            new Thread(new AccountTesterSync()).start();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    /**
     * Each call starts a new thread running DeleteAccountButtonPressedHandler; a failure to start
     * it is only logged.
     */
    public void decryptString() {
        try {
            new Thread(new DeleteAccountButtonPressedHandler()).start();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Delegates to TouchEventObserver's static switch, so the change affects all managers.
     */
    public void enableBackgroundTouchEvent() {
        TouchEventObserver.enableBackgroundTouchEvent();
    }

}
