/*
 * Implements many single-method callback interfaces from Android and third-party libraries in one
 * class, with the constructor's i choosing the behaviour of the methods that have several
 * variants. Most methods have one fixed behaviour, such as fading out a splash screen, logging a
 * settings failure, clamping absolute corner sizes, building a chunked HMAC or mapping network
 * validation to success or failure. classifyCodec, extract, apply(Any?), then(Task) and
 * onCompleted each give different results depending on i. A caller must construct the instance
 * with the i value for the variant it needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Bundle
import androidx.arch.core.util.Function
import androidx.camera.camera2.pipe.FrameReference
import androidx.camera.camera2.pipe.internal.FrameDistributor
import androidx.compose.runtime.ShouldPauseCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.test.utils.FakeTrackOutput
import com.facebook.internal.FeatureManager
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.common.truth.Ordered
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.HmacKey
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.kochava.core.json.internal.JsonElementApi
import com.kochava.core.network.internal.NetworkValidateListener
import com.kochava.core.network.internal.NetworkValidateResult
import com.kochava.core.network.internal.NetworkValidateResultApi
import android.content.Context
import android.content.pm.PackageManager.FEATURE_AUTOMOTIVE
import android.content.pm.PackageManager.FEATURE_EMBEDDED
import android.content.pm.PackageManager.FEATURE_TELEVISION
import android.content.pm.PackageManager.FEATURE_WATCH
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import org.mockito.plugins.MemberAccessor

/**
 * i is never changed after construction; values not matched in a method fall through to that
 * method's default branch.
 */
class ConfigurableCallbackHandler(
    private val i: Int,
) : SplashScreen.OnExitAnimationListener,
    Ordered,
    FrameDistributor.FrameStartedListener,
    CodecClassifier,
    MemberAccessor.OnConstruction,
    CallbackToFutureAdapter.Resolver<Any?>,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>,
    LibraryVersionComponent.VersionExtractor<Context>,
    FakeTrackOutput.Factory,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    Function<Any?, Any?>,
    Continuation<Any?, Any?>,
    FeatureManager.Callback,
    Transformer<Any?, Any?>,
    LoudnessCodecController.LoudnessParameterUpdateListener,
    OnFailureListener,
    SuccessContinuation<Any?, Any?>,
    Id3Decoder.FramePredicate,
    NetworkValidateListener,
    ShouldPauseCallback {

    /**
     * The splash view is removed only in the end action, after its alpha has reached 0.
     */
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        splashScreenViewProvider.view.animate().alpha(0f).withEndAction { splashScreenViewProvider.remove() }
    }

    /**
     * Ordering checks and frame-start notifications are deliberately no-ops here.
     */
    override fun inOrder() {}
    override fun onFrameStarted(frameReference: FrameReference) {}
    /**
     * For i 28 the score adds 2 for a software-only codec and 1 for a non-vendor one, so a
     * software, non-vendor codec scores 3 and a vendor hardware codec scores 0. For any other i,
     * names starting with "OMX.google" or "c2.android" score 1 and all others score 0.
     */
    override fun classifyCodec(mediaCodecInfo: Any?): Int {
        val info = mediaCodecInfo as MediaCodecInfo
        return when (i) {
            28 -> (if (info.softwareOnly) 2 else 0) + (if (!info.vendor) 1 else 0)
            else -> if (info.name.startsWith("OMX.google") || info.name.startsWith("c2.android")) 1 else 0
        }
    }

    /**
     * The bundle, including null, is handed back unchanged.
     */
    override fun onLoudnessParameterUpdate(
        loudnessParameters: android.os.Bundle?
    ) = loudnessParameters

    /**
     * Logs the failure only; the exception is not rethrown.
     */
    override fun onFailure(exception: Exception) {
        Logger.getLogger().e("Error fetching settings.", exception)
    }

    /**
     * i 3 and 4 give the target and minimum SDK as text, or an empty string when applicationInfo
     * is null. i 5 checks features in a fixed order, so a device reporting both television and
     * watch yields "tv".
     */
    override fun extract(p1: Context): String {
        when (i) {
            3 -> {
                return p1.applicationInfo?.targetSdkVersion?.toString() ?: ""
            }

            4 -> {
                return p1.applicationInfo?.minSdkVersion?.toString() ?: ""
            }

            5 -> {
                return if (p1.packageManager.hasSystemFeature(FEATURE_TELEVISION)) "tv"
                else if (p1.packageManager.hasSystemFeature(FEATURE_WATCH)) "watch"
                else if (p1.packageManager.hasSystemFeature(FEATURE_AUTOMOTIVE)) "auto"
                else if (p1.packageManager.hasSystemFeature(FEATURE_EMBEDDED)) "embedded"
                else ""
            }
        }
        // Any other i uses the installer package name, and an empty string when no installer is
        // recorded.
        val installerName = p1.packageManager.getInstallerPackageName(p1.packageName)
        return if (installerName != null) FirebaseCommonRegistrar.a(installerName) else ""
    }

    /**
     * Only i 11 serializes a PerfMetric to bytes; every other i returns null.
     */
    override fun apply(value: Any?): Any? = when (i) {
        11 -> (value as PerfMetric).toByteArray()
        else -> null
    }

    /**
     * The completer fails at once, and the returned string only labels the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        completer.setException(
            IllegalStateException(
                "Expedited WorkRequests require a ListenableWorker to provide an implementation for" + "`getForegroundInfoAsync()`"
            )
        )
        return "default failing getForegroundInfoAsync"
    }

    /**
     * The task is ignored; i 1 gives 403 and every other i gives -1.
     */
    override fun then(task: Task<Any?>): Any? = when (i) {
        1 -> 403
        else -> -1
    }

    /**
     * Only absolute sizes are wrapped in a clamped size; any other kind passes through unchanged.
     */
    override fun apply(size: CornerSize): CornerSize {
        return when (size) {
            is AbsoluteCornerSize -> ClampedCornerSize.createFromCornerSize(size)
            else -> size
        }
    }

    override fun evaluate(
        contentDescriptionTypeNone: Int,
        genericFontFamilies: Int,
        heightInLines: Int,
        styleRange: Int,
        jsonNull: Int,
    ): Boolean {
        // Always false, regardless of the five arguments.
        return false
    }

    /**
     * Throws ClassCastException when the key is not an HmacKey.
     */
    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any = ChunkedHmacImpl(key as HmacKey)

    /**
     * Each branch does nothing when completed is false. i 16 turns on crash handling, and adds
     * crash shield and thread checks only when their features are enabled. i 17 turns on error
     * reports, and any other i turns on ANR reports.
     */
    override fun onCompleted(completed: Boolean) {
        when (i) {
            16 -> {
                if (completed) {
                    CrashHandler.enable()
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.enable()
                        CrashShieldHandler.enable()
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
                        ThreadCheckHandler.enable()
                    }
                }
            }

            17 -> {
                if (completed) {
                    ErrorReportHandler.enable()
                }
            }

            else -> {
                if (completed) {
                    ANRHandler.enable()
                }
            }
        }
    }

    /**
     * Every i gives a task that has already completed with a null result.
     */
    override fun then(result: Any?): Task<Any?> = when (i) {
        8 -> Tasks.forResult(null)
        9 -> Tasks.forResult(null)
        else -> Tasks.forResult(null)
    }

    /**
     * p0 is ignored; p1 goes to the new FakeTrackOutput together with false.
     */
    override fun create(p0: Int, p1: Int) = FakeTrackOutput(p1, false)

    override fun shouldPause(): Boolean {
        return false
    }

    /**
     * Only the success flag matters; the response code and the body are ignored.
     */
    override fun onNetworkValidate(
        responseCode: Int,
        success: Boolean,
        response: JsonElementApi?
    ): NetworkValidateResultApi = if (!success) {
        NetworkValidateResult.buildFailure()
    } else {
        NetworkValidateResult.buildSuccess()
    }

    /**
     * Construction is delegated to the dispatcher, and its reflective exceptions propagate
     * unchanged.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    override fun invoke(p1: MemberAccessor.ConstructionDispatcher): Any? {
        return p1.newInstance()
    }
}
