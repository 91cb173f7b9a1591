/*
 * Acts as one callback object for many unrelated interfaces, with the constructor's `kind`
 * choosing the behaviour in the methods that switch on it. `invoke` forwards an audio listener
 * event, and `onCompleted` turns on app-event features after a feature check. The other overrides
 * ignore `kind`: they compute a start-edge offset, build a chunked AES-CMAC, test for the main
 * thread, read the uptime clock, log errors and forward an install referrer. `kind` is set once
 * and never changes, and no other state is shared, so any method may be called in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Looper
import android.os.SystemClock
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log
import androidx.media3.effect.GlShaderProgram
import androidx.media3.exoplayer.audio.AudioOutput
import androidx.media3.exoplayer.audio.AudioOutputProvider
import androidx.room.support.AutoCloser
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.gps.ara.GpsAraTriggersManager
import com.facebook.appevents.gps.pa.PACustomAudienceClient
import com.facebook.appevents.gps.topics.GpsTopicsManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.integrity.BannedParamManager
import com.facebook.appevents.integrity.BlocklistEventsManager
import com.facebook.appevents.integrity.MACARuleMatchingManager
import com.facebook.appevents.integrity.ProtectedModeManager
import com.facebook.appevents.integrity.RedactedEventsManager
import com.facebook.appevents.integrity.SensitiveParamsManager
import com.facebook.appevents.integrity.StdParamsEnforcementManager
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.InstallReferrerUtil
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.OnFailureListener
import com.google.crypto.tink.Key
import com.google.crypto.tink.internal.PrimitiveConstructor
import com.google.crypto.tink.mac.AesCmacKey
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl
import io.reactivex.functions.BooleanSupplier
import java.security.GeneralSecurityException
import timber.log.Timber

class CallbackDispatcher3(
    val kind: Int,
) :
    FeatureManager.Callback,
    PrimitiveConstructor.PrimitiveConstructionFunction<Key, Any>,
    InstallReferrerUtil.Callback, Arrangement.SpacingAlignmentCalculator,
    ListenerSet.Event<Any>, AutoCloser.Watch, BooleanSupplier, GlShaderProgram.ErrorListener,
    OnFailureListener {
    /**
     * Returns the offset of zero-width content aligned to the start of a space `size` wide.
     */
    override fun align(
        size: Int,
        layoutDirection: LayoutDirection
    ): Int {
        // For size 100 this gives 0 in left-to-right layout and 100 in right-to-left layout,
        // because the start edge flips with direction.
        return Alignment.Start.align(0, size, layoutDirection)
    }

    /**
     * Any key that is not an `AesCmacKey` makes the cast throw `ClassCastException`.
     */
    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        return ChunkedAesCmacImpl(key as AesCmacKey)
    }

    /**
     * Returns true only on the main thread; a thread without a looper gets null from `myLooper()`,
     * which never equals the main looper.
     */
    override fun getAsBoolean(): Boolean {
        return Looper.myLooper() === Looper.getMainLooper()
    }

    /**
     * Uptime stops while the device is in deep sleep, so intervals measured with this clock leave
     * out sleep time.
     */
    override fun getMillis(): Long {
        return SystemClock.uptimeMillis()
    }

    override fun invoke(listener: Any) {
        // Kinds 20 to 23 cast the listener to `AudioOutput.Listener`; every other kind, including
        // 0, casts it to `AudioOutputProvider.Listener`, so a mismatched listener throws
        // `ClassCastException`.
        when (this.kind) {
            20 -> (listener as AudioOutput.Listener).onUnderrun()
            21 -> (listener as AudioOutput.Listener).onReleased()
            22 -> (listener as AudioOutput.Listener).onOffloadDataRequest()
            23 -> (listener as AudioOutput.Listener).onOffloadPresentationEnded()
            else -> (listener as AudioOutputProvider.Listener).onFormatSupportChanged()
        }
    }

    /**
     * `chunkedAead` is the check's outcome; each kind maps to one feature manager.
     */
    override fun onCompleted(chunkedAead: Boolean) {
        when (this.kind) {
            // Kind 0 is the only case that also acts on false, by disabling codeless tracking.
            0 -> if (chunkedAead) {
                CodelessManager.enable()
            } else {
                CodelessManager.disable()
            }

            // From here on each case does nothing when the result is false.
            3 -> if (chunkedAead) {
                MetadataIndexer.enable()
            }

            4 -> if (chunkedAead) {
                BannedParamManager.enable()
            }

            5 -> if (chunkedAead) {
                InAppPurchaseManager.enableAutoLogging()
            }

            6 -> if (chunkedAead) {
                StdParamsEnforcementManager.enable()
            }

            7 -> if (chunkedAead) {
                ProtectedModeManager.enable()
            }

            8 -> if (chunkedAead) {
                MACARuleMatchingManager.enable()
            }

            9 -> if (chunkedAead) {
                BlocklistEventsManager.enable()
            }

            10 -> if (chunkedAead) {
                RedactedEventsManager.enable()
            }

            11 -> if (chunkedAead) {
                SensitiveParamsManager.enable()
            }

            12 -> if (chunkedAead) {
                AppEventsCAPIManager.enable()
            }

            13 -> if (chunkedAead) {
                GpsAraTriggersManager.enable()
            }

            14 -> if (chunkedAead) {
                PACustomAudienceClient.enable()
            }

            15 -> if (chunkedAead) {
                GpsTopicsManager.enableTopicsObservation()
            }

            16 -> if (chunkedAead) {
                RestrictiveDataManager.enable()
            }

            17 -> if (chunkedAead) {
                ModelManager.enable()
            }

            else -> if (chunkedAead) {
                // Reached for kinds 1, 2, 18 and above, and negative kinds.
                EventDeactivationManager.enable()
            }
        }
    }

    /**
     * Logs under a fixed tag and does not rethrow, so processing is not stopped by this listener.
     */
    override fun onError(exception: VideoFrameProcessingException) {
        Log.e("BaseGlShaderProgram", "Exception caught by default BaseGlShaderProgram errorListener.", exception)
    }

    /**
     * Every kind, 27 included, logs the exception the same way.
     */
    override fun onFailure(exception: Exception) {
        when (this.kind) {
            27 -> Timber.e(exception)
            else -> Timber.e(exception)
        }
    }

    override fun onReceiveReferrerUrl(referrerUrl: String?) {
        // Skips the call entirely while the crash shield has flagged `AppEventsLoggerImpl`.
        if (CrashShieldHandler.isObjectCrashing(AppEventsLoggerImpl::class.java)) {
            return
        }
        // A null referrer is passed through unchanged; any throwable goes to the crash shield
        // instead of reaching the caller.
        try {
            AppEventsLoggerImpl.setInstallReferrer(referrerUrl)
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AppEventsLoggerImpl::class.java)
        }
    }
}
