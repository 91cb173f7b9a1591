/*
 * Collects orientation sensor samples as an observer of a SensorSource and turns them into encoded
 * orientation and timing strings. The SensorSource pushes samples into update, which stores up to
 * 128 of them, signals the listener once 16 are held, and then stops the sensors and schedules a
 * background computation. computeData converts each sample's gravity and geomagnetic vectors into
 * azimuth, pitch and roll in degrees plus the gap since the previous sample, and encodes the four
 * series. getSensorData waits for the scheduled result, or computes inline, and falls back to
 * EMPTY, while reset and cleanup discard collected state and pending work.
 */
package app.sensor;

import app.signal.Quantizer;
import app.signal.SignalEncoder;
import app.logging.LogHelper;
import app.logging.Triple2;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import com.MessageFormatter;
import com.lormeto.cyfsecurity.CYFMonitor;
import com.SensorSample;
import com.TaskCallable;
import com.SensorSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class SensorDataCollector3 implements Observer {
    /**
     * Shared result returned when there is too little data or a computation failed; callers get
     * this same instance rather than null.
     */
    public static final Triple2<Pair<String, String>, Long, Long> EMPTY = new Triple2<>(new Pair<>("", ""), 0L, 0L);
    public static int loopSeed = 8581;
    public static int loopGuard = 1311;
    public final ArrayList<SensorSample> events = new ArrayList<>();
    /**
     * Holds (sample index, raw gap) pairs for background samples whose interval was replaced in
     * computeData; insertion order is kept for getBackgroundEvent and equal pairs are stored once.
     */
    public final LinkedHashSet<Pair<Integer, Long>> backgroundEvents = new LinkedHashSet<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set while a computeData body runs, so a second concurrent call returns null instead of doing
     * the work twice.
     */
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final SensorSource sensorSource;
    public final InitListener listener;
    /**
     * Reference time subtracted from the first sample's timestamp; refreshed by reset so a new
     * batch does not measure from an old start.
     */
    public long baseTime;
    public Future computation;
    public boolean dataAvailable;
    public boolean minEventsCaptured;

    public SensorDataCollector3(Application app, InitListener currentListener) {
        LogHelper.info(StringDecoder.decode(""), StringDecoder.decode(""));
        this.baseTime = SystemClock.uptimeMillis();
        this.sensorSource = new SensorSource(app, currentListener);
        this.listener = currentListener;
    }

    /**
     * Only reads the flag set by update once 16 samples were held; nothing is recomputed here.
     */
    public boolean updateHasMinEventCaptured() {
        return this.minEventsCaptured;
    }

    public final Triple2<Pair<String, String>, Long, Long> computeData() {
        // Zero or one sample gives EMPTY, so a result always has at least two samples behind it.
        if (this.events == null || this.events.size() <= 1) {
            return EMPTY;
        }
        ArrayList<SensorSample> eventsCopy;
        // The copy is taken under the same lock update uses for adding, so the loop below walks a
        // fixed snapshot while new samples may still arrive.
        synchronized (this.events) {
            eventsCopy = new ArrayList<>(this.events);
        }
        if (this.computing.compareAndSet(false, true)) {
            try {
                long computeStartTime = SystemClock.uptimeMillis();
                // The series length comes from Quantizer.prevPowerOfTwo of the snapshot size; the
                // loop breaks once index + 1 reaches it, so samples past that length are not used.
                int eventsSize = (int) Quantizer.prevPowerOfTwo((eventsCopy.size()));

                float[] azimuthValues = new float[eventsSize];
                float[] pitchValues = new float[eventsSize];
                float[] rollValues = new float[eventsSize];
                float[] intervalValues = new float[eventsSize];

                float[] Rarr = new float[9];
                float[] Iarr = new float[9];
                float[] orientation = new float[3];
                long currentEventTime = this.baseTime;

                Iterator iterator = eventsCopy.iterator();

                int index;
                for (index = 0; iterator.hasNext(); ++index) {
                    SensorSample e = (SensorSample) iterator.next();
                    float[] gravity = e.gravity;
                    float[] geomagnetic = e.geomagnetic;
                    // When the rotation matrix cannot be built from this sample's vectors, the
                    // else branch writes zeros for all four series at this index.
                    if (SensorManager.getRotationMatrix(Rarr, Iarr, gravity, geomagnetic)) {
                        SensorManager.getOrientation(Rarr, orientation);
                        float azimuth = orientation[0];
                        float pitch = orientation[1];
                        float roll = orientation[2];
                        azimuth = (float) Math.toDegrees((double) azimuth);
                        pitch = (float) Math.toDegrees((double) pitch);
                        roll = (float) Math.toDegrees((double) roll);
                        // Azimuth is negated and wrapped into the 0 to 360 range: an orientation
                        // azimuth of 30 degrees becomes -30 and then 330.
                        azimuth = azimuth * -1.0F;
                        if (azimuth < 0.0F) {
                            azimuth += 360.0F;
                        }

                        pitch *= -1.0F;
                        azimuthValues[index] = azimuth;
                        pitchValues[index] = pitch;
                        rollValues[index] = roll;
                        long t = e.timestamp;
                        // The gap is this timestamp minus the previous sample's (baseTime for the
                        // first), clamped at zero so out-of-order samples give 0 rather than a
                        // negative interval.
                        long minuend = t - currentEventTime;
                        long subtraction = minuend;
                        long prevTime = Math.max(0L, subtraction);
                        // For a background sample after the first, its own backgroundInterval
                        // replaces the measured gap and the raw gap is recorded: previous at 1000,
                        // current at 1250 with backgroundInterval 40 stores 40 here and adds
                        // (index, 250).
                        if (e.fromBackground && index != 0) {
                            long prevTime2 = Math.max(0L, e.backgroundInterval);
                            this.backgroundEvents.add(new Pair<>(index, t - currentEventTime));
                            prevTime = prevTime2;
                        }

                        intervalValues[index] = (float) prevTime;
                    } else {
                        azimuthValues[index] = pitchValues[index] = rollValues[index] = intervalValues[index] = 0.0F;
                    }

                    // Updated even for samples that failed the rotation step, so the next gap is
                    // still measured from this sample.
                    currentEventTime = e.timestamp;
                    if (index + 1 >= azimuthValues.length) {
                        break;
                    }
                }

                Pair<String, Long> azimuthData = SignalEncoder.encode(azimuthValues);
                Pair<String, Long> pitchData = SignalEncoder.encode(pitchValues);
                Pair<String, Long> rollData = SignalEncoder.encode(rollValues);
                // Intervals are encoded with an extra 0.0F argument, unlike the three angle
                // series.
                Pair<String, Long> intervalData = SignalEncoder.encode(intervalValues, 0.0F);
                // The three angle encodings are concatenated in azimuth, pitch, roll order and
                // paired with the interval encoding.
                String combineddata = (azimuthData.first + "" + pitchData.first + "") + rollData.first;
                Pair<String, String> data = new Pair<>(combineddata, intervalData.first);
                // The size total covers only the three angle encodings; the interval encoding's
                // count is not added.
                long size = azimuthData.second + pitchData.second + rollData.second;
                long computeEndTime = SystemClock.uptimeMillis();
                long duration = computeEndTime - computeStartTime;
                LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + azimuthValues.length + "" + eventsCopy.size());
                LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + duration + StringDecoder.decode(""));
                long sampleCount = (long) eventsSize;
                return new Triple2<>(data, size, sampleCount);
            } catch (Exception ex) {
                LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""), ex);
                ExceptionLogger.logException(ex);
            } finally {
                // Always cleared, whether the encoding returned or threw, so later calls are not
                // locked out.
                this.computing.set(false);
            }

            // Opaque-predicate state shuffling
            if (SensorDataCollector3.loopGuard <= 1310) {
                if ((SensorDataCollector3.loopSeed ^ 0x2185) != 0) {
                    while (true) {
                        int seed = SensorDataCollector3.loopSeed;
                        int step = seed + 169;
                        if (step != 63) {
                            if (step != 164) {
                                if (step != 336) {
                                    continue;
                                }
                            } else {
                                SensorDataCollector3.loopSeed = (SensorDataCollector3.loopSeed + seed ^ 0xc0e) * 83;
                            }
                            while (true) {
                                SensorDataCollector3.loopSeed = MessageFormatter.mix(SensorDataCollector3.loopSeed, seed, seed, seed);
                                SensorDataCollector3.loopSeed = (SensorDataCollector3.loopSeed + seed ^ 0xc0e) * 83;
                            }
                        }
                        SensorDataCollector3.loopSeed = seed * 92 % 34 >> 122;
                    }
                }
                while (true) {
                    int guard = SensorDataCollector3.loopGuard;
                    int step = guard + 156;
                    if (step != 49) {
                        if (step != 162) {
                            if (step != 264) {
                                continue;
                            }
                            while (true) {
                                SensorDataCollector3.loopGuard = SensorDataCollector3.loopGuard >> 121 ^ 0xbc3;
                            }
                        }
                        SensorDataCollector3.loopGuard = guard >> 16;
                        break;
                    }
                    while (true) {
                        SensorDataCollector3.loopGuard = SensorDataCollector3.loopGuard % 28 ^ 0x155a;
                    }
                }
            }
            // Reached after the try block threw; EMPTY is returned here, while null is kept for
            // the case where another computation held the flag.
            return EMPTY;
        } else {
            return null;
        }
    }

    public final void scheduleComputation() {
        try {
            // A new task is submitted only when none is pending, so repeated calls from update do
            // not queue duplicates; the single-thread executor runs submitted tasks one at a time.
            if (this.computation == null || this.computation.isCancelled() || this.computation.isDone()) {
                this.computation = this.executor.submit(new TaskCallable(this, 12));
            }
        } catch (Exception ex) {
            // Submission errors are logged and swallowed; after cleanup has shut the executor
            // down, a submit is rejected and ends up here.
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), ex);
        }

    }

    /**
     * Cancels any unfinished task with interruption and stops the executor for good, so this
     * collector cannot schedule work afterwards.
     */
    public void cleanup() {
        if (this.computation != null) {
            if (!this.computation.isCancelled() && !this.computation.isDone()) {
                this.computation.cancel(true);
            }

            this.computation = null;
        }

        this.executor.shutdownNow();
    }

    public String getBackgroundEvent() {
        try {
            StringBuilder ubgBuffer = new StringBuilder();
            Iterator iterator = this.backgroundEvents.iterator();

            while (iterator.hasNext()) {
                Pair p = (Pair) iterator.next();
                ubgBuffer.append(p.first).append("").append(p.second).append("");
            }

            // When at least one pair was appended, the last character of the built string is
            // removed.
            if (ubgBuffer.length() > 0) {
                ubgBuffer.deleteCharAt(ubgBuffer.length() - 1);
            }

            String ubg = ubgBuffer.toString();
            return ubg;
        } catch (Exception ex) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), ex);
            ExceptionLogger.logException(ex);
            return "";
        }
    }

    public Triple2<Pair<String, String>, Long, Long> getSensorData() {
        Object result = null;

        try {
            if (this.computation != null) {
                try {
                    // Blocks until the scheduled task finishes; an interrupted or failed task
                    // leaves result null and falls through to the inline path.
                    result = this.computation.get();
                } catch (InterruptedException | ExecutionException ex) {
                    LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                }
            }

            if (result == null) {
                // Clears pairs from earlier runs before computeData adds new ones for this
                // snapshot.
                this.backgroundEvents.clear();
                result = this.computeData();
                // A null from computeData means another computation held the flag, so the pending
                // task is waited on again to take its result.
                if (result == null && this.computation != null) {
                    try {
                        result = this.computation.get();
                    } catch (InterruptedException | ExecutionException ex) {
                        LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode("") + ex.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), ex);
            ExceptionLogger.logException(ex);
        }

        // Any path that produced nothing, including a task that returned null, ends with EMPTY, so
        // callers never receive null.
        if (result == null) {
            LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            result = EMPTY;
        }

        return (Triple2) result;
    }

    public long getTotalEventsCount() {
        return this.events.size();
    }

    public boolean isDataAvailable() {
        return this.dataAvailable;
    }

    public boolean isDataUnreliable() {
        return this.sensorSource.dataUnreliable;
    }

    public void reset() {
        // Clears samples and pending work for a new batch; minEventsCaptured and dataAvailable
        // keep their values.
        this.baseTime = SystemClock.uptimeMillis();
        this.events.clear();
        if (this.computation != null) {
            if (!this.computation.isCancelled() && !this.computation.isDone()) {
                this.computation.cancel(true);
            }

            this.computation = null;
        }

        this.backgroundEvents.clear();
    }

    public void start() {
        SensorSource sensorSource = this.sensorSource;
        // Sensors are started only while fewer than 128 samples are held and no computation is
        // running, so a full or busy collector ignores the call.
        if (this.events.size() < 128 && !this.computing.get()) {
            try {
                if (!sensorSource.start()) {
                    LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                this.dataAvailable = true;
                // The observer is registered only after the source reports a successful start; a
                // false start is logged and leaves dataAvailable unchanged.
                sensorSource.addObserver(this);
            } catch (Exception ex) {
                LogHelper.error(StringDecoder.decode(""), StringDecoder.decode(""), ex);
                ExceptionLogger.logException(ex);
            }

        }
    }

    public void stop() {
        SensorSource source = this.sensorSource;

        try {
            source.stop();
        } catch (Exception ex) {
            LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""), ex);
        }

        // Observers are removed even when stopping the source threw, so no more samples reach
        // update.
        source.deleteObservers();
    }

    @Override
    public void update(Observable observable, Object o) {
        if (o != null) {
            try {
                // The count is checked before adding, so the callback arriving with 128 samples
                // already held is dropped; it asks the shared manager to update its sensor data
                // cache, stops the sensors and schedules the computation.
                if (this.events.size() >= 128) {
                    CYFMonitor.getManager().updateSensorDataCache();
                    this.stop();
                    this.scheduleComputation();
                    return;
                }

                // Also checked before adding, so the listener fires on the callback that arrives
                // with 16 samples held, and only once per collector since the flag is never
                // cleared.
                if (this.events.size() >= 16 && !this.minEventsCaptured) {
                    this.minEventsCaptured = true;
                    this.listener.onInitSuccess();
                }

                SensorSample sensorValues = (SensorSample) o;
                synchronized (this.events) {
                    this.events.add(sensorValues);
                }
            } catch (Exception ex) {
                LogHelper.warn(StringDecoder.decode(""), StringDecoder.decode(""), ex);
                ExceptionLogger.logException(ex);
            }

        }
    }
}
