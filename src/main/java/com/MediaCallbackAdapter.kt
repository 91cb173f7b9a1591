/*
 * Implements many unrelated library callback and factory interfaces in one class whose only state
 * is the selector i. Each method works on its own, except onError, which hands the error to
 * ignoreFrameError when i is 16. Only invoke for player listeners, a, apply, b, e and onError
 * switch on i. Every other method behaves the same for every instance. An instance built from a
 * ProductLambdaDispatcher always carries 18.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.RemoteException
import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.core.Logger
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.OutputOptions
import androidx.camera.video.internal.OutputStorage
import androidx.camera.video.internal.OutputStorageImpl
import androidx.camera.video.internal.encoder.EncoderConfig
import androidx.camera.video.internal.encoder.EncoderFactory
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.video.internal.muxer.Media3MuxerImpl
import androidx.camera.video.internal.muxer.MediaMuxerImpl
import androidx.camera.video.internal.muxer.Muxer
import androidx.camera.video.internal.muxer.MuxerFactory
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.core.graphics.Insets
import androidx.core.splashscreen.SplashScreen
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.effect.GlShaderProgram
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.session.MediaSession
import androidx.media3.session.c0
import androidx.media3.session.f1
import androidx.media3.session.g1
import androidx.media3.session.k1
import androidx.media3.session.r0
import com.aldabex.mobile.common.NDKLogsCallback
import com.aldabex.mobile.common.SDKLogger
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnFailureListener
import com.google.common.collect.ImmutableMap
import com.google.common.truth.Ordered
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.uber.autodispose.ScopeProvider
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Executor
import org.mockito.MockedConstruction
import timber.log.Timber

// [i] selects which of the shared callback behaviours an instance performs.
class MediaCallbackAdapter(val i: Int): ListenerSet.Event<Player.Listener>, SessionPlayerTask,
    ProgressiveMediaExtractor.Factory, SessionControllerTask, f1, g1, Transformer<Any?, Any?>,
    MockedConstruction.MockInitializer<Any?>, Id3Decoder.FramePredicate, Ordered, Deferred.DeferredHandler<Any>,
    GlShaderProgram.ErrorListener, OnApplyWindowInsetsListener, Function<Any?, Any?>, EncoderFactory, MuxerFactory,
    OutputStorage.Factory, DoubleFunction, NDKLogsCallback.LogCallback, ScopeProvider,
    SplashScreen.KeepOnScreenCondition, OnFailureListener
{
    // The dispatcher argument is ignored, so apply on this instance returns
    // ProcessCameraProvider.b instead of its input.
    constructor(lf: ProductLambdaDispatcher) : this(18)

    override fun create(options: OutputOptions)
    = OutputStorageImpl(options)

    // Identity mapping: every input double is returned unchanged.
    override operator fun invoke(l: Double): Double = l

    override fun create(muxerType: Int): Muxer
    {
        // Types 0 and 2 get Media3MuxerImpl and any other value, such as 1 or -1, gets
        // MediaMuxerImpl; each choice is logged under the "Recorder" tag.
        if (muxerType != 0 && muxerType != 2)
        {
            Logger.d("Recorder", "Create MediaMuxerImpl")
            return MediaMuxerImpl()
        }
        Logger.d("Recorder", "Create Media3MuxerImpl")
        return Media3MuxerImpl()
    }

    override fun invoke(listener: Player.Listener)
    {
        // An i of 0 reports playback state 1 and an i of 1 reports volume 0; any other i, such as
        // 27, reports the first rendered frame.
        when (i)
        {
            0 -> listener.onPlaybackStateChanged(1)
            1 -> listener.onVolumeChanged(0.0f)
            else -> listener.onRenderedFirstFrame()
        }
    }

    // Used by onError when i is 16, so that selector drops the error without logging it.
    @Suppress("UNUSED_PARAMETER")
    private fun ignoreFrameError(e: androidx.media3.common.VideoFrameProcessingException) = Unit

    override fun a(nb: MediaItemSink, info: MediaSession.ControllerInfo, list: List<MediaItem>)
    {
        // Every value of i adds the list to the sink unchanged.
        when (i)
        {
            8 -> nb.addMediaItems(list)
            else -> nb.addMediaItems(list)
        }
    }

    // With i 11 the input must be a MessagingClientEventExtension or the cast throws
    // ClassCastException; with i 18 the input is ignored; any other i returns the input as is.
    override fun apply(any: Any?): Any? = when (i)
    {
        11 -> (any as MessagingClientEventExtension).toByteArray()
        18 -> ProcessCameraProvider.b
        else -> any
    }

    override fun b(c: c0)
    {
        when (i)
        {
            // The new adapter's i of 27 matches none of the explicit cases, so in every switching
            // method it takes the default branch.
            2 -> c.i.sendEvent(26, MediaCallbackAdapter(27))
            else ->
            {
                val controller = c.D()
                val boundController = c.D()
                controller.c(MediaControllerProviderService(boundController, 0))
            }
        }
    }

    override fun c(nb: MediaItemSink, options: MediaSession.MediaItemsWithStartPosition) = k1.f(
        nb,
        options)

    // The parameter i shadows the selector property, so the encoder receives the caller's value,
    // not this instance's i.
    override fun createEncoder(executor: Executor, config: EncoderConfig, i: Int) = EncoderImpl(
        executor,
        config,
        i)

    // The extractor adapter is created with an empty parameter map.
    override fun createProgressiveMediaExtractor(id: PlayerId): ProgressiveMediaExtractor =
        MediaParserExtractorAdapter(id, ImmutableMap.of())

    @Throws(RemoteException::class)
    override fun e(r: r0, seq: Int)
    {
        // Selectors 5 and 6 suppress the forward; any other i passes seq to
        // r.onRenderedFirstFrame.
        when (i)
        {
            5 -> Unit
            6 -> Unit
            else -> r.onRenderedFirstFrame(seq)
        }
    }

    // Because && binds tighter than ||, this accepts either of two fixed id triples, and for each
    // the fourth id must match unless majorVersion is 2. For example, (2, 67, 79, 77, 0) is true
    // while (3, 67, 79, 77, 0) is false.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) ||
            id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2)

    // Intentionally empty, like inOrder and prepare below, so these callbacks have no effect.
    override fun handle(provider: Provider<Any>)
    {
    }

    override fun inOrder()
    {
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat
    {
        // Takes the union of system-bar and display-cutout insets, so the padding on each side
        // covers whichever of the two is larger there.
        val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        view.apply {
            // Overwrites any padding the view already had with the inset values.
            setPadding(insets.left,
                insets.top,
                insets.right,
                insets.bottom)
        }
        // Returning CONSUMED stops these insets from reaching the view's children, so they are not
        // padded a second time.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onError(e: androidx.media3.common.VideoFrameProcessingException) =
        if (i == 16) ignoreFrameError(e) else with(e)
        {
            // Passing the exception as the last argument logs its stack trace along with the
            // message.
            Log.e("QueuingGlShaderProgram",
            "Exception caught by default QueuingGlShaderProgram errorListener.",
                this)
        }

    override fun onFailure(it: Exception) = Timber.e(it)

    override fun onNDKLog(level: Int, tag: String?, message: String?)
    {
        // Only level 1 is forwarded to SDKLogger; every other level is discarded.
        if (level != 1)
        {
            return
        }
        SDKLogger.e(tag, message, null, true)
    }

    override fun prepare(mock: Any?, context: MockedConstruction.Context)
    {
    }

    // The returned completable never completes, so a scope taken from this provider never ends.
    override fun requestScope(): CompletableSource = Completable.never()

    // Returning false means the splash screen is never held on screen by this condition.
    override fun shouldKeepOnScreen(): Boolean = false
}
