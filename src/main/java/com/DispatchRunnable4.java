/*
 * Packs one int argument and one target object into a Runnable, so that a posted task can later
 * hand that int to whichever component its kind code selects. The first constructor always gives
 * kind 0, which sets the running thread's priority and then runs a wrapped Runnable. The second
 * constructor takes the kind explicitly. run casts the target to the type its kind expects, so a
 * kind and target that don't match fail with ClassCastException. The kinds cover audio session
 * ids, buffer sizes, capture progress and cancellation, rotation, countdowns, encoder input, flush
 * results and volume setup.
 */
package com;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.core.AndroidThreads;
import androidx.camera.core.Logger;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.collection.ArraySet;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.session.SessionToken;

import com.ralvolix.sdk.integration.xecure3ds.spec.UiCustomization;
import com.ralvolix.sdk.integration.xecure3ds.ui_activity.ChallengeUIActivity;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.base.Preconditions;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final int arg;
    public final Object target;

    /**
     * Wraps a Runnable that will run after the thread priority is set to i, with the kind fixed at
     * 0.
     */
    public DispatchRunnable4(int i, Runnable runnable) {
        this.kind = 0;
        this.arg = i;
        this.target = runnable;
    }

    /**
     * The argument order differs from the first constructor: target first, then the int payload,
     * then the kind.
     */
    public DispatchRunnable4(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.arg = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = this.arg;
                Runnable runnable = (Runnable) this.target;
                AndroidThreads androidThreads = AndroidThreads.INSTANCE;
                // Process.setThreadPriority affects the calling thread, so the priority is applied
                // to whichever thread runs this task and is still in force after the wrapped
                // runnable returns.
                android.os.Process.setThreadPriority(i);
                runnable.run();
                break;
            case 1:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                int i2 = this.arg;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                // The result of castNonNull is discarded, and the listener is then called through
                // the local variable directly.
                Util.castNonNull(audioRendererEventListener);
                audioRendererEventListener.onAudioSessionIdChanged(i2);
                break;
            case 2:
                BufferedAudioStream bufferedAudioStream = (BufferedAudioStream) this.target;
                int i3 = this.arg;
                int i4 = bufferedAudioStream.l;
                // Only a changed size is applied; an equal size does nothing and logs nothing.
                if (i4 != i3) {
                    // Field h is the rounding divisor. With h = 4 and a requested 1001, the stored
                    // size becomes (1001 / 4) * 4 = 1000.
                    int i5 = bufferedAudioStream.h;
                    // Round the new size down to a whole number of frames
                    bufferedAudioStream.l = (i3 / i5) * i5;
                    // The log shows the old size and the rounded new size, not the requested
                    // value.
                    Logger.d("BufferedAudioStream", HashMixKt.i(i4, "Update buffer size from ", " to ").append(bufferedAudioStream.l).toString());
                    break;
                }
                break;
            case 3:
                CameraCaptureCallback cameraCaptureCallback = (CameraCaptureCallback) this.target;
                int i6 = this.arg;
                CameraCallbackMap.Companion companion = CameraCallbackMap.Companion;
                cameraCaptureCallback.onCaptureCancelled(i6);
                break;
            case 4:
                ProcessingInputHolder processingInputHolder = (ProcessingInputHolder) this.target;
                int i8 = this.arg;
                ProcessingRequest processingRequest = ((androidx.camera.core.imagecapture.f) processingInputHolder.b).a;
                // Progress is forwarded only when a request exists and the value differs from the
                // one last stored in m, so repeated equal values reach the callback only once.
                if (processingRequest != null && processingRequest.m != i8) {
                    processingRequest.m = i8;
                    processingRequest.i.onCaptureProcessProgressed(i8);
                    break;
                }
                break;
            case 5:
                ChallengeUIActivity challengeUIActivity = (ChallengeUIActivity) this.target;
                int i9 = this.arg;
                UiCustomization uiCustomization = ChallengeUIActivity.uiCustomization;
                // arg is read as minutes: 5 becomes 5 * 60000 = 300000 milliseconds. The long
                // literal widens the multiplication, so large values don't overflow int.
                ChallengeCountdownTimer challengeCountdownTimer = new ChallengeCountdownTimer(challengeUIActivity, i9 * 60000L);
                challengeUIActivity.Q = challengeCountdownTimer;
                challengeCountdownTimer.start();
                break;
            case 6:
                // Kind 6 passes arg first and the adapter second to the static method g.
                ContentCardAdapter.g(this.arg, (ContentCardAdapter) this.target);
                break;
            case 7:
                androidx.camera.video.internal.encoder.e eVar = (androidx.camera.video.internal.encoder.e) this.target;
                int i10 = this.arg;
                EncoderImpl encoderImpl = eVar.l;
                // Once flag j is set, the frame index is dropped with a warning and not queued.
                if (eVar.j) {
                    Logger.w(encoderImpl.a, "Receives input frame after codec is reset.");
                    break;
                } else {
                    // Encoder state ordinals 0, 7 and 8 drop the index silently. Ordinals 1
                    // through 6 queue it in k and then call c. Any other ordinal throws.
                    switch (encoderImpl.v.ordinal()) {
                        case 0:
                        case 7:
                        case 8:
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            encoderImpl.k.offer(Integer.valueOf(i10));
                            encoderImpl.c();
                            break;
                        default:
                            throw new IllegalStateException("Unknown state: " + encoderImpl.v);
                    }
                }
                break;
            case 8:
                androidx.media3.exoplayer.n nVar = (androidx.media3.exoplayer.n) this.target;
                nVar.y.onDroppedSeeksWhileScrubbing(this.arg);
                break;
            case 9:
                FlushRequestHolder flushRequestHolder = (FlushRequestHolder) this.target;
                int i11 = this.arg;
                FlushCallbackSink flushCallbackSink = flushRequestHolder.a;
                // When field a is null, the flush completion is not reported to anyone.
                if (flushCallbackSink != null) {
                    flushCallbackSink.b.onFlushComplete(i11);
                    break;
                }
                break;
            case 10:
                androidx.media3.session.c0 mediaControllerHolder = (androidx.media3.session.c0) this.target;
                int i12 = this.arg;
                ArraySet arraySet = mediaControllerHolder.k;
                // The id is removed from both k and l before the code checks whether any ids
                // remain.
                arraySet.remove(i12);
                mediaControllerHolder.l.delete(i12);
                SessionToken sessionToken = mediaControllerHolder.n;
                // Release is scheduled only when a token exists, its interface version is below 5
                // and k is now empty. It is then posted through m with a 500 ms delay.
                if (sessionToken != null && sessionToken.getInterfaceVersion() < 5 && arraySet.isEmpty()) {
                    mediaControllerHolder.m.postDelayed(new SessionReleaseTask(mediaControllerHolder, 0), 500);
                    break;
                }
                break;
            case 11:
                ((Consumer) this.target).accept(Integer.valueOf(this.arg));
                break;
            case 12:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.arg);
                break;
            case 13:
                androidx.camera.view.f fVar = (androidx.camera.view.f) this.target;
                int i13 = this.arg;
                // The rotation reaches the listener only while the flag in c is true; otherwise
                // the value is dropped. Kind 14 follows the same rule.
                if (fVar.c.get()) {
                    fVar.a.onRotationChanged(i13);
                    break;
                }
                break;
            case 14:
                androidx.camera.core.q qVar = (androidx.camera.core.q) this.target;
                int i14 = this.arg;
                if (qVar.c.get()) {
                    qVar.a.onRotationChanged(i14);
                    break;
                }
                break;
            case 15:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i15 = this.arg;
                // When q yields no view, the requested state change is skipped entirely.
                View view = (View) sideSheetBehavior.q.get();
                if (view != null) {
                    sideSheetBehavior.c(view, i15, false);
                    break;
                }
                break;
            case 16:
                AudioVolumeController audioVolumeController = (AudioVolumeController) this.target;
                int i16 = this.arg;
                Context context = audioVolumeController.a;
                // checkNotNull throws before any receiver is registered if the audio service is
                // unavailable.
                audioVolumeController.d = (AudioManager) Preconditions.checkNotNull((AudioManager) context.getSystemService("audio"));
                StateUpdateTask stateUpdateTask = new StateUpdateTask(audioVolumeController, 6);
                IntentFilter intentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
                try {
                    // A registration failure is logged and leaves e unset. The state below is
                    // still computed from arg and stored.
                    context.registerReceiver(stateUpdateTask, intentFilter);
                    audioVolumeController.e = stateUpdateTask;
                } catch (RuntimeException e) {
                    Log.w("StreamVolumeManager", "Error registering stream volume receiver", e);
                }
                audioVolumeController.c.setStateInBackground(audioVolumeController.a(i16));
                break;
            default:
                TakePictureRequest takePictureRequest = (TakePictureRequest) this.target;
                int i17 = this.arg;
                // The on-disk callback takes precedence when both are set; with neither set, the
                // progress value is dropped.
                if (takePictureRequest.getOnDiskCallback() != null) {
                    takePictureRequest.getOnDiskCallback().onCaptureProcessProgressed(i17);
                    break;
                } else if (takePictureRequest.getInMemoryCallback() != null) {
                    takePictureRequest.getInMemoryCallback().onCaptureProcessProgressed(i17);
                    break;
                }
                break;
        }
    }
}
