/*
 * Runs one of many small deferred actions from a single Runnable. The constructor stores a target
 * object and an integer selector, and run() switches on that selector, casts the target to the
 * type that case expects and performs a short action on it. Most cases are one-shot callbacks for
 * widgets, fragments, media sessions and tile loaders. Cases 2 and 6 post this same instance
 * again, so it keeps ticking until a stop condition holds. Cases 9 and 10 drive a collector's
 * state machine: 9 fetches a JSON document over HTTP and hands it to the collector, and 10
 * searches for hash solutions in timed batches and asks the collector to schedule each next round.
 * A target whose type does not match its id throws ClassCastException when the task runs.
 */
package com;

import app.sensor.CcaClient;
import sensor.StringDecoder;
import app.sensor.SensorDataCollector;
import app.sensor.ExceptionLogger;
import sensor.ChallengeSession;

import android.animation.ValueAnimator;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.graphics.drawable.StateListDrawableCompat;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.AutoScrollHelper;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.LiveData;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.test.utils.Action;
import androidx.recyclerview.widget.TileList;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lormeto.cyfsecurity.CYFManager;
import com.lormeto.cyfsecurity.CYFMonitor;
import com.lormeto.cyfsecurity.CircleProgressBar;
import com.google.common.base.Preconditions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tapadoo.alerter.Alert;

import app.logging.LogHelper;

import io.reactivex.android.MainThreadDisposable;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerDispatcherKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.internal.runners.MethodRoadie;

/**
 * Holds nothing but two final fields, so one instance can be posted to a handler again and again
 * without any reset between runs.
 */
public final class TaskDispatcher4 implements Runnable {
    /**
     * Picks the case in run(): 0 through 28 have their own branches, and any other value falls to
     * the default branch, which casts target to MethodRoadie.
     */
    public final int id;
    /**
     * Receiver of the action; each case casts it to one type, so it must match the chosen id.
     */
    public final Object target;

    /**
     * Arguments come as target then id, the reverse of the field order.
     */
    public TaskDispatcher4(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ((ActionBarContextView) this.target).showOverflowMenu();
                return;
            case 1:
                // Token request failures are logged and swallowed, so they never escape run() into
                // the thread that posted this task.
                try {
                    CcaClient ccaClient = (CcaClient) this.target;
                    CcaClient.requestToken(ccaClient, ccaClient.pendingRequest);
                    return;
                } catch (Exception e) {
                    ExceptionLogger.logException(e);
                    return;
                }
            case 2:
                // Repeating action: each run applies the action to the player, surface and track
                // selector, then posts this same runnable again on the handler. It keeps firing
                // every intervalMs until it is removed from that handler.
                ActionRepeater actionRepeater = (ActionRepeater) this.target;
                Action action = actionRepeater.action;
                ExoPlayer exoPlayer = actionRepeater.player;
                DefaultTrackSelector defaultTrackSelector = actionRepeater.trackSelector;
                Surface surface = actionRepeater.surface;
                HandlerWrapper handlerWrapper = actionRepeater.handler;
                String str = action.b;
                // The Log.i call is skipped whenever action.b is null; action.a is passed as its
                // first argument.
                if (str != null) {
                    Log.i(action.a, str);
                }
                action.a(surface, handlerWrapper, exoPlayer, defaultTrackSelector, null);
                // Posting again before returning is what makes the task periodic; with intervalMs
                // = 1000 it runs about once a second.
                actionRepeater.handler.postDelayed(this, actionRepeater.intervalMs);
                return;
            case 3:
                TaskQueueWorker taskQueueWorker = (TaskQueueWorker) this.target;
                // Worker loop: queue.remove() is a call that can be interrupted, and each task it
                // returns is processed in turn until stopped becomes true.
                while (!taskQueueWorker.stopped) {
                    try {
                        taskQueueWorker.process((QueuedTask) taskQueueWorker.queue.remove());
                    } catch (InterruptedException unused) {
                        // Interruption only restores the thread's interrupt flag and goes back to
                        // the stopped check, so leaving the loop depends on stopped alone.
                        Thread.currentThread().interrupt();
                    }
                }
                return;
            case 4:
                ((Alert) this.target).a();
                return;
            case 5:
                androidx.appcompat.app.d delegate = (androidx.appcompat.app.d) this.target;
                // Bit 0x1 of a0 leads to o(0) and bit 0x1000 leads to o(108); with a0 = 4097 both
                // run, in that order.
                if ((delegate.a0 & 1) != 0) {
                    delegate.o(0);
                }
                if ((delegate.a0 & 4096) != 0) {
                    delegate.o(108);
                }
                // Z and a0 are cleared after the calls, so a later run with no new bits set does
                // nothing.
                delegate.Z = false;
                delegate.a0 = 0;
                return;
            case 6:
                AutoScrollHelper autoScrollHelper = (AutoScrollHelper) this.target;
                View view = autoScrollHelper.c;
                ScrollerState scrollerState = autoScrollHelper.a;
                // The tick works only while o is true, and clearing o is the one way this
                // postOnAnimation chain ends.
                if (autoScrollHelper.o) {
                    // On the first tick after m is set, the ramp state starts at the current
                    // animation time with stopTime = -1 (no stop requested) and stopValue = 0.5.
                    if (autoScrollHelper.m) {
                        autoScrollHelper.m = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.startTime = currentAnimationTimeMillis;
                        scrollerState.stopTime = -1;
                        scrollerState.lastFrameTime = currentAnimationTimeMillis;
                        scrollerState.stopValue = 0.5f;
                    }
                    // Scrolling continues if no stop has been requested (stopTime <= 0) or the
                    // ramp-down window after it has not elapsed, and e() also returns true;
                    // stopTime = 1000 with rampDownDuration = 500 keeps it going until time 1500.
                    if ((scrollerState.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollerState.stopTime + ((long) scrollerState.rampDownDuration)) && autoScrollHelper.e()) {
                        // A single ACTION_CANCEL event (action 3) goes to the view, so it drops
                        // its current touch sequence before it is scrolled by code; n is cleared
                        // so it is sent only once.
                        if (autoScrollHelper.n) {
                            autoScrollHelper.n = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // lastFrameTime of 0 means the ramp was never started, and run() throws
                        // rather than compute a huge frame delta.
                        if (scrollerState.lastFrameTime == 0) {
                            throw new RuntimeException("");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float a = scrollerState.valueAt(currentAnimationTimeMillis2);
                        long j = currentAnimationTimeMillis2 - scrollerState.lastFrameTime;
                        scrollerState.lastFrameTime = currentAnimationTimeMillis2;
                        // Elapsed milliseconds are scaled by 4a - 4a², which is 0 at a = 0 and a =
                        // 1 and peaks at 1 when a = 0.5. With j = 16 and a = 0.5, f = 16, and a
                        // velocityX of 0.5 scrolls 8 px. The int casts truncate, so very small
                        // steps scroll 0 px.
                        float f = ((float) j) * (a * 4.0f + -4.0f * a * a);
                        autoScrollHelper.scrollTargetBy((int) (scrollerState.velocityX * f), (int) (f * scrollerState.velocityY));
                        // Posting on the next animation frame keeps the scroll going while the
                        // conditions above hold.
                        ViewCompat.postOnAnimation(view, this);
                        return;
                    }
                    // Stop condition met: clearing o stops further ticks until o is set again.
                    autoScrollHelper.o = false;
                    return;
                }
                return;
            case 7:
                Application application = ((CyfApiCallback) this.target).application;
                int i2 = CYFMonitor.Jha;
                try {
                    // When p is set and the active session already carries a signal, there is
                    // nothing to refresh and the task ends.
                    if (CYFMonitor.p) {
                        ChallengeSession activeSession = CYFMonitor.a.i;
                        if (activeSession != null && activeSession.getCprJsSignal() != null) {
                            return;
                        }
                    }
                    CYFManager cYFManager = CYFMonitor.a;
                    ChallengeSession session = cYFManager.i;
                    // A refresh starts only if a session exists, its signal is still null and the
                    // activity is visible. It then sets status 23, hands a DscRefreshTask to m,
                    // and calls _fetchOrRefreshDSC with false and the application.
                    if (session != null && session.getCprJsSignal() == null && CYFMonitor.isActivityVisible()) {
                        cYFManager.setCprStatus(23);
                        CYFMonitor.m.execute(new DscRefreshTask());
                        CYFMonitor._fetchOrRefreshDSC(false, application);
                    }
                    return;
                } catch (Exception e2) {
                    LogHelper.error(StringDecoder.decode(""), ErrorMessages.format(e2, "", new StringBuilder()));
                    ExceptionLogger.logException(e2);
                    return;
                }
            case 8:
                CircleProgressBar circleProgressBar = (CircleProgressBar) this.target;
                try {
                    // Each tick adds one to h and 1.0 to b, redraws, and posts j on i after 100
                    // ms, until h reaches 9. Starting from h = 0 that is nine steps over about 0.9
                    // s. postInvalidate is used, so the redraw request can come from any thread.
                    int i3 = circleProgressBar.h;
                    if (i3 < 9) {
                        int i4 = i3 + 1;
                        circleProgressBar.h = i4;
                        circleProgressBar.b += 1.0f;
                        circleProgressBar.postInvalidate();
                        circleProgressBar.i.postDelayed(circleProgressBar.j, 100);
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    ExceptionLogger.logException(e3);
                    return;
                }
            case 9:
                ScheduledRefreshTask scheduledRefreshTask = (ScheduledRefreshTask) this.target;
                int i5 = scheduledRefreshTask.requestType;
                SensorDataCollector sensorDataCollector = scheduledRefreshTask.collector;
                int i6 = SensorDataCollector.seedB;
                // The state test and the switch to 1 happen under the collector's lock, so two
                // runs cannot both start a fetch. Only state 0 goes on; state 2 calls onStart()
                // and returns, and any other state returns at once.
                synchronized (sensorDataCollector) {
                    int i7 = sensorDataCollector.state;
                    if (i7 != 0) {
                        if (i7 == 2) {
                            sensorDataCollector.onStart();
                        }
                        return;
                    }
                    sensorDataCollector.state = 1;
                }
                LogHelper.info(StringDecoder.decode(""), StringDecoder.decode(""));
                // These locals carry the result past the try block: the connection for cleanup,
                // the parsed JSON, and z, which is true only after a 200 response has been read
                // and parsed.
                HttpURLConnection httpURLConnection = null;
                JSONObject jSONObject = null;
                boolean z = false;
                try {
                    String appId = sensorDataCollector.getAppId();
                    // The URL string comes from getAppId(), and the opened connection is wrapped
                    // by the instrument call before it is cast to HttpURLConnection.
                    httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(appId).openConnection());
                    // Read timeout is 10 s and connect timeout 15 s; hitting either throws, and
                    // the generic catch below handles it.
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setRequestMethod(StringDecoder.decode(""));
                    httpURLConnection.setUseCaches(false);
                    httpURLConnection.setRequestProperty(StringDecoder.decode(""), SystemInfoProvider.headerValue());
                    int responseCode = httpURLConnection.getResponseCode();
                    // A non-200 status is only logged, so jSONObject stays null and z stays false,
                    // which counts as a failure further down.
                    if (responseCode != 200) {
                        LogHelper.error(StringDecoder.decode(""), StringDecoder.decode("") + responseCode);
                    } else {
                        // The body is read line by line and joined with no separators, because
                        // readLine strips line ends; JSON needs no line breaks to parse.
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
                        StringBuffer stringBuffer = new StringBuffer();
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            stringBuffer.append(readLine);
                        }
                        bufferedReader.close();
                        // A body that is not a valid JSON object throws JSONException here, before
                        // z is set.
                        jSONObject = new JSONObject(stringBuffer.toString());
                        z = true;
                    }
                    httpURLConnection.disconnect();
                    // Updates the seed fields
                    if ((SensorDataCollector.seedA ^ 2865) != 0) {
                        while (SensorDataCollector.seedA + 104 != 33) {
                        }
                        do {
                            SensorDataCollector.seedA = (SensorDataCollector.seedA ^ 2996) >> 112;
                        } while (SensorDataCollector.seedB > 7201);
                        while (true) {
                            int seed = SensorDataCollector.seedB;
                            int offset = seed + 208;
                            if (offset != 17) {
                                int next = 0;
                                boolean pending;
                                if (offset != 86) {
                                    if (offset != 104) {
                                        if (offset != 204) {
                                            continue;
                                        }
                                        SensorDataCollector.seedB = ((seed ^ 3617) >> 34) * 116;
                                    }
                                    next = (SensorDataCollector.seedB >> 59 ^ 3136) % 84;
                                    pending = true;
                                } else {
                                    pending = false;
                                }
                                while (true) {
                                    if (pending) {
                                        SensorDataCollector.seedB = next;
                                        pending = false;
                                        continue;
                                    }
                                    next = SensorDataCollector.seedB * 7 >> 89;
                                    pending = true;
                                }
                            }
                            SensorDataCollector.seedB = (seed + seed >> 4) + seed;
                        }
                    }
                } catch (JSONException e4) {
                    LogHelper.error(StringDecoder.decode(""), StringDecoder.decode("") + e4.toString());
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    z = false;
                } catch (Exception e5) {
                    LogHelper.error(StringDecoder.decode(""), StringDecoder.decode("") + e5.toString());
                    e5.printStackTrace();
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                } catch (Throwable th) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    throw th;
                }
                try {
                    // With parsed JSON, failure means parseResponse returned false. Without JSON,
                    // failure means z is false, which is the case on every path that leaves
                    // jSONObject null. On failure the message is logged and state goes back to 0.
                    if (jSONObject != null ? !sensorDataCollector.parseResponse(jSONObject, i5).booleanValue() : !z) {
                        sensorDataCollector.logMessage(StringDecoder.decode(""));
                        // A retry after 5000 ms is scheduled only when the request type is not 1
                        // and stepCounter is still below 10, and each retry increments
                        // stepCounter.
                        if (i5 != 1 && sensorDataCollector.stepCounter < 10) {
                            sensorDataCollector.stepCounter++;
                            sensorDataCollector.scheduleRefresh(i5, 5000);
                        }
                        // State returns to 0 even when no retry is scheduled, so a later run can
                        // start a fetch again.
                        sensorDataCollector.setState(0);
                    }
                } catch (Exception e6) {
                    ExceptionLogger.logException(e6);
                }
                return;
            case 10:
                ScheduledRefreshTask scheduledRefreshTask2 = (ScheduledRefreshTask) this.target;
                int i12 = scheduledRefreshTask2.requestType;
                SensorDataCollector sensorDataCollector2 = scheduledRefreshTask2.collector;
                // State 2 means stop: the collector is reset and no search starts.
                if (sensorDataCollector2.state == 2) {
                    sensorDataCollector2.reset();
                    return;
                }
                LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + sensorDataCollector2.pendingCount);
                sensorDataCollector2.statusMessage = StringDecoder.decode("") + sensorDataCollector2.pendingCount;
                try {
                    int i13 = 0;
                    long uptimeMillis2 = SystemClock.uptimeMillis();
                    // The modulus j2 is sequenceNumber + pendingCount, so each solved round raises
                    // it by one. With sequenceNumber 1000 and pendingCount 3, j2 = 1003, and a
                    // match needs about 1003 random tries on average.
                    long j2 = (long) (sensorDataCollector2.sequenceNumber + sensorDataCollector2.pendingCount);
                    long j3 = 0;
                    Random random = new Random();
                    // A DecimalFormat for a fixed US locale formats the random suffix the same way
                    // on every device, whatever the user's locale.
                    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(SensorDataCollector.usLocale);
                    decimalFormat.applyPattern(StringDecoder.decode(""));
                    // Looks for a random suffix whose digest, read as a number, is a multiple of j2
                    while (i13 == 0) {
                        // Candidate text is sessionId, then j2, then the formatted random double,
                        // all joined together.
                        String format = decimalFormat.format(random.nextDouble());
                        String str2 = sensorDataCollector2.sessionId + j2 + format;
                        // The digest algorithm is named by a decoded string; if the platform lacks
                        // it, the NoSuchAlgorithmException handler below ends this run.
                        MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(""));
                        instance.update(str2.getBytes());
                        byte[] digest = instance.digest();
                        long j4 = 0;
                        // The digest is reduced modulo j2 one byte at a time. Shifting the running
                        // remainder left 8 bits, adding the byte and taking % j2 gives the whole
                        // digest, read as an unsigned big-endian number, mod j2. j4 stays below j2
                        // * 256, so it cannot overflow while j2 is below 2^55. For bytes 0x01 0x02
                        // and j2 = 7: 1 % 7 = 1, then (256 + 2) % 7 = 6.
                        for (int i14 = 0; i14 < digest.length; i14++) {
                            try {
                                j4 = (j4 << 8) | ((long) (digest[i14] & 255));
                                j4 %= j2;
                            } catch (Exception e7) {
                                ExceptionLogger.logException(e7);
                                break;
                            }
                        }
                        // On a match, j3 holds the time this search took and j6 the time since the
                        // previous solution. The suffix, attempt count and j6 go into three
                        // parallel lists that stay index-aligned.
                        if (j4 == 0) {
                            long uptimeMillis3 = SystemClock.uptimeMillis();
                            j3 = uptimeMillis3 - uptimeMillis2;
                            long j6 = uptimeMillis3 - sensorDataCollector2.lastUpdateTime;
                            LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + str2 + StringDecoder.decode("") + sensorDataCollector2.pendingCount + StringDecoder.decode("") + sensorDataCollector2.pendingCountExtra + StringDecoder.decode("") + j6 + StringDecoder.decode(""));
                            sensorDataCollector2.pendingKeys.add(format);
                            sensorDataCollector2.pendingIntegers.add(Integer.valueOf(sensorDataCollector2.pendingCountExtra));
                            sensorDataCollector2.pendingSequences.add(Long.valueOf(j6));
                            i13 = 1;
                        } else {
                            // On a miss, the attempt is counted. Every 1000 attempts the time
                            // spent is checked, and past serverCounter ms the search gives up the
                            // thread and is scheduled again after serverCounter + 1000 ms.
                            // pendingCountExtra is kept, so the attempt count carries into the
                            // next batch.
                            sensorDataCollector2.pendingCountExtra++;
                            if (sensorDataCollector2.pendingCountExtra % 1000 == 0) {
                                j3 = SystemClock.uptimeMillis() - uptimeMillis2;
                                if (j3 > sensorDataCollector2.serverCounter && sensorDataCollector2.state != 2) {
                                    sensorDataCollector2.scheduleTask(i12, sensorDataCollector2.serverCounter + 1000L);
                                    return;
                                }
                            }
                        }
                        // Stop requests are checked after every attempt, so setting state 2 ends a
                        // long search within one hash.
                        if (sensorDataCollector2.state == 2) {
                            sensorDataCollector2.reset();
                            return;
                        }
                    }
                    if (i13 != 0) {
                        // Incrementing pendingCount also raises the modulus for the next round by
                        // one.
                        sensorDataCollector2.pendingCount++;
                        sensorDataCollector2.lastUpdateTime = SystemClock.uptimeMillis();
                        sensorDataCollector2.onStatusChanged(sensorDataCollector2.pendingCount);
                        // Below ten solutions, the attempt counter is reset and the next round is
                        // scheduled after j3 + serverTime ms, so a slow search also lengthens the
                        // pause before the next one.
                        if (sensorDataCollector2.pendingCount < 10) {
                            sensorDataCollector2.pendingCountExtra = 0;
                            sensorDataCollector2.scheduleTask(i12, j3 + ((long) sensorDataCollector2.serverTime));
                            return;
                        }
                        // At ten solutions, the collected data is joined, the three lists are
                        // replaced with fresh ones and state returns to 0.
                        sensorDataCollector2.pendingCountExtra = 0;
                        sensorDataCollector2.joinSensorData();
                        sensorDataCollector2.pendingKeys = new ArrayList<>();
                        sensorDataCollector2.pendingSequences = new ArrayList<>();
                        sensorDataCollector2.pendingIntegers = new ArrayList<>();
                        sensorDataCollector2.setState(0);
                        // A refresh after 100 ms follows only for request type 0 and only once
                        // more than refreshIntervalSeconds has passed since startTime; 300 seconds
                        // means 300000 ms.
                        if (SystemClock.uptimeMillis() - sensorDataCollector2.startTime > sensorDataCollector2.refreshIntervalSeconds * 1000L && i12 == 0) {
                            sensorDataCollector2.scheduleRefresh(i12, 100);
                        }
                        // A failure to save is logged and goes no further, since state has already
                        // been reset.
                        try {
                            sensorDataCollector2.saveSensorData();
                        } catch (Exception e8) {
                            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode("") + e8.toString());
                        }
                    }
                    return;
                } catch (NoSuchAlgorithmException e9) {
                    LogHelper.error(StringDecoder.decode(""), StringDecoder.decode("") + e9.toString());
                    // Updates the seed field
                    if ((SensorDataCollector.seedB ^ 7202) != 0) {
                        while (true) {
                            int seed = SensorDataCollector.seedB;
                            if (seed + 143 != 5) {
                                continue;
                            }
                            SensorDataCollector.seedB = (seed >> 13) * 16;
                        }
                    }
                    return;
                } catch (Exception e10) {
                    LogHelper.error(StringDecoder.decode(""), StringDecoder.decode("") + e10.toString());
                    return;
                }
            case 11:
                DialogFragment dialogFragment = (DialogFragment) this.target;
                // The dismiss listener gets the fragment's own dialog object.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 12:
                StateListDrawableCompat stateListDrawableCompat = (StateListDrawableCompat) this.target;
                // invalidateSelf after a(true) asks the drawable's host to redraw it.
                stateListDrawableCompat.a(true);
                stateListDrawableCompat.invalidateSelf();
                return;
            case 13:
                peekDrawer();
                return;
            case 14:
                DrawableStateView drawableStateView = (DrawableStateView) this.target;
                // pendingState is cleared before drawableStateChanged() runs.
                drawableStateView.pendingState = null;
                drawableStateView.drawableStateChanged();
                return;
            case 15:
                hideScrollbar();
                return;
            case 16:
                ((ScheduledCancelSubscriber) this.target).upstream.cancel();
                return;
            case 17:
                SpecialEffectsController specialEffectsController = (SpecialEffectsController) this.target;
                // Pending operations run only if some are still marked as pending, so a post that
                // arrives after they already ran does nothing.
                if (specialEffectsController.isPendingExecute()) {
                    specialEffectsController.executePendingOperations();
                }
                return;
            case 18:
                ((FragmentManager) this.target).y(true);
                return;
            case 19:
                FragmentStateAdapter fragmentStateAdapter = (FragmentStateAdapter) this.target;
                fragmentStateAdapter.F = false;
                fragmentStateAdapter.d();
                return;
            case 20:
                HandlerDispatcherKt._access$updateChoreographerAndPostFrameCallback((CancellableContinuationImpl) this.target);
                return;
            case 21:
                ((ListFragment) this.target).A0.focusableViewAvailable(((ListFragment) this.target).A0);
                return;
            case 22:
                // Both references are cleared, so this pair no longer keeps its two objects
                // reachable.
                ReferencePair referencePair = (ReferencePair) this.target;
                referencePair.second = null;
                referencePair.first = null;
                return;
            case 23:
                LiveData liveData = (LiveData) this.target;
                Object obj = null;
                // f is read and replaced with the LiveData.k sentinel as one step under lock a;
                // setValue is called only after the lock is released.
                synchronized (liveData.a) {
                    Object obj2 = liveData.f;
                    Object obj3 = LiveData.k;
                    liveData.f = obj3;
                    obj = obj2;
                }
                liveData.setValue(obj);
                return;
            case 24:
                ((MainThreadDisposable) this.target).a();
                return;
            case 25:
                androidx.media3.session.legacy.x legacyService = (androidx.media3.session.legacy.x) this.target;
                // Preconditions.checkNotNull throws NullPointerException when f is null, before
                // getBinder() is reached; otherwise that callback's binder is removed from h.e.
                legacyService.h.e.remove(((androidx.media3.session.legacy.j0) Preconditions.checkNotNull(legacyService.f)).a.getBinder());
                return;
            case 26:
                androidx.media.h mediaService = (androidx.media.h) this.target;
                // The callback's binder is removed from i.e.
                mediaService.i.e.remove(((CallbackHolder) mediaService.f).callback.getBinder());
                return;
            case 27:
                MainThreadDispatcher mainThreadDispatcher = (MainThreadDispatcher) this.target;
                androidx.recyclerview.widget.e tileCallback = (androidx.recyclerview.widget.e) mainThreadDispatcher.callback;
                TileMessageQueue mainQueue = (TileMessageQueue) mainThreadDispatcher.queue;
                // Drains the main-thread queue: type 1 updates the item count, 2 adds a tile, 3
                // removes a tile, and any other type is ignored.
                for (TileMessage message = mainQueue.next(); message != null; message = mainQueue.next()) {
                    int i15 = message.what;
                    if (i15 == 1) {
                        tileCallback.updateItemCount(message.arg1, message.arg2);
                    } else if (i15 != 2) {
                        if (i15 == 3) {
                            tileCallback.removeTile(message.arg1, message.arg2);
                        }
                    } else {
                        tileCallback.addTile(message.arg1, (TileList.Tile) message.data);
                    }
                }
                return;
            case 28:
                BackgroundDispatcher backgroundDispatcher = (BackgroundDispatcher) this.target;
                androidx.recyclerview.widget.f tileLoader = (androidx.recyclerview.widget.f) backgroundDispatcher.callback;
                TileMessageQueue backgroundQueue = (TileMessageQueue) backgroundDispatcher.queue;
                // Drains the background queue until it is empty, then clears the running flag so a
                // later post can start a new drain.
                while (true) {
                    TileMessage message = backgroundQueue.next();
                    if (message == null) {
                        ((AtomicBoolean) backgroundDispatcher.running).set(false);
                        return;
                    }
                    int i16 = message.what;
                    if (i16 == 1) {
                        // Before a refresh, the other queued refresh messages are dropped, so a
                        // burst of them leads to one refresh.
                        backgroundQueue.removeMessages(1);
                        tileLoader.refresh(message.arg1);
                    } else if (i16 != 2) {
                        if (i16 == 3) {
                            tileLoader.loadTile(message.arg1, message.arg2);
                        } else if (i16 == 4) {
                            tileLoader.recycleTile((TileList.Tile) message.data);
                        }
                    } else {
                        // A range update drops the range updates and tile loads still queued, so
                        // only loads requested after the new range are served.
                        backgroundQueue.removeMessages(2);
                        backgroundQueue.removeMessages(3);
                        tileLoader.updateRange(message.arg1, message.arg2, message.arg3, message.arg4, message.arg5);
                    }
                }
            default:
                ((MethodRoadie) this.target).d();
                return;
        }
    }

    /**
     * Slides the drawer at the callback's edge partly into view, so edgeSize pixels show, and
     * closes the opposite drawer. It does so only if the drawer is less exposed than that and
     * unlocked.
     */
    private void peekDrawer() {
        androidx.drawerlayout.widget.b dragCallback = (androidx.drawerlayout.widget.b) this.target;
        DrawerLayout drawerLayout = dragCallback.d;
        int edgeSize = dragCallback.b.getEdgeSize();
        int gravity = dragCallback.a;
        // Gravity 3 is Gravity.LEFT; any other value is handled as the right edge (Gravity.RIGHT
        // is 5).
        boolean leftEdge = gravity == 3;
        View drawer;
        int targetLeft;
        if (leftEdge) {
            drawer = drawerLayout.c(3);
            // A left drawer 300 px wide with edgeSize 20 gets targetLeft -280, leaving 20 px on
            // screen. On the right, a 1080 px layout gives 1060.
            targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
        } else {
            drawer = drawerLayout.c(5);
            targetLeft = drawerLayout.getWidth() - edgeSize;
        }
        // The drawer moves only if it is less exposed than the peek position and its lock mode is
        // 0, LOCK_MODE_UNLOCKED.
        if (drawer != null && (leftEdge && drawer.getLeft() < targetLeft || !leftEdge && drawer.getLeft() > targetLeft)
                && drawerLayout.getDrawerLockMode(drawer) == 0) {
            DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) drawer.getLayoutParams();
            dragCallback.b.smoothSlideViewTo(drawer, targetLeft, drawer.getTop());
            layoutParams.b = true;
            drawerLayout.invalidate();
            View otherDrawer = drawerLayout.c(gravity == 3 ? 5 : 3);
            if (otherDrawer != null) {
                drawerLayout.closeDrawer(otherDrawer);
            }
            // Touch cancel is sent only while q is false, and q is then set, so repeated peeks do
            // not send it again.
            if (!drawerLayout.q) {
                // Cancels ongoing touches on all children
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                int childCount = drawerLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                }
                // The one cancel event goes to every child and is recycled only after the loop.
                cancelEvent.recycle();
                drawerLayout.q = true;
            }
        }
    }

    private void hideScrollbar() {
        androidx.recyclerview.widget.s fastScroller = (androidx.recyclerview.widget.s) this.target;
        ValueAnimator animator = fastScroller.z;
        int animationState = fastScroller.A;
        // State 1 cancels the running animation before the fade-out starts, state 2 starts the
        // fade-out directly, and any other state is left unchanged.
        if (animationState == 1) {
            animator.cancel();
        } else if (animationState != 2) {
            return;
        }
        fastScroller.A = 3;
        // The fade starts from the current animated value rather than 1, so a half-shown bar fades
        // out from where it is, over 500 ms.
        animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
        animator.setDuration(500);
        animator.start();
    }
}
