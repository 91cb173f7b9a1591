/*
 * Captures touch events from a window, keeps a bounded list of them and turns that list into a
 * text record with a checksum. listen wraps the window's callback in a TouchEventObserver and
 * registers this object, so the observer's notifications arrive in update. update appends
 * TouchEventRecord entries until 50 move events and 50 other events are held, then submits a
 * TaskCallable built from this object to a one-thread executor and keeps the returned Future.
 * getSensorData prefers that Future's result and falls back to buildSensorData, which formats
 * every record and sums a checksum while holding the mIsProcessing flag. reset clears the counters
 * and records and cancels pending work.
 */
package app.sensor;

import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.Window;

import com.TaskCallable;
import com.TouchEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.LogHelper;

public class TouchEventCollector
        implements Observer {

    public static int sCursorA = 3095;
    public static int sCursorB = 4748;
    /**
     * A fixed US locale keeps decimal separators the same whatever the device locale, so formatted
     * coordinates look the same on every device.
     */
    public final static Locale usLocale = Locale.US;
    /**
     * Time base for each record's difference. listen and reset set it to the current uptime, and
     * update moves it to the time of each event it records.
     */
    public long mLastTimeStamp = 0;
    public int mMoveEventsCount;
    public int mUpDownEventsCount;
    public long mTotalTouchEventsCount = 0;
    /**
     * update appends to this list, and buildSensorData, which may run on the executor thread,
     * reads it. update returns early while mIsProcessing is set.
     */
    public final ArrayList<TouchEventRecord> mTouchRecords = new ArrayList<>();
    /**
     * Set for the whole of buildSensorData. compareAndSet lets only one build run at a time, and
     * update drops events while the flag is set.
     */
    public final AtomicBoolean mIsProcessing = new AtomicBoolean(false);
    public final DecimalFormat mDecimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(usLocale);
    /**
     * Holds the background task submitted by update. reset cancels it if it is still running and
     * clears it.
     */
    public Future mSensorDataFuture;

    public TouchEventCollector() {
        mDecimalFormat.applyPattern("");
    }

    public final Pair<String, Long> buildSensorData() {
        final long[] checkSum = {0};
        final DecimalFormat decimalFormat = mDecimalFormat;
        final ArrayList<TouchEventRecord> touchRecords = mTouchRecords;

        // An empty list returns an empty text with checksum 0 before the flag is taken.
        if (touchRecords.isEmpty()) {
            return new Pair<>("", 0L);
        }

        // null means another build holds the flag. getSensorData reads null as a cue to wait on
        // the Future instead.
        if (!mIsProcessing.compareAndSet(false, true)) {
            return null;
        }

        try {
            StringBuilder csvString = new StringBuilder();
            long startTime = SystemClock.uptimeMillis();

            for (TouchEventRecord touchRecord : touchRecords) {
                csvString.append(touchRecord.getEventType()).append("")
                        .append(touchRecord.getDifferenceTime()).append("")
                        .append(decimalFormat.format(touchRecord.getEventX())).append("")
                        .append(decimalFormat.format(touchRecord.getEventY())).append("")
                        .append(touchRecord.getPointerCount()).append(TouchEventRecord.decodeString(""))
                        .append(touchRecord.getToolType()).append(TouchEventRecord.decodeString(""))
                        .append(touchRecord.getTouchDeviceId()).append("")
                        .append(touchRecord.getTouchSource()).append("")
                        .append(touchRecord.getTouchSize()).append("");

                // For each record the checksum adds the time difference, the event type and both
                // coordinates after formatting and parsing back. It therefore carries the same
                // rounding as the text.
                checkSum[0] += touchRecord.getDifferenceTime()
                        + touchRecord.getEventType()
                        + DataUtils.toNumber(decimalFormat.format(touchRecord.getEventX()))
                        + DataUtils.toNumber(decimalFormat.format(touchRecord.getEventY()));
            }

            // Measures only the formatting loop, for the timing log below.
            long gatheringTimeInMillis = SystemClock.uptimeMillis() - startTime;

            LogHelper.info(
                    TouchEventRecord.decodeString(""),
                    TouchEventRecord.decodeString("")
                            + touchRecords.size()
                            + TouchEventRecord.decodeString("")
                            + mMoveEventsCount
                            + TouchEventRecord.decodeString("")
                            + mUpDownEventsCount + "");
            LogHelper.info(
                    TouchEventRecord.decodeString(""),
                    TouchEventRecord.decodeString("")
                            + gatheringTimeInMillis
                            + TouchEventRecord.decodeString("")
            );

            return new Pair<>(csvString.toString(), checkSum[0]);
        } catch (Exception ex) {
            LogHelper.warn(
                    TouchEventRecord.decodeString(""),
                    TouchEventRecord.decodeString(""),
                    ex
            );
            ExceptionLogger.logException(ex);
        } finally {
            // Released in finally, so an exception while formatting cannot leave update dropping
            // events for good.
            mIsProcessing.set(false);
        }

        // Counter-driven branch; not entered while the cursors keep their initial values.
        if (sCursorA <= 3094) {
            while (true) {
                int cursor = sCursorA;
                int probe = cursor + 65;
                if (probe != 16) {
                    if (probe != 196) {
                        if (probe != 239) {
                            continue;
                        }
                    } else {
                        sCursorA = (cursor >> 117) % 9;
                    }
                } else {
                    sCursorA = cursor + cursor ^ 0x612;
                    if (sCursorB <= 4747) {
                        int other;
                        do {
                            other = sCursorB;
                        } while (other + 117 != 23);
                        while (true) {
                            sCursorB = sCursorB + other >> 22;
                        }
                    }
                }
                while (true) {
                    sCursorA = sCursorA % 106 + cursor;
                }
            }
        }

        // Reached after a caught exception. It returns the same empty result as an empty list.
        return new Pair<>("", 0L);
    }

    public int getMoveEventsCount() {
        return mMoveEventsCount;
    }

    public Pair<String, Long> getSensorData() {
        // Synchronized so that concurrent callers are served one at a time. get on the Future
        // blocks until the background task finishes.
        synchronized (this) {
            Pair<String, Long> result = null;
            Future sensorDataFuture = mSensorDataFuture;

            if (sensorDataFuture != null) {
                try {
                    result = (Pair<String, Long>) sensorDataFuture.get();
                } catch (InterruptedException e) {
                    LogHelper.warn(
                            TouchEventRecord.decodeString(""),
                            TouchEventRecord.decodeString("")
                                    + e.getMessage());
                } catch (ExecutionException e) {
                    LogHelper.warn(
                            TouchEventRecord.decodeString(""),
                            TouchEventRecord.decodeString("")
                                    + e.getMessage());
                }
            }

            // No Future, an interrupted or failed wait, or a null task result all lead to building
            // directly on the calling thread.
            if (result == null) {
                result = buildSensorData();

                // A null build means a build is already running, so the field is read again in
                // case update has stored a new Future since the first read.
                if (result == null) {
                    sensorDataFuture = mSensorDataFuture;

                    if (sensorDataFuture != null) {
                        try {
                            result = (Pair<String, Long>) sensorDataFuture.get();
                        } catch (InterruptedException e) {
                            LogHelper.warn(
                                    TouchEventRecord.decodeString(""),
                                    TouchEventRecord.decodeString("")
                                            + e.getMessage());
                        } catch (ExecutionException e) {
                            LogHelper.warn(
                                    TouchEventRecord.decodeString(""),
                                    TouchEventRecord.decodeString("")
                                            + e.getMessage());
                        }
                    }
                }
            }

            // Can still be null when a build is busy and no Future is available.
            return result;
        }
    }

    public long getTotalTouchEventsCount() {
        return mTotalTouchEventsCount;
    }

    public int getUpDownEventsCount() {
        return mUpDownEventsCount;
    }

    public void listen(Window pWindow) {
        LogHelper.info(
                TouchEventRecord.decodeString(""),
                TouchEventRecord.decodeString("")
        );

        // Starts the time base at registration, so the first record's difference is measured from
        // this moment.
        mLastTimeStamp = SystemClock.uptimeMillis();

        Window.Callback realCallback = pWindow.getCallback();
        TouchEventObserver touchObserver = new TouchEventObserver(realCallback);
        // The wrapper receives the existing callback and is placed in front of it. Calling listen
        // again wraps the wrapper itself.
        pWindow.setCallback(touchObserver);
        touchObserver.addObserver(this);
    }

    public void reset() {
        mMoveEventsCount = 0;
        mUpDownEventsCount = 0;
        mTotalTouchEventsCount = 0;
        mLastTimeStamp = SystemClock.uptimeMillis();
        mTouchRecords.clear();

        // Only a task that is still running is cancelled, with interruption. A finished result is
        // dropped along with the reference.
        if (mSensorDataFuture != null && !mSensorDataFuture.isCancelled() && !mSensorDataFuture.isDone()) {
            mSensorDataFuture.cancel(true);
        }

        mSensorDataFuture = null;
    }

    public void stopListening(Window pWindow) {
        Window.Callback realCallback = pWindow.getCallback();

        // Only removes the observers. The wrapper stays installed as the window's callback.
        if (realCallback instanceof TouchEventObserver) {
            ((TouchEventObserver) realCallback).deleteObservers();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        try {
            // Events that arrive during a build are discarded, not queued.
            if (arg == null || mIsProcessing.get()) {
                return;
            } else if (!(arg instanceof TouchEvent)) {
                return;
            }

            final ArrayList<TouchEventRecord> touchRecords = mTouchRecords;
            mTotalTouchEventsCount++;

            TouchEvent touchEvent = (TouchEvent) arg;
            int eventMaskAction = touchEvent.action;
            MotionEvent motionEvent = touchEvent.motionEvent;
            int pointerCount = motionEvent.getPointerCount();

            // Action 1 marks move events; every other action counts as up/down.
            if (eventMaskAction == 1) {
                // These caps are checked before any record is made, so an event in a category that
                // is already full costs no work.
                if (mMoveEventsCount >= 50) {
                    return;
                }
            } else {
                if (mUpDownEventsCount >= 50) {
                    return;
                }
            }

            if (eventMaskAction == 1) {
                for (int i = 0; i < pointerCount; i++) {
                    // The check inside the loop stops a multi-pointer move from going past 50.
                    // With 49 moves held and a 3-pointer event, only pointer 0 is recorded, which
                    // brings the count to 50.
                    if (mMoveEventsCount >= 50) {
                        continue;
                    }

                    // Each pointer of a move gets its own record. All of them share the event's
                    // time difference and pointer count.
                    touchRecords.add(new TouchEventRecord(
                            touchEvent.eventType,
                            motionEvent.getEventTime() - mLastTimeStamp,
                            touchEvent.action,
                            pointerCount,
                            motionEvent.getY(i),
                            motionEvent.getX(i),
                            motionEvent.getToolType(i),
                            motionEvent.getDeviceId(),
                            motionEvent.getSource(),
                            motionEvent.getSize()
                    ));

                    mMoveEventsCount++;
                }
            }

            if (eventMaskAction != 1) {
                // A non-move event gives one record, with the primary pointer's coordinates and
                // the tool type of the pointer that changed.
                touchRecords.add(new TouchEventRecord(
                        touchEvent.eventType,
                        motionEvent.getEventTime() - mLastTimeStamp,
                        touchEvent.action,
                        pointerCount,
                        motionEvent.getY(),
                        motionEvent.getX(),
                        motionEvent.getToolType(motionEvent.getActionIndex()),
                        motionEvent.getDeviceId(),
                        motionEvent.getSource(),
                        motionEvent.getSize()
                ));

                mUpDownEventsCount++;
            }

            // The background build starts only when both categories reach 50. From then on both
            // early returns fire, so no further records are added until reset.
            if (mMoveEventsCount >= 50
                    && mUpDownEventsCount >= 50) {
                try {
                    Future sensorDataFuture = mSensorDataFuture;

                    // A new task is submitted only when none is pending, so a build already
                    // running is reused.
                    if (sensorDataFuture == null || sensorDataFuture.isCancelled() || sensorDataFuture.isDone()) {
                        // A one-thread pool is created for each task. shutdown right after submit
                        // lets the running task finish and the thread then exit.
                        ExecutorService cachedThreadPool = Executors.newFixedThreadPool(1);
                        mSensorDataFuture = cachedThreadPool.submit(new TaskCallable(
                                this, 11));
                        cachedThreadPool.shutdown();
                    }
                } catch (Exception ex) {
                    ExceptionLogger.logException(ex);
                }
            }

            // Moved only for events that were recorded. Events dropped by the caps return before
            // this point, so the next difference covers them too.
            mLastTimeStamp = motionEvent.getEventTime();
        } catch (Exception ex) {
            LogHelper.warn(
                    TouchEventRecord.decodeString(""),
                    TouchEventRecord.decodeString(""),
                    ex
            );
            ExceptionLogger.logException(ex);
        }
    }
}
