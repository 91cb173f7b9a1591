/*
 * Adapts one target object to many callback interfaces. Each override casts target to the type it
 * expects and forwards the call, often unchanged. Where several targets share one interface
 * method, kind chooses the branch, and any kind not matched falls to the else branch. A target of
 * the wrong type for the method called fails with ClassCastException. Several methods return a tag
 * string or a Task instead of doing work directly.
 */
package com

import android.app.Activity
import android.media.MediaFormat
import android.text.Editable
import android.util.Range
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.camera.core.CameraX
import androidx.camera.core.RotationProvider
import androidx.camera.core.ZoomState
import androidx.camera.core.impl.AdapterCameraInfo
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.internal.ImmutableZoomState
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.encoder.OutputConfig
import androidx.compose.runtime.State
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.SharedElementCallback
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.audio.SpeedChangingAudioProcessor
import androidx.media3.common.util.TimestampConsumer
import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.effect.TimestampAdjustment
import androidx.media3.effect.VideoCompositor
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.RequirementsWatcher
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.RankingDataComparator
import androidx.media3.extractor.text.SubtitleOutputBuffer
import androidx.media3.test.utils.Action
import com.adyen.checkout.blik.internal.ui.view.BlikView
import com.adyen.checkout.components.core.ComponentAvailableCallback
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.googlepay.internal.ui.DefaultGooglePayDelegate
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.kochava.core.job.job.internal.JobListener
import com.kochava.core.task.action.internal.TaskActionListener
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import io.reactivex.functions.Predicate
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

public class MultiTargetAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : PlayerMessage.Target,
    SharedElementCallback.OnSharedElementsReadyListener, ActivityResultCallback<Any?>,
    androidx.arch.core.util.Function<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>, OnSuccessListener<Any?>, Predicate<Any>,
    RankingDataComparator.InvalidationListener, ResultListener, AdyenTextInputEditText.Listener,
    AccessibilityViewCommand, DecoderOutputBuffer.Owner<DecoderOutputBuffer>, SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, ComponentAvailableCallback,
    TaskActionListener, RequirementsWatcher.Listener, TimestampAdjustment.TimestampMap, OutputConfig {

    /**
     * Ignores type and payload: every message rethrows the exception held in the target's field c.
     */
    @Throws(ExoPlaybackException::class)
    public override fun handleMessage(type: Int, payload: Any?) {
        val it: Action.ThrowPlaybackException = target as Action.ThrowPlaybackException
        throw it.c
    }

    /**
     * Forwards to the platform android.app listener held as target, not to an androidx one.
     */
    public override fun onSharedElementsReady() {
        val it: android.app.SharedElementCallback.OnSharedElementsReadyListener =
            target as android.app.SharedElementCallback.OnSharedElementsReadyListener

        it.onSharedElementsReady()
    }

    /**
     * For kind 2, target is a State holding a function, and value is read on each call, so the
     * function current at that moment gets the result. Any other kind needs an ActivityResult:
     * only RESULT_OK starts the tax-data check, and other codes, such as a cancel, do nothing.
     */
    public override fun onActivityResult(result: Any?) {
        when (kind) {
            2 -> {
                val it: Function1<Any?, Any?> = (target as State<*>).value as Function1<Any?, Any?>
                it.invoke(result)
            }

            else -> {
                val it: BaseCheckOutFragment = target as BaseCheckOutFragment
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    it.checkOutFragmentViewModel.checkTaxIdentificationData()
                }
            }
        }
    }

    /**
     * For kind 3, the zoom ratio comes from the incoming state but both bounds come from the
     * target range, so the new state reflects the range held here rather than the bounds of the
     * incoming state.
     */
    public override fun apply(t: Any?): Any? {
        when (kind) {
            3 -> {
                val range: Range<*> = target as Range<*>
                val state: ZoomState = t as ZoomState
                return ImmutableZoomState.create(
                    state.zoomRatio,
                    range.upper as Float,
                    range.lower as Float,
                    AdapterCameraInfo.getPercentageByRatio(state.zoomRatio, range.lower as Float, range.upper as Float),
                )
            }

            else -> {
                // For any other kind, t must be a boxed Long, which is handed to the encoder's l;
                // its result is returned unchanged.
                val it: EncoderImpl = target as EncoderImpl
                val timeUs: Long = t as Long
                EncoderImpl.G
                return it.l(timeUs)
            }
        }
    }

    /**
     * Each branch arranges for the completer to finish now or later and returns a tag string.
     * Under CallbackToFutureAdapter, an exception thrown here fails the future being built.
     */
    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            4 -> {
                val it: AudioSource = target as AudioSource
                // Only schedules the release work on executor a; the completer travels with that
                // runnable and is not completed here.
                it.a.execute(DispatchRunnable(it, completer, 20))

                return "AudioSource-release"
            }

            13 -> {
                val it: CameraRepository = target as CameraRepository
                // Stores the completer while holding lock a, so the write to e is serialized with
                // other code that locks a.
                return synchronized(it.a) {
                    it.e = completer
                    "CameraRepository-deinit"
                }
            }

            14 -> {
                val it: CameraX = target as CameraX
                // Shuts down n and the rotation provider before deinit starts. Checking
                // isInitialized avoids creating the lazy provider just to shut it down.
                it.n.shutdown()
                val rotationProvider = it.o
                if (rotationProvider.isInitialized()) {
                    (rotationProvider.value as RotationProvider).shutdown()
                }
                // The completer is handed to a listener that runs on executor d after deinit's
                // future finishes.
                it.a.deinit().addListener(ListenerRunnable(it, completer, 7), it.d)
                return "CameraX shutdownInternal"
            }

            else -> {
                val it: ConnectionHolder = target as ConnectionHolder
                // State c picks the action. 0 queues the completer in e for later. 1 completes it
                // at once with d, and throws if d is null. 2 throws. 3 rethrows the stored f. Any
                // other value throws. The tag includes the state, for example "ConnectionHolder,
                // state = 0".
                when (it.c) {
                    0 -> it.e.add(completer)

                    1 -> {
                        val service: TrustedWebActivityServiceConnection =
                            it.d ?: throw IllegalStateException(
                                "ConnectionHolder state is incorrect.",
                            )

                        completer.set(service)
                    }

                    2 -> throw IllegalStateException("Service has been disconnected.")

                    3 -> throw it.f

                    else -> throw IllegalStateException("Connection state is invalid")
                }

                return "ConnectionHolder, state = " + it.c
            }
        }
    }

    public override fun calculateOutputTimeUs(
        processedInputTimeUs: Long,
        consumer: TimestampConsumer,
    ) {
        // The adjusted time is reported through consumer, not returned; this method returns Unit.
        val it: SpeedChangingAudioProcessor = target as SpeedChangingAudioProcessor

        return it.getSpeedAdjustedTimeAsync(processedInputTimeUs, consumer)
    }

    /**
     * For kind 19, the no-arg constructor is called reflectively. InstantiationException is
     * wrapped with the constructor's description. InvocationTargetException is wrapped by its
     * cause, so the error thrown inside the constructor surfaces. IllegalAccessException goes to
     * ReflectionHelper.
     */
    public override fun construct(): Any? {
        when (kind) {
            19 -> {
                val it: Constructor<*> = target as Constructor<*>
                try {
                    return it.newInstance()
                } catch (ex: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            it,
                        ) + "' with no args",
                        ex,
                    )
                } catch (ex: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            it,
                        ) + "' with no args",
                        ex.cause,
                    )
                } catch (ex: IllegalAccessException) {
                    throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(ex)
                }
            }

            else -> {
                // Allocates through UnsafeAllocator without running any constructor, so fields
                // keep their default values. Any failure is wrapped with a message built from the
                // type and the two text pieces.
                val rawType: Class<*> = target as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(rawType)
                } catch (e: Exception) {
                    throw RuntimeException(
                        StringConcat.wrap(
                            rawType,
                            "Unable to create instance of ",
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        ),
                        e,
                    )
                }
            }
        }
    }

    public override fun onAvailabilityResult(
        isOneClickComponentAvailable: Boolean,
        paymentMethod: PaymentMethod,
    ) {
        // Passes the delegate and both arguments to its static a.
        val it: DefaultGooglePayDelegate = target as DefaultGooglePayDelegate

        DefaultGooglePayDelegate.a(it, isOneClickComponentAvailable, paymentMethod)
    }

    /**
     * Ignores host and arguments and returns whatever the view's a returns.
     */
    public override fun perform(host: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val it: BottomSheetDragHandleView = target as BottomSheetDragHandleView
        BottomSheetDragHandleView.j

        return it.a()
    }

    /**
     * For kind 8 the target is a PredicateFunction; for any other kind it is a BooleanFunction.
     * Both results are cast to Boolean, so a non-Boolean result throws ClassCastException.
     */
    public override fun test(digits: Any): Boolean {
        when (kind) {
            8 -> {
                val it: PredicateFunction = target as PredicateFunction

                return it.invoke(digits) as Boolean
            }

            else -> {
                val it: BooleanFunction = target as BooleanFunction
                CheckOutFragmentViewModel.Companion

                return it.invoke(digits) as Boolean
            }
        }
    }

    public override fun onError(e: VideoFrameProcessingException) {
        // For kind 10 the error goes to a FrameErrorConsumer; for any other kind it goes to a
        // VideoCompositor listener.
        when (kind) {
            10 -> {
                val it: FrameErrorConsumer = target as FrameErrorConsumer

                it.accept(e)
            }

            else -> {
                val it: VideoCompositor.Listener = target as VideoCompositor.Listener

                it.onError(e)
            }
        }
    }

    /**
     * Each invalidation of the ranking comparator invalidates the whole preload manager.
     */
    public override fun onRankingDataComparatorInvalidated() {
        val it: BasePreloadManager<*> = target as BasePreloadManager<*>
        it.invalidate()
    }

    public override fun onRequirementsStateChanged(
        requirementsWatcher: RequirementsWatcher,
        notMetRequirements: Int,
    ) {
        // Passes the watcher and the bit set of unmet requirements to the manager's b.
        val it: DownloadManager = target as DownloadManager

        DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS

        it.b(requirementsWatcher, notMetRequirements)
    }

    /**
     * Both branches invoke the same lambda with the result, so kind does not change the outcome
     * here.
     */
    public override fun onSuccess(result: Any?) {
        val it: TaskListeners.Callbacks.SwitchedLambda = target as TaskListeners.Callbacks.SwitchedLambda
        when (kind) {
            5 -> {
                it.invoke(result)
            }

            else -> {
                it.invoke(result)
            }
        }
    }

    public override fun onTaskDoAction() {
        // Each task action triggers the job listener's update.
        val it: JobListener = target as JobListener

        it.update()
    }

    public override fun onTextChanged(editable: Editable) {
        // Passes the view and the edited text to BlikView's static b.
        val it: BlikView = target as BlikView

        BlikView.b(it, editable)
    }

    /**
     * Returns the target itself, so every call yields the same MediaFormat instance.
     */
    public override fun getMediaFormat(): MediaFormat {
        val it: MediaFormat = target as MediaFormat

        return it
    }

    /**
     * The buffer must be a PooledSubtitleOutputBuffer; a null or other buffer fails the cast.
     * Clearing it before returning it to the pool means a reused buffer carries no earlier data.
     */
    public override fun releaseOutputBuffer(outputBuffer: DecoderOutputBuffer?) {
        val it: OutputBufferPool = target as OutputBufferPool
        val subtitleBuffer: SubtitleOutputBuffer = outputBuffer as PooledSubtitleOutputBuffer

        subtitleBuffer.clear()
        it.availableBuffers.add(subtitleBuffer)
    }

    /**
     * Logs first, then stores the provided component in b. A provider whose get returns another
     * type fails the cast.
     */
    public override fun handle(event: Provider<Any?>) {
        val it: CrashlyticsNativeComponentDeferredProxy =
            target as CrashlyticsNativeComponentDeferredProxy
        CrashlyticsNativeComponentDeferredProxy.c

        Logger.getLogger().d("Crashlytics native component now available.")
        return it.b.set(event.get() as CrashlyticsNativeComponent)
    }

    /**
     * Adapts a SuccessContinuation to a Task continuation. Success is checked first and passes the
     * result on. A failed task becomes a failed Task with the same exception, and anything else,
     * such as a cancel, becomes a canceled Task.
     */
    @Throws(Exception::class)
    public override fun then(task: Task<Any?>): Any? {
        val it: SuccessContinuation<Any?, Any?> = target as SuccessContinuation<Any?, Any?>
        if (task.isSuccessful) {
            val previewResult: Any? = task.result

            return it.then(previewResult)
        }
        if (task.exception != null) {
            val e: Exception = task.exception!!

            return Tasks.forException<Any?>(e)
        }

        return Tasks.forCanceled<Any?>()
    }

    /**
     * Ignores the container and returns an already completed Task holding the target response,
     * which may be null.
     */
    public override fun then(result: Any?): Task<Any?> {
        val it: ConfigFetchHandler.FetchResponse? = target as ConfigFetchHandler.FetchResponse?
        val container: ConfigContainer? = result as ConfigContainer?
        ConfigFetchHandler.j

        return Tasks.forResult<Any?>(it)
    }
}
