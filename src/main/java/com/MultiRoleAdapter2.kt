/*
 * Bundles many unrelated single-method callback interfaces into one class, with the constructor's
 * kind code choosing what apply, construct and invoke do, while every other override ignores kind
 * and behaves the same for all instances. A caller creates one instance per kind and passes it
 * wherever one of these interfaces is expected, so the kind has to match the role the instance
 * fills. For example, an instance with kind 5 used as an ObjectConstructor falls to the else
 * branch and builds an ArrayDeque. The class holds no state besides kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.arch.core.util.Function
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.TapToFocusInfo
import androidx.compose.runtime.CancellationHandle
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.absRcpResponse
import androidx.compose.ui.graphics.colorspace.absResponse
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.Format
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.Log
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.effect.GlShaderProgram
import androidx.media3.exoplayer.image.ExternallyLoadedImageDecoder
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor
import androidx.media3.muxer.ByteBufferAllocator
import androidx.media3.transformer.DefaultDecoderFactory
import androidx.media3.transformer.ExportException
import app.gmal.mop.util.BuildVersionProvider
import com.google.android.datatransport.Transformer
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import dev.mokkery.internal.MokkeryCollection
import dev.mokkery.internal.defaults.DefaultsMaterializer
import dev.mokkery.internal.matcher.CallMatcher
import dev.mokkery.internal.matcher.CallMatcherFactory
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * kind is fixed at construction, and no method checks it; a code that no branch matches gets that
 * method's else case instead of failing.
 */
class MultiRoleAdapter2(
    val kind: Int
) : BuildVersionProvider,
    BundledChunkExtractor.ManifestFormatMerger,
    ByteBufferAllocator,
    CacheKeyFactory,
    CallMatcherFactory,
    Function<Any?, Any?>,
    CancellationHandle,
    DoubleFunction,
    ComponentRegistrarProcessor,
    ExternallyLoadedImageDecoder.BitmapResolver,
    ObjectConstructor<Any>,
    DebugViewProvider,
    Transformer<Any?, Any?>,
    GlShaderProgram.ErrorListener,
    DefaultDecoderFactory.Listener {

    /**
     * Allocates a direct buffer of exactly i bytes outside the Java heap; a negative i makes
     * allocateDirect throw IllegalArgumentException.
     */
    override fun allocate(i: Int): ByteBuffer = ByteBuffer.allocateDirect(i)

    /**
     * Only kinds 5, 6 and 25 have their own branches; every other kind treats t as a
     * CrashlyticsReport, so a mismatched kind throws ClassCastException instead of returning null.
     */
    override fun apply(t: Any?): Any? = when (kind) {
        5 -> CameraProviderWrapper(t as ProcessCameraProvider)
        6 -> (t as TapToFocusInfo).focusState
        25 -> null
        else -> {
            // The charset is looked up on every call, and the report's JSON text is encoded as
            // UTF-8 bytes.
            val charset = Charset.forName("UTF-8")
            val report = t as CrashlyticsReport
            val json = DataTransportCrashlyticsReportSender.c.reportToJson(report)
            json.toByteArray(charset)
        }
    }

    /**
     * An explicit key takes priority, so requests for different URIs can share one cache entry;
     * when key is null the whole URI string, including any query, becomes the key.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String = dataSpec.key ?: dataSpec.uri.toString()

    /**
     * Cancellation has no effect for any kind.
     */
    override fun cancel() { }

    /**
     * Kinds 16 to 23 each get a different empty map, list or set, and any other kind, such as 0 or
     * 24, gets an ArrayDeque; each call returns a new instance.
     */
    override fun construct(): Any = when (kind) {
        16 -> LinkedTreeMap<Any, Any>()
        17 -> LinkedHashMap<Any, Any>()
        18 -> TreeMap<Any, Any>()
        19 -> ConcurrentHashMap<Any, Any>()
        20 -> ConcurrentSkipListMap<Any, Any>()
        21 -> ArrayList<Any>()
        22 -> LinkedHashSet<Any>()
        23 -> TreeSet<Any>()
        else -> ArrayDeque<Any>()
    }

    override fun create(mocks: MokkeryCollection): CallMatcher = CallMatcher(DefaultsMaterializer(mocks))

    /**
     * No debug preview surface is offered at any requested size.
     */
    override fun getDebugPreviewSurfaceView(i: Int, i2: Int): SurfaceView? = null

    /**
     * Kinds 8 and 9 pass the same five constants to absRcpResponse and absResponse, so together
     * they form a matched pair; 10 to 12 use the HLG and ST 2048 functions, and any other kind
     * ends up in transferSt2048Eotf.
     */
    override fun invoke(p1: Double): Double = when (kind) {
        8 -> absRcpResponse(p1, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4)
        9 -> absResponse(p1, 0.9478672985781991, 0.05213270142180095, 0.07739938080495357, 0.04045, 2.4)
        10 -> ColorSpaces.transferHlgOetf(ColorSpaces.e, p1)
        11 -> ColorSpaces.transferHlgEotf(ColorSpaces.e, p1)
        12 -> ColorSpaces.transferSt2048Oetf(ColorSpaces.f, p1)
        else -> ColorSpaces.transferSt2048Eotf(ColorSpaces.f, p1)
    }

    /**
     * Compares the number it is given, not the running device: 34 gives true and 33 gives false.
     */
    override fun isUpsideDownCakeOrAbove(i: Int): Boolean = i >= 34

    /**
     * When format2 is null, the first format is returned unchanged, even if it is null; otherwise
     * format must be non-null, or the !! throws NullPointerException.
     */
    override fun merge(format: Format?, format2: Format?): Format? = if (format2 != null) format!!.withManifestFormatInfo(format2) else format

    /**
     * Codec initialisation reports are ignored, including any export exceptions in list.
     */
    override fun onCodecInitialized(s: String, list: List<ExportException>) { }

    /**
     * The exception is logged and not rethrown, so a frame processing error ends up only in the
     * log.
     */
    override fun onError(videoFrameProcessingException: VideoFrameProcessingException) {
        Log.e("DebugViewShaderProgram", "Exception caught by errorListener.", videoFrameProcessingException)
    }

    /**
     * Returns the registrar's components unchanged.
     */
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> = componentRegistrar.components

    /**
     * The request is ignored, and each call completes at once with a newly allocated 1 by 1
     * ARGB_8888 bitmap.
     */
    override fun resolve(path: ExternallyLoadedImageDecoder.ExternalImageRequest): ListenableFuture<Bitmap> {
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        return Futures.immediateFuture(bitmap)
    }
}
