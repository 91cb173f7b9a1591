/*
 * Gathers motion samples from a SensorSource and packs them into encoded strings. update stores
 * each sample in events. On the first delivery with 16 already stored it calls onInitSuccess once;
 * at 128 it refreshes the monitor's sensor cache, stops the source and queues a TaskCallable on a
 * single-thread executor. buildSensorData copies the samples and splits accelerometer, gyroscope
 * and orientation axes plus per-sample time gaps into float arrays sized by Quantizer. It then
 * encodes each array with SignalEncoder. getSensorData prefers the queued task's result and
 * otherwise builds on the caller's thread, while computing keeps two builds from overlapping.
 */
package app.sensor;

import app.signal.Quantizer;
import app.signal.SignalEncoder;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import com.lormeto.cyfsecurity.CYFMonitor;
import com.SensorSample;
import com.SensorSource;
import com.TaskCallable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.LogHelper;
import app.logging.Triple2;

public class SensorDataCollector2 implements Observer {

    /**
     * Returned by reference for every no-data case: empty strings with zero delta and count.
     */
    public static final Triple2<Pair<String, String>, Long, Long> emptyResult = new Triple2<>(new Pair<>("", ""), 0L, 0L);
    public static int pollState = 0x151b;
    public static int pollCount = 0x231c;

    // --- Fields ---
    public final SensorSource sensorSource;
    /**
     * Written in update and copied in buildSensorData, both under synchronized(events).
     */
    public final ArrayList<SensorSample> events = new ArrayList<>();
    // Single worker runs the asynchronous computation
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // Ensure only one compute at a time
    public final AtomicBoolean computing = new AtomicBoolean(false);
    // Index and time gap of samples recorded after a background period
    public final LinkedHashSet<Pair<Integer, Long>> backgroundEvents = new LinkedHashSet<>();

    // One in-flight async computation of sensor data
    public Future pendingTask;
    /**
     * Set true by start only after the source registers successfully.
     */
    public boolean dataAvailable;
    public long startTime;
    public final InitListener callback;
    /**
     * Latched on the first crossing of 16 stored events, so onInitSuccess fires once per
     * collector; reset does not clear it.
     */
    public boolean minEventReached;


    // --- Constructor ---

    public SensorDataCollector2(final Application backingContext, InitListener callback) {
        String message = StringDecoder.decode("");
        LogHelper.info(message, StringDecoder.decode(""));
        startTime = SystemClock.uptimeMillis();
        // The SensorSource receives the same listener that later gets onInitSuccess.
        sensorSource = new SensorSource(backingContext, callback);
        this.callback = callback;
    }

    // --- Core Data Processing ---

    public final Triple2<Pair<String, String>, Long, Long> buildSensorData() {
        // Zero or one sample returns emptyResult without touching the computing flag.
        if (events == null || events.size() <= 1) return emptyResult;

        final ArrayList<SensorSample> events_copy;
        // Work on a snapshot of the collected events
        synchronized (events) {
            events_copy = new ArrayList<>(events);
        }

        // Null here, unlike emptyResult, means another build holds the flag. getSensorData relies
        // on this to fall back to waiting on pendingTask.
        if (!computing.compareAndSet(false, true)) return null;
        try {
            long startTime = SystemClock.uptimeMillis();

            // The loop fills at most count slots, so samples beyond count are dropped from this
            // build.
            final int count = (int) Quantizer.prevPowerOfTwo(events_copy.size());
            float[] xAcc = new float[count];
            float[] yAcc = new float[count];
            float[] zAcc = new float[count];
            float[] xGyro = new float[count];
            float[] yGyro = new float[count];
            float[] zGyro = new float[count];
            float[] xOri = new float[count];
            float[] yOri = new float[count];
            float[] zOri = new float[count];
            float[] timestamp = new float[count];

            int i = 0;
            // The first gap is measured from the field startTime, set at construction or reset,
            // not from a previous sample. The local startTime only times the build for logging.
            long lastT = this.startTime;

            for (final SensorSample e : events_copy) {
                xAcc[i] = e.accelX;
                yAcc[i] = e.accelY;
                zAcc[i] = e.accelZ;
                xGyro[i] = e.gyroX;
                yGyro[i] = e.gyroY;
                zGyro[i] = e.gyroZ;
                xOri[i] = e.orientationX;
                yOri[i] = e.orientationY;
                zOri[i] = e.orientationZ;

                // Example: a previous sample at 1000 ms and this one at 1020 gives 20. A timestamp
                // earlier than the last one clamps to 0.
                long dt = Math.max(0L, e.timestamp - lastT);
                // For a sample flagged afterBackground (other than the first), the gap becomes
                // backgroundDelta and the raw gap is recorded with its index. Example: index 5,
                // last 1000, timestamp 61000 records (5, 60000).
                if (e.afterBackground && i != 0) {
                    dt = Math.max(0L, e.backgroundDelta);
                    backgroundEvents.add(new Pair<>(i, e.timestamp - lastT));
                }
                timestamp[i] = dt;
                SystemClock.uptimeMillis();
                lastT = e.timestamp;

                i++;
                // Stops at count because every array holds exactly count slots.
                if (i >= count) break;
            }

            Pair<String,Long> xAccData = SignalEncoder.encode(xAcc);
            Pair<String,Long> yAccData = SignalEncoder.encode(yAcc);
            Pair<String,Long> zAccData = SignalEncoder.encode(zAcc);
            Pair<String,Long> xGyroData = SignalEncoder.encode(xGyro);
            Pair<String,Long> yGyroData = SignalEncoder.encode(yGyro);
            Pair<String,Long> zGyroData = SignalEncoder.encode(zGyro);
            Pair<String,Long> xOriData = SignalEncoder.encode(xOri);
            Pair<String,Long> yOriData = SignalEncoder.encode(yOri);
            Pair<String,Long> zOriData = SignalEncoder.encode(zOri);
            // Only the string part of the timestamp encoding is kept; its Long is left out of
            // delta.
            Pair<String,Long> timestampData = SignalEncoder.encode(timestamp, 0.0F);

            String accelerometerString = xAccData.first + "" + yAccData.first + "" + zAccData.first;
            String gyroscopeString = xGyroData.first + "" + yGyroData.first + "" + zGyroData.first;
            String orientationString = xOriData.first + "" + yOriData.first + "" + zOriData.first;
            // The layout is fixed as accelerometer, gyroscope, orientation, each in x, y, z order.
            String dataString = accelerometerString + "" + gyroscopeString + "" + orientationString;


            Pair<String, String> senorDataPair = new Pair<>(dataString, timestampData.first);
            // Sums the Long parts of the nine axis encodings only.
            long delta = xAccData.second
                + yAccData.second
                + zAccData.second
                + xGyroData.second
                + yGyroData.second
                + zGyroData.second
                + xOriData.second
                + yOriData.second
                + zOriData.second;

            long endTime = SystemClock.uptimeMillis();
            LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + count + "" +events_copy.size());
            LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + (endTime - startTime) + StringDecoder.decode(""));

            // The third element is count, not the number of samples collected.
            return new Triple2<>(senorDataPair, delta, (long) count);

        } catch (final Exception e) {
            LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        } finally {
            // Cleared on success and on failure alike, so a failed encoding does not block later
            // builds.
            computing.set(false);
        }

        return emptyResult;
    }

    public final void cancelPending() {
        Future task = pendingTask;
        if (task != null) {
            if (pollState <= 0x151a) {
                while (true) {
                    int state = pollState;
                    int probe = state + 26;
                    if (probe != 27) {
                        if (probe != 142) {
                            if (probe != 157) {
                                continue;
                            }
                            while (true) {
                                pollState = pollState % 24 + state;
                            }
                        }
                        pollState = (state ^ 0x4f1) % 47;
                    }
                    pollState = (pollState >> 28 ^ 0xfcc) >> 97;
                    break;
                }
            }
            if (!task.isCancelled()) {
                boolean done = pendingTask.isDone();
                if ((pollState ^ 0x151b) != 0) {
                    while (true) {
                        int state = pollState;
                        int probe = state + 52;
                        if (probe != 16) {
                            if (probe != 151) {
                                if (probe != 256) {
                                    continue;
                                }
                                pollState = (state + state ^ 0x7d5) * 105;
                                break;
                            }
                        } else {
                            pollState = (state ^ 0xd01) + state;
                        }
                        while (true) {
                            pollState = (pollState ^ 0x580) + state;
                        }
                    }
                }
                // Cancels with interruption only a task that is neither cancelled nor done.
                if (!done) pendingTask.cancel(true);
            }
            // Dropped even when already finished, so a completed result is discarded and
            // getSensorData will build again.
            pendingTask = null;
        }
    }

    public final void submitTask() {
        try {
            // Skips resubmission while a task is queued or running; a finished or cancelled task
            // is replaced.
            if (pendingTask != null && !pendingTask.isCancelled() && !pendingTask.isDone()) return;

            pendingTask = executor.submit(new TaskCallable(this, 4));
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
        }
    }

    // --- Lifecycle & Public Interface ---
    public void cleanup() {
        cancelPending();
        // After shutdownNow, later submitTask calls are rejected by the executor, and the
        // rejection is logged by submitTask's catch.
        executor.shutdownNow();
    }

    public String getBackgroundEvent() {
        try {
            StringBuilder backgroundEvent = new StringBuilder();
            // The LinkedHashSet yields pairs in the order buildSensorData recorded them.
            for (Pair<Integer, Long> event : backgroundEvents) {
                backgroundEvent.append(event.first).append("").append(event.second).append("");
            }
            if (backgroundEvent.length() > 0) backgroundEvent.deleteCharAt(backgroundEvent.length() - 1);
            return backgroundEvent.toString();
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }
        return "";
    }

    public Triple2<Pair<String, String>, Long, Long> getSensorData() {
        Triple2<Pair<String, String>, Long, Long> data = null;
        try {
            if (pendingTask != null) {
                try {
                    // get blocks until the queued task has finished.
                    data = (Triple2<Pair<String, String>, Long, Long>) pendingTask.get();
                } catch (InterruptedException | ExecutionException e) {
                    LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                }
            }
            if (data == null) {
                // Cleared before a fresh build so the recorded indices belong only to that build's
                // samples.
                backgroundEvents.clear();
                data = buildSensorData();
                // Another computation is running: wait for the pending task instead
                if (data == null && pendingTask != null) {
                    try {
                        data = (Triple2<Pair<String, String>, Long, Long>) pendingTask.get();
                    } catch (InterruptedException | ExecutionException e) {
                        LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }

        // Every path without a result ends here, so the method never returns null.
        if (data == null) {
            LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            data = emptyResult;
        }
        return data;
    }

    public long getTotalEventsCount() {
        return events.size();
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }

    public boolean isDataUnreliable() {
        return sensorSource.unreliable;
    }

    public void reset() {
        startTime = SystemClock.uptimeMillis();
        events.clear();
        cancelPending();
        backgroundEvents.clear();
    }

    public void start() {
        SensorSource s = sensorSource;
        // Refuses to start once 128 samples are buffered or while a build runs; reset empties
        // events so it can start again.
        if (events.size() >= 128 || computing.get()) return;
        try {
            if (!s.register()) {
                LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            dataAvailable = true;
            // The observer is attached after registration, so samples emitted before this line are
            // not seen.
            s.addObserver(this);
        } catch (Exception e) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }
    }

    public void stop() {
        SensorSource s = sensorSource;
        try {s.unregister();} catch (Exception e) {LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);}
        // Runs even if unregister threw, since that exception is caught on the line above.
        s.deleteObservers();
    }

    // --- Observer Callback ---

    @Override
    public void update(final Observable observable, final Object arg) {
        // Null payloads are ignored.
        if (arg == null) return;
        try {
            // Checked before adding, so the buffer stops at 128 and the triggering sample is
            // discarded. Any sample still delivered before stop takes effect repeats this block,
            // and submitTask ignores repeats while a task is pending.
            if (events.size() >= 128) {
                CYFMonitor.getManager().updateSensorDataCache();
                stop();
                submitTask();   // compute asynchronously
                return;
            }
            // Checked before the add, so this fires when the 17th sample arrives with 16 already
            // stored.
            if (events.size() >= 16 && !minEventReached) {
                minEventReached = true;
                callback.onInitSuccess();
            }

            final SensorSample event = (SensorSample) arg;
            synchronized (events) {
                events.add(event);
            }
        } catch (final Exception e) {
            LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""), e);
            ExceptionLogger.logException(e);
        }
    }

    public boolean updateHasMinEventCaptured() {
        return minEventReached;
    }
}
