/*
 * Stateless static wrappers around newer Android framework calls for alarms, clipboard items,
 * picture-in-picture, overscroll edge effects, notifications, job stop reasons and location. Most
 * methods forward a single call. A few add logic: the edge-effect helpers fall back when the newer
 * call throws. normalizeStopReason maps unknown reasons to -512. splitContentInfo partitions a
 * payload's clip items with a predicate. toLocationRequest copies a LocationRequestCompat into a
 * platform LocationRequest field by field.
 */
package com

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.app.job.JobParameters
import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Rect
import android.hardware.HardwareBuffer
import android.location.GnssMeasurementsEvent
import android.location.Location
import android.location.LocationManager
import android.location.LocationRequest
import android.util.Pair
import android.util.Rational
import android.view.ContentInfo
import android.view.DisplayCutout
import android.widget.EdgeEffect
import androidx.core.location.LocationListenerCompat
import androidx.core.location.LocationRequestCompat
import androidx.core.util.Consumer
import androidx.core.view.ContentInfoCompat
import androidx.work.impl.background.systemjob.SystemJobService
import java.util.Objects
import java.util.concurrent.Executor
import java.util.function.Predicate

object PlatformApiHelpers {

    @JvmStatic
    fun canScheduleExactAlarms(alarmManager: AlarmManager): Boolean =
        alarmManager.canScheduleExactAlarms()

    @JvmStatic
    fun reportUnsupportedClipItem(
        index: Int,
        item: ClipData.Item,
        reportCallback: Consumer<String>,
    ) {
        // This only reports: the item is never changed or dropped. The callback fires once for
        // each item that has any of the three fields set.
        if (item.htmlText != null || item.intent != null || item.textLinks != null) {
            reportCallback.accept(
                "ClipData item at position $index contains htmlText, textLinks or intent: $item"
            )
        }
    }

    /**
     * Every argument goes to its setter as given. A null aspectRatio or sourceRectHint reaches the
     * builder unchanged.
     */
    @JvmStatic
    fun buildPictureInPictureParams(
        aspectRatio: Rational?,
        actions: List<RemoteAction>,
        sourceRectHint: Rect?,
        isAutoEnterEnabled: Boolean,
        isSeamlessResizeEnabled: Boolean,
    ): PictureInPictureParams =
        PictureInPictureParams.Builder()
            .setAspectRatio(aspectRatio)
            .setActions(actions)
            .setSourceRectHint(sourceRectHint)
            .setAutoEnterEnabled(isAutoEnterEnabled)
            .setSeamlessResizeEnabled(isSeamlessResizeEnabled)
            .build()

    /**
     * Creates an `EdgeEffect` with null attributes, falling back to the single-argument
     * constructor if that throws.
     */
    @JvmStatic
    fun createEdgeEffect(context: Context): EdgeEffect =
        try {
            EdgeEffect(context, null)
        } catch (e: Throwable) {
            EdgeEffect(context)
        }

    @JvmStatic
    fun getCutoutPath(displayCutout: DisplayCutout): Path? = displayCutout.cutoutPath

    @JvmStatic
    fun getEdgeDistance(api31edgeEffect: EdgeEffect): Float =
        try {
            // Any Throwable from reading distance yields 0f instead of propagating.
            api31edgeEffect.distance
        } catch (e: Throwable) {
            0f
        }

    @JvmStatic
    fun getBitmapConfig(bitmap: Bitmap): Bitmap.Config =
        when (bitmap.hardwareBuffer.format) {
            HardwareBuffer.RGBA_FP16 -> Bitmap.Config.RGBA_F16
            else -> Bitmap.Config.ARGB_8888
        }

    /**
     * Returns [JobParameters.getStopReason], mapping values outside 0..15 to -512.
     * @param params the JobParameters to retrieve stopReason from
     */
    @JvmStatic
    fun normalizeStopReason(params: JobParameters): Int {
        val reason: Int = params.getStopReason()
        @Suppress("UNUSED_VARIABLE")
        val tag = SystemJobService.e
        // For example, a reason of 7 is returned as 7, while 16 or -1 returns -512.
        return when (reason) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> reason
            else -> -512
        }
    }

    @JvmStatic
    fun isLocationMock(location: Location): Boolean = location.isMock

    @JvmStatic
    fun onPullDistanceCompat(api31edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        try {
            api31edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (e: Throwable) {
            // When onPullDistance throws, the older onPull still applies the pull, but the
            // consumed distance is reported as 0f.
            api31edgeEffect.onPull(deltaDistance, displacement)
            0f
        }

    @JvmStatic
    fun splitContentInfo(
        payload: ContentInfo,
        predicate: Predicate<ClipData.Item>,
    ): Pair<ContentInfo?, ContentInfo?> {
        val clip = payload.clip
        // With a single item, the predicate decides the whole payload. It goes on the matching
        // side and the other side is null, so no new ContentInfo is built.
        if (clip.itemCount == 1) {
            val matched = predicate.test(clip.getItemAt(0))
            return Pair.create(if (matched) payload else null, if (matched) null else payload)
        }
        val split = ContentInfoCompat.b(
            clip,
            Objects.requireNonNull(predicate)::test
        )
        // When either split half is null, the untouched payload is returned on the other side.
        return if (split.first == null) {
            Pair.create(null, payload)
        } else if (split.second == null) {
            Pair.create(payload, null)
        } else {
            // When both halves exist, each new payload copies the original's other fields through
            // the builder and replaces only its clip.
            val splitPayload1: ContentInfo =
                ContentInfo.Builder(payload).setClip(split.first as ClipData).build()
            val splitPayload2: ContentInfo =
                ContentInfo.Builder(payload).setClip(split.second as ClipData).build()
            Pair.create(splitPayload1, splitPayload2)
        }
    }

    @JvmStatic
    fun setActionAuthRequired(builder: Notification.Action.Builder, authRequired: Boolean) {
        builder.setAuthenticationRequired(authRequired)
    }

    @JvmStatic
    fun registerGnssCallback(
        locationMgr: LocationManager,
        executor: Executor,
        callback: GnssMeasurementsEvent.Callback,
    ): Boolean = locationMgr.registerGnssMeasurementsCallback(executor, callback)

    @JvmStatic
    fun setForegroundBehavior(builder: Notification.Builder, behavior: Int) {
        builder.setForegroundServiceBehavior(behavior)
    }

    @JvmStatic
    fun isActivityLaunchedFromBubble(activity: Activity): Boolean {
        return activity.isLaunchedFromBubble()
    }

    @JvmStatic
    fun requestLocationUpdatesCompat(
        locationMgr: LocationManager,
        provider: String,
        locationRequest: LocationRequest,
        executor: Executor,
        listener: LocationListenerCompat,
    ) {
        // The LocationListenerCompat is passed straight through as the platform listener.
        locationMgr.requestLocationUpdates(provider, locationRequest, executor, listener)
    }

    @JvmStatic
    fun isActionAuthRequired(action: Notification.Action): Boolean = action.isAuthenticationRequired

    /**
     * intervalMillis is the builder's constructor argument, and the six other fields are set on
     * top of it. Any new field on LocationRequestCompat needs its own setter here to carry over.
     */
    @JvmStatic
    fun toLocationRequest(locationRequest: LocationRequestCompat): LocationRequest =
        LocationRequest.Builder(locationRequest.getIntervalMillis())
            .setQuality(locationRequest.getQuality())
            .setMinUpdateIntervalMillis(locationRequest.getMinUpdateIntervalMillis())
            .setDurationMillis(locationRequest.getDurationMillis())
            .setMaxUpdates(locationRequest.getMaxUpdates())
            .setMinUpdateDistanceMeters(locationRequest.getMinUpdateDistanceMeters())
            .setMaxUpdateDelayMillis(locationRequest.getMaxUpdateDelayMillis())
            .build()

    @JvmStatic
    fun hasLocationProvider(lm: LocationManager, provider: String): Boolean =
        lm.hasProvider(provider)
}
