/*
 * Runs one of several unrelated deferred tasks chosen by kind. Each task uses target, payload1,
 * payload2 and argInt as its arguments, cast to the types it expects at run time. A wrong kind or
 * argument type shows up only as a ClassCastException when run executes. Kinds 0 to 10 each have
 * their own case, and every other value falls to the default. Most cases are short forwarding
 * calls, while kind 4 handles an encoded MediaCodec output buffer: it filters, retimes, pauses,
 * forwards or releases the buffer and detects end of stream.
 */
package com;

import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Range;
import android.util.Rational;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Logger;
import androidx.camera.video.internal.DebugUtils;
import androidx.camera.video.internal.compat.quirk.AudioEncoderIgnoresInputTimestampQuirk;
import androidx.camera.video.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.internal.compat.quirk.PrematureEndOfStreamVideoQuirk;
import androidx.camera.video.internal.compat.quirk.VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk;
import androidx.camera.video.internal.encoder.EncodeException;
import androidx.camera.video.internal.encoder.EncodedDataImpl;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderCallback;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.workaround.VideoTimebaseConverter;
import androidx.camera.view.CameraController;
import androidx.core.util.Preconditions;
import androidx.media3.common.Player;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.store.google.referrer.internal.GoogleReferrerStatus;
import com.kochava.measurement.google.internal.JobGoogleReferrer;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

public final class TaskRunnable3 implements Runnable {

    /**
     * Selects the branch in run; any value outside 0 to 10 takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final int argInt;
    public final Object payload1;
    public final Object payload2;

    /**
     * The three constructors differ only in where argInt sits among the parameters, letting a
     * caller keep the argument order of the call it defers; all fill the same fields, with kind
     * last.
     */
    public TaskRunnable3(Object target, int argInt, Object payload1, Object payload2, int kind) {
        this.kind = kind;
        this.target = target;
        this.argInt = argInt;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    public TaskRunnable3(Object target, Object payload1, int argInt, Object payload2, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload1 = payload1;
        this.argInt = argInt;
        this.payload2 = payload2;
    }

    public TaskRunnable3(Object target, Object payload1, Object payload2, int argInt, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.argInt = argInt;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CameraController cameraController = (CameraController) target;
                int value = argInt;
                androidx.camera.core.SessionConfig sessionConfig = (androidx.camera.core.SessionConfig) payload1;
                CameraSelector cameraSelector = (CameraSelector) payload2;
                // Writes argInt, the session config and the selector into the controller's fields
                // b, T and a first; a null config is stored but i is not called.
                cameraController.b = value;
                cameraController.T = sessionConfig;
                cameraController.a = cameraSelector;
                if (sessionConfig != null) {
                    cameraController.i(sessionConfig);
                }
                Logger.w("CameraController", "Failed to set the session config, restoring back previous values!");
                return;
            case 1:
                ErrorReporter errorReporter = (ErrorReporter) target;
                String message = (String) payload1;
                RuntimeException runtimeException = (RuntimeException) payload2;
                int errorCode = argInt;
                // Once the reporter is closed, errors are dropped instead of reaching the
                // listener.
                if (errorReporter.closed) {
                    return;
                }
                errorReporter.errorListener.onError(message, runtimeException, errorCode);
                return;
            case 2:
                EncoderCallback encoderCallback = (EncoderCallback) target;
                int encodeErrorType = argInt;
                // argInt becomes the error type, and payload1 and payload2 become the message and
                // cause of the exception.
                encoderCallback.onEncodeError(new EncodeException(encodeErrorType, (String) payload1, (Throwable) payload2));
                return;
            case 3:
                EncoderImpl encoderImpl = (EncoderImpl) target;
                int errorType = argInt;
                encoderImpl.d(errorType, (String) payload1, (Throwable) payload2);
                return;
            case 4:
                androidx.camera.video.internal.encoder.e codecCallback = (androidx.camera.video.internal.encoder.e) target;
                MediaCodec.BufferInfo bufferInfo = (MediaCodec.BufferInfo) payload1;
                MediaCodec mediaCodec = (MediaCodec) payload2;
                int bufferIndex = argInt;
                // A set j flag ends handling here before any flag, timestamp or buffer state is
                // touched.
                if (codecCallback.j) {
                    Logger.w(codecCallback.l.a, "Receives frame after codec is reset.");
                    return;
                }
                // Dispatches on the encoder state's ordinal: 0, 7 and 8 ignore the buffer, 1
                // through 6 process it, and any other ordinal throws.
                switch (codecCallback.l.v.ordinal()) {
                    case 0:
                    case 7:
                    case 8:
                        return;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        EncoderImpl encoder = codecCallback.l;
                        EncoderCallback outputCallback;
                        Executor executor;
                        // The output callback and its executor are read together under the lock on
                        // b, so both come from the same moment.
                        synchronized (encoder.b) {
                            encoder = codecCallback.l;
                            outputCallback = encoder.t;
                            executor = encoder.u;
                        }
                        // Below API 30 with l.c set, the timestamp goes through l.l unless the
                        // rational r is exactly 1:1, and a null r also takes the conversion.
                        // Example: r = 1/1 leaves the timestamp alone, while r = 30/1 converts it.
                        if (Build.VERSION.SDK_INT < 30 && encoder.c) {
                            Rational rational = encoder.r;
                            boolean unitRatio = true;
                            if (rational == null || rational.getDenominator() != rational.getNumerator()) {
                                unitRatio = false;
                            }
                            if (!unitRatio) {
                                bufferInfo.presentationTimeUs = codecCallback.l.l(bufferInfo.presentationTimeUs);
                            }
                        }
                        // The c flag makes the code-1 callback go out only on the first buffer
                        // that reaches this point; a rejected post is only logged, and the buffer
                        // is still handled.
                        if (!codecCallback.c) {
                            codecCallback.c = true;
                            try {
                                executor.execute(new CallbackDispatchRunnable(outputCallback, 1));
                            } catch (RejectedExecutionException rejected) {
                                Logger.e(codecCallback.l.a, "Unable to post to the supplied executor.", rejected);
                            }
                        }
                        // Buffers that were not handed on are released below.
                        boolean bufferSent = false;
                        // The MediaCodec flag bits tested here are 1 for key frame, 2 for codec
                        // config and 4 for end of stream; config buffers carry codec setup data
                        // rather than media.
                        if (codecCallback.e) {
                            Logger.d(codecCallback.l.a, "Drop buffer by already reach end of stream.");
                        } else if (bufferInfo.size <= 0) {
                            Logger.d(codecCallback.l.a, "Drop buffer by invalid buffer size.");
                        } else if ((bufferInfo.flags & 2) != 0) {
                            Logger.d(codecCallback.l.a, "Drop buffer by codec config.");
                        } else {
                            VideoTimebaseConverter videoTimebaseConverter = codecCallback.a;
                            // When a timebase converter is present, it rewrites the timestamp into
                            // uptime microseconds before any comparison, so f, g and the ranges
                            // are all compared in that timebase.
                            if (videoTimebaseConverter != null) {
                                bufferInfo.presentationTimeUs = videoTimebaseConverter.convertToUptimeUs(bufferInfo.presentationTimeUs);
                            }
                            long timestampUs = bufferInfo.presentationTimeUs;
                            // Timestamps must strictly increase. With f at 1000, a buffer at 1000
                            // is dropped and one at 1001 passes and becomes the new f. f advances
                            // before the range and pause checks, so buffers dropped later still
                            // move it.
                            if (timestampUs <= codecCallback.f) {
                                Logger.d(codecCallback.l.a, "Drop buffer by out of order buffer from MediaCodec.");
                            } else {
                                codecCallback.f = timestampUs;
                                // Only buffers inside the start-stop range w are considered for
                                // sending; the rest go to the else branch, which may complete a
                                // pending stop.
                                if (codecCallback.l.w.contains(Long.valueOf(timestampUs))) {
                                    EncoderImpl durationEncoder = codecCallback.l;
                                    long bufferTimeUs = bufferInfo.presentationTimeUs;
                                    ArrayDeque pausedRanges = durationEncoder.o;
                                    // Pops every paused range that ended before this buffer and
                                    // adds its length to x. Example: a range [1000, 3000] and a
                                    // buffer at 5000 add 2000 to x, while a buffer at 2500 leaves
                                    // the range queued.
                                    while (true) {
                                        if (pausedRanges.isEmpty()) {
                                            break;
                                        }
                                        Range pausedRange = (Range) pausedRanges.getFirst();
                                        if (bufferTimeUs <= ((Long) pausedRange.getUpper()).longValue()) {
                                            break;
                                        }
                                        pausedRanges.removeFirst();
                                        durationEncoder.x = (((Long) pausedRange.getUpper()).longValue() - ((Long) pausedRange.getLower()).longValue()) + durationEncoder.x;
                                        Logger.d(durationEncoder.a, "Total paused duration = " + DebugUtils.readableUs(durationEncoder.x));
                                    }
                                    EncoderImpl rangeEncoder = codecCallback.l;
                                    long pauseCheckTimeUs = bufferInfo.presentationTimeUs;
                                    Iterator rangeIterator = rangeEncoder.o.iterator();
                                    boolean inPausedRange = false;
                                    // Searches the queued pause ranges for one containing the
                                    // timestamp; the early exit once a range starts after it
                                    // assumes the deque is ordered by start time.
                                    while (rangeIterator.hasNext()) {
                                        Range candidateRange = (Range) rangeIterator.next();
                                        if (candidateRange.contains(Long.valueOf(pauseCheckTimeUs))) {
                                            inPausedRange = true;
                                            break;
                                        }
                                        if (pauseCheckTimeUs < ((Long) candidateRange.getLower()).longValue()) {
                                            break;
                                        }
                                    }
                                    // h holds the pause state: entering a paused range sets it and
                                    // leaving one clears it. With l.c set, a resume on a non-key
                                    // frame also sets i, so output waits for the next key frame.
                                    if (codecCallback.h || !inPausedRange) {
                                        if (codecCallback.h && !inPausedRange) {
                                            Logger.d(codecCallback.l.a, "Switch to resume state");
                                            codecCallback.h = false;
                                            if (codecCallback.l.c && (bufferInfo.flags & 1) == 0) {
                                                codecCallback.i = true;
                                            }
                                        }
                                    } else {
                                        Logger.d(codecCallback.l.a, "Switch to pause state");
                                        codecCallback.h = true;
                                        Executor pauseExecutor;
                                        EncoderCallback pauseCallback;
                                        synchronized (codecCallback.l.b) {
                                            EncoderImpl lockedEncoder = codecCallback.l;
                                            pauseExecutor = lockedEncoder.u;
                                            pauseCallback = lockedEncoder.t;
                                        }
                                        // Posts the code-2 callback on the executor that was read
                                        // under the lock.
                                        pauseExecutor.execute(new CallbackDispatchRunnable(pauseCallback, 2));
                                        EncoderImpl stateEncoder = codecCallback.l;
                                        // In state PAUSED, d.a(false) and l.h(true) run only when
                                        // the quirk that matches l.c is absent:
                                        // VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk when
                                        // l.c is true, AudioEncoderIgnoresInputTimestampQuirk when
                                        // it is false.
                                        if (stateEncoder.v == EncoderImpl.a_2.PAUSED && ((stateEncoder.c || DeviceQuirks.get(AudioEncoderIgnoresInputTimestampQuirk.class) == null) && (!codecCallback.l.c || DeviceQuirks.get(VideoEncoderSuspendDoesNotIncludeSuspendTimeQuirk.class) == null))) {
                                            Encoder.EncoderInput encoderInput = codecCallback.l.f;
                                            if (encoderInput instanceof androidx.camera.video.internal.encoder.d) {
                                                ((androidx.camera.video.internal.encoder.d) encoderInput).a(false);
                                            }
                                            codecCallback.l.h(true);
                                        }
                                        // z keeps the timestamp of the pausing buffer. If a stop
                                        // is pending (y), its future A is cancelled and j() runs
                                        // now, then y is cleared so this happens only once.
                                        codecCallback.l.z = bufferInfo.presentationTimeUs;
                                        EncoderImpl stopEncoder = codecCallback.l;
                                        if (stopEncoder.y) {
                                            Future stopFuture = stopEncoder.A;
                                            if (stopFuture != null) {
                                                stopFuture.cancel(true);
                                            }
                                            codecCallback.l.j();
                                            codecCallback.l.y = false;
                                        }
                                    }
                                    if (codecCallback.h) {
                                        Logger.d(codecCallback.l.a, "Drop buffer by pause.");
                                    } else {
                                        EncoderImpl sendEncoder = codecCallback.l;
                                        long pausedDurationUs = sendEncoder.x;
                                        // Timestamps are shifted back by the total paused time x.
                                        // Example: a buffer at 5000 with x = 2000 becomes 3000,
                                        // and it is dropped if the last sent time g is already
                                        // 3000 or more.
                                        long adjustedTimeUs = pausedDurationUs > 0 ? bufferInfo.presentationTimeUs - pausedDurationUs : bufferInfo.presentationTimeUs;
                                        if (adjustedTimeUs <= codecCallback.g) {
                                            Logger.d(sendEncoder.a, "Drop buffer by adjusted time is less than the last sent time.");
                                            // With l.c set, a dropped key frame sets i, so the
                                            // next frame sent must also be a key frame.
                                            if (codecCallback.l.c && (bufferInfo.flags & 1) != 0) {
                                                codecCallback.i = true;
                                            }
                                        } else {
                                            // Before the first buffer is sent (d false) with l.c
                                            // set, i is raised so the stream starts on a key
                                            // frame.
                                            if (!codecCallback.d && !codecCallback.i && sendEncoder.c) {
                                                codecCallback.i = true;
                                            }
                                            // While i is set, non-key frames are dropped and l.f()
                                            // is called; the first key frame clears i and goes
                                            // through.
                                            if (codecCallback.i && (bufferInfo.flags & 1) == 0) {
                                                Logger.d(sendEncoder.a, "Drop buffer by not a key frame.");
                                                codecCallback.l.f();
                                            } else {
                                                codecCallback.i = false;
                                                if (!codecCallback.d) {
                                                    codecCallback.d = true;
                                                    Logger.d(sendEncoder.a, "data timestampUs = " + bufferInfo.presentationTimeUs + ", data timebase = " + codecCallback.l.p + ", current system uptimeMs = " + SystemClock.uptimeMillis() + ", current system realtimeMs = " + SystemClock.elapsedRealtime());
                                                }
                                                // x has not changed since adjustedTimeUs was
                                                // computed, so sendTimeUs equals it. A new
                                                // BufferInfo is built only when the time moved,
                                                // leaving the codec's own info untouched.
                                                long totalPausedUs = codecCallback.l.x;
                                                long sendTimeUs = totalPausedUs > 0 ? bufferInfo.presentationTimeUs - totalPausedUs : bufferInfo.presentationTimeUs;
                                                MediaCodec.BufferInfo sendInfo = bufferInfo;
                                                if (bufferInfo.presentationTimeUs != sendTimeUs) {
                                                    Preconditions.checkState(sendTimeUs > codecCallback.g);
                                                    sendInfo = new MediaCodec.BufferInfo();
                                                    sendInfo.set(bufferInfo.offset, bufferInfo.size, sendTimeUs, bufferInfo.flags);
                                                }
                                                // g is updated before handing on, so the next buffer
                                                // is compared against this one.
                                                codecCallback.g = sendInfo.presentationTimeUs;
                                                try {
                                                    // b receives the codec, index and info and owns the
                                                    // buffer from here. A CodecException is reported to
                                                    // the encoder as error type 1 and ends the method
                                                    // before the release and end-of-stream steps.
                                                    codecCallback.b(new EncodedDataImpl(mediaCodec, bufferIndex, sendInfo), outputCallback, executor);
                                                    bufferSent = true;
                                                } catch (MediaCodec.CodecException sendError) {
                                                    codecCallback.l.b(1, sendError.getMessage(), sendError);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    Logger.d(codecCallback.l.a, "Drop buffer by not in start-stop range.");
                                    EncoderImpl rangeEndEncoder = codecCallback.l;
                                    // Past the end of the range with a stop pending (y), the stop
                                    // is completed here: the future is cancelled, z records this
                                    // timestamp, j() runs and y is cleared.
                                    if (rangeEndEncoder.y && bufferInfo.presentationTimeUs >= ((Long) rangeEndEncoder.w.getUpper()).longValue()) {
                                        Future rangeEndFuture = codecCallback.l.A;
                                        if (rangeEndFuture != null) {
                                            rangeEndFuture.cancel(true);
                                        }
                                        codecCallback.l.z = bufferInfo.presentationTimeUs;
                                        codecCallback.l.j();
                                        codecCallback.l.y = false;
                                    }
                                }
                            }
                        }
                        // Any buffer that was not handed on goes back to the codec without
                        // rendering; a failure is reported as error type 1 and skips the
                        // end-of-stream checks.
                        if (!bufferSent) {
                            try {
                                codecCallback.l.e.releaseOutputBuffer(bufferIndex, false);
                            } catch (MediaCodec.CodecException releaseError) {
                                codecCallback.l.b(1, releaseError.getMessage(), releaseError);
                                return;
                            }
                        }
                        if (!codecCallback.e) {
                            // An end-of-stream flag triggers a() unless k is set and
                            // PrematureEndOfStreamVideoQuirk is present, in which case the flag is
                            // ignored for this buffer. Without the flag, a() still runs when b and
                            // l.E are set and the buffer is later than the range end.
                            if ((bufferInfo.flags & 4) == 0 || codecCallback.k && DeviceQuirks.get(PrematureEndOfStreamVideoQuirk.class) != null) {
                                if (codecCallback.b) {
                                    EncoderImpl eosEncoder = codecCallback.l;
                                    if (eosEncoder.E && bufferInfo.presentationTimeUs > ((Long) eosEncoder.w.getUpper()).longValue()) {
                                        codecCallback.a();
                                    }
                                }
                            } else {
                                codecCallback.a();
                            }
                        }
                        // k is cleared by the first buffer that reaches this point while it is
                        // set, so the quirk check above applies only to that buffer.
                        if (codecCallback.k) {
                            codecCallback.k = false;
                        }
                        return;
                    default:
                        throw new IllegalStateException("Unknown state: " + codecCallback.l.v);
                }
            case 5:
                ReferrerHolder referrerHolder = (ReferrerHolder) target;
                int referrerStatus = argInt;
                InstallReferrerClient installReferrerClient = (InstallReferrerClient) payload1;
                JobParams jobParams = (JobParams) payload2;
                JobGoogleReferrer jobGoogleReferrer = (JobGoogleReferrer) referrerHolder.job;
                // JobGoogleReferrer.m decides from argInt which of two paths runs: k with the
                // client, or l with ServiceDisconnected as the status.
                if (JobGoogleReferrer.m(jobGoogleReferrer, referrerStatus)) {
                    JobGoogleReferrer.k(installReferrerClient);
                    return;
                } else {
                    JobGoogleReferrer.l(jobGoogleReferrer, jobParams, installReferrerClient, GoogleReferrerStatus.ServiceDisconnected);
                    return;
                }
            case 6:
                FlushRequestHolder flushRequestHolder = (FlushRequestHolder) target;
                String provider = (String) payload1;
                int status = argInt;
                Bundle extras = (Bundle) payload2;
                FlushCallbackSink flushCallbackSink = flushRequestHolder.callbackSink;
                // Without a sink, the status change is dropped.
                if (flushCallbackSink != null) {
                    flushCallbackSink.listener.onStatusChanged(provider, status, extras);
                    return;
                }
                return;
            case 7:
                androidx.media3.session.o0 notificationManager = (androidx.media3.session.o0) target;
                int sequence = argInt;
                MediaSession mediaSession = (MediaSession) payload1;
                MediaNotification mediaNotification = (MediaNotification) payload2;
                // Acts only when argInt equals the manager's i; any other value makes this case do
                // nothing.
                if (sequence == notificationManager.i) {
                    notificationManager.e(mediaSession, mediaNotification, notificationManager.c(false));
                }
                return;
            case 8:
                androidx.media3.session.x0 addItemsTask = (androidx.media3.session.x0) target;
                int index = argInt;
                List list = (List) payload1;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) payload2;
                androidx.media3.session.a1 sessionOwner = addItemsTask.c;
                // An index of -1 appends the items at the end of the playlist; any other value
                // inserts them at that index.
                if (index == -1) {
                    sessionOwner.f.u.addMediaItems(list);
                } else {
                    sessionOwner.f.u.addMediaItems(index, list);
                }
                sessionOwner.f.x(controllerInfo, new Player.Commands.Builder().add(20).build());
                return;
            case 9:
                Uploader uploader = (Uploader) target;
                TransportContext transportContext = (TransportContext) payload1;
                int attempt = argInt;
                Runnable runnable = (Runnable) payload2;
                // The first critical section runs before the connectivity check. The finally block
                // runs the supplied runnable on every exit, including after rescheduling.
                SynchronizationGuard synchronizationGuard = uploader.f;
                try {
                    EventStore eventStore = uploader.c;
                    synchronizationGuard.runCriticalSection(new MultiCallbackAdapter(eventStore, 26));
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    // With no connected network, a NotificationCallback runs under the guard with
                    // this context and attempt; otherwise the work goes through logAndUpdateState.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        synchronizationGuard.runCriticalSection(new NotificationCallback(uploader, transportContext, attempt));
                        return;
                    } else {
                        uploader.logAndUpdateState(transportContext, attempt);
                        return;
                    }
                } catch (SynchronizationException exception) {
                    // Failing to enter the guard reschedules the same context with the attempt
                    // count raised by one, so attempt 2 is retried as 3.
                    uploader.d.schedule(transportContext, attempt + 1);
                    return;
                } finally {
                    runnable.run();
                }
            case 10:
                ((com.lansano.otpublishers.headless.UI.TVUI.adapter.c) target).a((com.lansano.otpublishers.headless.UI.TVUI.adapter.c.a_2) payload1, argInt, (JSONObject) payload2);
                return;
            // The default branch covers every kind other than 0 to 10, so a misnumbered kind lands
            // here and fails on the casts.
            default:
                com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b.a((com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b.a_2) target, (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b) payload1, argInt, (JSONObject) payload2);
                return;
        }
    }

}
