/*
 * Turns a target object and an integer selector into a deferred call with no arguments. invoke
 * casts target to the type the selected branch expects and returns that branch's result. Selectors
 * 0 to 28 each pick one call, and any other value, including a negative one, falls through to the
 * last branch. A target of the wrong type for its selector fails with ClassCastException when
 * invoked, not when the object is built.
 */
package com

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import androidx.camera.camera2.adapter.ZslControlImpl
import androidx.camera.camera2.pipe.CameraMetadata
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.PreferenceUtils
import com.braze.enums.CardKey
import com.braze.enums.DeviceKey
import com.google.android.gms.tasks.Task
import java.util.Date

/** Runs the call selected by [action] on [target] and returns its result. */
class FunctionDispatcher(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        return when (action) {
            0 -> {
                val impl = target as WorkContinuationImpl
                val tag = WorkContinuationImpl.j
                // Enqueues the continuation's work through EnqueueRunnable and returns Unit
                // instead of a value.
                EnqueueRunnable.enqueue(impl)
                Unit
            }
            1 -> (target as PreferenceUtils).lastCancelAllTimeMillis
            2 -> {
                val metadata: CameraMetadata = (target as ZslControlImpl).b
                val key: CameraCharacteristics.Key<StreamConfigurationMap> =
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
                // checkNotNull throws IllegalStateException when the metadata has no stream
                // configuration map, so the caller gets either a non-null map or an exception.
                checkNotNull(metadata[key])
            }
            3 -> bo.app.a5.a(target as bo.app.a5)
            4 -> com.braze.support.c.a(target as Date)
            5 -> bo.app.c7.a(target as bo.app.id)
            6 -> bo.app.d0.a(target as bo.app.d0)
            7 -> bo.app.fd.a(target as bo.app.hd)
            8 -> bo.app.g6.b(target as bo.app.k9)
            9 -> bo.app.g6.a(target as bo.app.j9)
            10 -> bo.app.g6.a(target as bo.app.u5)
            11 -> bo.app.gd.b(target as bo.app.j)
            12 -> bo.app.h.a(target as bo.app.h)
            13 -> bo.app.h0.a(target as bo.app.h0)
            14 -> bo.app.hc.a(target as bo.app.dc)
            15 -> bo.app.j1.b(target as bo.app.ye)
            16 -> bo.app.m7.a(target as Map.Entry<*, *>)
            17 -> bo.app.mg.a(target as bo.app.rg)
            18 -> bo.app.mg.e(target as bo.app.tg)
            19 -> bo.app.n8.a(target as Task<*>)
            20 -> bo.app.o7.a(target as bo.app.m9)
            21 -> bo.app.p5.a(target as bo.app.qd)
            22 -> bo.app.r6.a(target as bo.app.d9)
            23 -> bo.app.s4.a(target as bo.app.c9)
            24 -> bo.app.sf.a(target as bo.app.sf)
            25 -> bo.app.u4.a(target as bo.app.u4)
            26 -> bo.app.ue.a(target as bo.app.ue)
            27 -> bo.app.w4.a(target as DeviceKey)
            // This is the only selector that passes an extra argument: it always passes true ahead
            // of the card key.
            28 -> bo.app.x3.a(true, target as CardKey)
            else -> bo.app.x7.a(target as bo.app.x7)
        }
    }
}
