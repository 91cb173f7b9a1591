/*
 * Implements many single-method callback interfaces on one class that holds a target object and an
 * integer mode. Most callbacks cast target to the type their call site needs and act on it. Where
 * one interface serves several call sites (attachCompleter, consume, execute, then), mode picks
 * the branch, and any unmatched mode takes the else branch. Nothing checks target when the object
 * is built, so a target of the wrong type fails at the cast only when that callback runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeRuntimeApi::class)

package com

import android.app.Activity
import android.telecom.TelecomManager
import android.text.Editable
import android.text.StaticLayout
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.RotationProvider
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.camera.core.internal.ScreenFlashWrapper
import androidx.camera.video.Recorder
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver
import androidx.compose.runtime.snapshots.tooling.observers
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.effect.DebugTraceUtil
import androidx.media3.exoplayer.StreamVolumeManager
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.ts.SeiReader
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.WatchdogTimer
import com.adyen.checkout.card.internal.ui.view.StoredCardView
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.internal.StaticLayoutBuilderConfigurer
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Preconditions
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.tapadoo.alerter.Alerter
import com.tapadoo.alerter.OnHideAlertListener
import io.reactivex.functions.Predicate
import io.sentry.IScope
import io.sentry.ScopeCallback
import java.io.File
import java.util.concurrent.CountDownLatch

/** Shared callback object; [mode] selects the behaviour where one interface serves several call sites. */
class MultiCallbackAdapter(val target: Any?, val mode: Int) : OnSuccessListener<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, SurfaceRequest.TransformationInfoListener,
    Deferred.DeferredHandler<Any?>, Predicate<Any>, com.aldabex.mobile.fortersdk.w,
    ImageCapture.ScreenFlashListener, ReorderingBufferQueue.OutputConsumer, ScopeCallback,
    Continuation<Any?, Any?>, ObserverHandle, AdyenTextInputEditText.Listener,
    BackgroundThreadStateHandler.StateChangeListener<Any>, CallbackToFutureAdapter.Resolver<Any?>,
    OnApplyWindowInsetsListener, StaticLayoutBuilderConfigurer, OnHideAlertListener,
    WatchdogTimer.Listener, SynchronizationGuard.CriticalSection<Any?>, RotationProvider.Listener {

    override fun a(): Any? {
        return (target as TelecomManager).isInCall
    }

    /**
     * Stores the completer on the target so the target can complete its future later, and returns
     * a description string for that future. Modes 15 and 16 expect surface targets; every other
     * mode expects a TextureViewImplementation.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (mode) {
            15 -> {
                val future = target as androidx.camera.core.processing.SurfaceEdge.SettableSurface
                future.mCompleter = completer as CallbackToFutureAdapter.Completer<android.view.Surface>
                // Adding the hash code makes the description identify this particular surface
                // instance.
                return "SettableFuture hashCode: " + future.hashCode()
            }
            16 -> {
                (target as androidx.camera.core.processing.SurfaceOutputImpl).mCloseFutureCompleter = completer as CallbackToFutureAdapter.Completer<Void>
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as androidx.camera.view.TextureViewImplementation).mNextFrameCompleter.set(completer as CallbackToFutureAdapter.Completer<Void>)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Copies the break strategy from the layout's edit text onto the builder. The `!!` throws if
     * the layout has no edit text.
     */
    override fun configure(builder: StaticLayout.Builder) {
        builder.setBreakStrategy((target as TextInputLayout).editText!!.getBreakStrategy())
    }

    /**
     * Mode 8 passes the buffer to the SeiReader's outputs through CeaUtil.consume. Every other
     * mode treats the buffer as CC data for a UserDataReader's outputs.
     */
    override fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray) {
        when (mode) {
            8 -> CeaUtil.consume(presentationTimeUs, seiBuffer, (target as SeiReader).outputs)
            else -> CeaUtil.consumeCcData(presentationTimeUs, seiBuffer, (target as androidx.media3.extractor.ts.UserDataReader).outputs)
        }
    }

    override fun createAdaptiveTrackSelection(
        definition: ExoTrackSelection.Definition
    ): ExoTrackSelection {
        val factory = target as RandomTrackSelection.Factory
        // Builds the selection from the definition's group, tracks and type, and uses the
        // factory's random instance to make choices.
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, factory.random)
    }

    /**
     * Removes the target observer from the global snapshot observer list while holding the
     * snapshot lock. Holding the lock means the read, the removal and the write-back cannot
     * interleave with other changes to the list.
     */
    override fun dispose() {
        val observer = target as SnapshotObserver
        synchronized(lock) {
            val observers: PersistentList<SnapshotObserver>? = observers
            // Removal returns a new persistent list. An empty result is stored as null rather than
            // as an empty list, so removing the only observer leaves the field null. A null list
            // stays null.
            val remaining: PersistentList<SnapshotObserver>? = observers?.remove(observer)
            // The runtime keeps the list in a field private to its file: it is written through reflection.
            Class.forName("androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt").getDeclaredField("observers")
                .apply { isAccessible = true }.set(null, if (remaining != null && !remaining.isEmpty()) remaining else null)
        }
    }

    /**
     * Mode 24 returns the loaded client metrics. Mode 25 resets the metrics held by the Uploader's
     * store and returns null. Any other mode returns the result of EventStore.cleanUp.
     */
    override fun execute(): Any? {
        when (mode) {
            24 -> return (target as ClientHealthMetricsStore).loadClientMetrics()
            25 -> {
                (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
                return null
            }
            else -> return (target as EventStore).cleanUp()
        }
    }

    /**
     * Casts the provider's value to the Remote Config interop and subscribes the target listener
     * to rollout state under the "firebase" name, then logs the registration.
     */
    override fun handle(provider: Provider<Any?>) {
        val listener = target as CrashlyticsRemoteConfigListener
        (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", listener)
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber")
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val monitor = target as androidx.core.view.insets.SystemBarStateMonitor
        val callbacks = monitor.mCallbacks
        // Insets.min takes the smaller value on each side. For example, a system bar bottom of 48
        // and a tappable element bottom of 0 give a bottom of 0.
        val bars: Insets = Insets.min(
            compat.getInsets(WindowInsetsCompat.Type.systemBars()),
            compat.getInsets(WindowInsetsCompat.Type.tappableElement())
        )
        val barsIgnoringVisibility: Insets = Insets.min(
            compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()),
            compat.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.tappableElement())
        )
        // Callbacks run only when either inset value differs from the one stored on the monitor,
        // so repeated equal insets cause no updates.
        if (bars != monitor.mInsets || barsIgnoringVisibility != monitor.mInsetsIgnoringVisibility) {
            monitor.mInsets = bars
            monitor.mInsetsIgnoringVisibility = barsIgnoringVisibility
            // Walks the callbacks by index from last to first. Each callback gets both inset
            // values before its updateInsets call.
            for (index in callbacks.size - 1 downTo 0) {
                val callback = callbacks[index] as androidx.core.view.insets.ProtectionGroup
                callback.mInsets = bars
                callback.mInsetsIgnoringVisibility = barsIgnoringVisibility
                callback.updateInsets()
            }
        }
        // Returns the incoming insets unchanged rather than consumed ones.
        return compat
    }

    /**
     * Holds the wrapper's lock while checking for a pending listener and completing it. A missing
     * listener is only logged, and completion is still attempted.
     */
    override fun onCompleted() {
        val wrapper = target as ScreenFlashWrapper
        synchronized(wrapper.lock) {
            if (wrapper.pendingListener == null) {
                androidx.camera.core.Logger.w("ScreenFlashWrapper", "apply: pendingListener is null!")
            }
            wrapper.completePendingScreenFlashListener()
        }
    }

    override fun onHide() {
        Alerter.clearCurrent(target as Activity)
    }

    override fun onRotationChanged(rotation: Int) {
        (target as UseCase).onProviderRotationChanged(rotation)
    }

    override fun onStateChanged(oldState: Any, newState: Any) {
        val controller = target as StreamVolumeManager
        val previous = oldState as StreamVolumeManager.StreamVolumeState
        val current = newState as StreamVolumeManager.StreamVolumeState
        val listener: StreamVolumeManager.Listener = controller.listener
        val wasMuted = previous.muted
        val previousVolume = previous.volume
        // The pre-mute volume is saved only on the change from unmuted to muted. For example,
        // muting at volume 7 stores 7, and a later state that stays muted leaves it as it is.
        if (!wasMuted && current.muted) {
            controller.volumeBeforeMute = previousVolume
        }
        val volume = current.volume
        val muted = current.muted
        // Reports a volume change when either the volume or the mute flag differs.
        if (previousVolume != volume || wasMuted != muted) {
            listener.onStreamVolumeChanged(volume, muted)
        }
        val previousStreamType = previous.streamType
        val streamType = current.streamType
        // Reports the stream type when the type or the min or max volume differs. So a range
        // change with an unchanged type still calls onStreamTypeChanged.
        if (previousStreamType == streamType && previous.minVolume == current.minVolume && previous.maxVolume == current.maxVolume) {
            return
        }
        listener.onStreamTypeChanged(streamType)
    }

    /**
     * In every mode, target is invoked as a one-argument function with the result, and its return
     * value is dropped.
     */
    override fun onSuccess(result: Any?) {
        when (mode) {
            0 -> {
                (target as (Any?) -> Any?).invoke(result)
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(result)
            }
            18 -> {
                (target as (Any?) -> Any?).invoke(result)
            }
            else -> {
                (target as (Any?) -> Any?).invoke(result)
            }
        }
    }

    override fun onTextChanged(editable: Editable) {
        StoredCardView.a(target as StoredCardView, editable)
    }

    /**
     * Ends the current export with an ExportException that wraps an IllegalStateException. The
     * message gives the configured maximum delay and a debug trace summary.
     * Preconditions.checkNotNull throws NullPointerException if currentExportOperation is null.
     */
    override fun onTimeout() {
        val transformer = target as Transformer
        val cause = IllegalStateException(
            Util.formatInvariant(
                "Abort: no output sample written in the last %d milliseconds. DebugTrace: %s",
                transformer.maxDelayBetweenMuxerSamplesMs, DebugTraceUtil.generateTraceSummary()
            )
        )
        val exception = ExportException("Muxer error", cause, 7002, null)
        Preconditions.checkNotNull(transformer.currentExportOperation).endWithException(exception)
    }

    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        (target as Recorder).mSourceTransformationInfo = transformationInfo
    }

    /**
     * Copies each map entry onto the scope as a tag. A null or non-String key or value fails its
     * cast and stops the loop, and tags already set stay set.
     */
    override fun run(scope: IScope) {
        val tags = target as Map<*, *>
        for (entry in tags.entries) {
            scope.setTag(entry.key as String, entry.value as String)
        }
    }

    /**
     * The function's result is cast to Boolean, so a target that returns any other value fails
     * here.
     */
    override fun test(p0: Any): Boolean {
        return (target as (Any) -> Any?).invoke(p0) as Boolean
    }

    override fun then(task: Task<Any?>): Any? {
        when (mode) {
            10 -> {
                val enqueued: Boolean
                // On success the report file is deleted after the enqueue is logged. A failed
                // delete only logs a warning and still returns true.
                if (task.isSuccessful) {
                    val report = task.result as CrashlyticsReportWithSessionId
                    Logger.getLogger()
                        .d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile: File = report.reportFile
                    if (reportFile.delete()) {
                        Logger.getLogger().d("Deleted report file: " + reportFile.path)
                    } else {
                        Logger.getLogger().w("Crashlytics could not delete report file: " + reportFile.path)
                    }
                    enqueued = true
                } else {
                    // On failure the task's exception is logged and false is returned.
                    Logger.getLogger()
                        .w("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    enqueued = false
                }
                return enqueued
            }
            else -> {
                (target as CountDownLatch).countDown()
                // Other modes count the latch down whatever the task's outcome, and return null.
                return null
            }
        }
    }
}
