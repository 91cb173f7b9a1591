/*
 * Holds the state of one pending call to the cache's getOrInitializeDeviceSetupWrapper across
 * suspensions. cameraId and deferredWrapper keep values for when the call resumes, and label
 * records where it stopped. On resumption, invokeSuspend saves the result, flags label, and
 * re-enters the cache function with this same object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Deferred

public class DeviceSetupWrapperContinuation(
            cache: Camera2DeviceCache,
            completion: Continuation<Any?>?
        ) : ContinuationImpl(completion) {
            val cache: Camera2DeviceCache
            var cameraId: CameraId? = null
            var deferredWrapper: Deferred<*>? = null

            var result: Result<Any?> = Result.success(null)
            var label: Int = 0
            init {
                this.cache = cache
            }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
                this.result = result
                // Sets the sign bit and keeps the lower bits, for example 1 becomes Int.MIN_VALUE
                // or 1.
                label = label or Int.MIN_VALUE
                // Passes null as the first argument, and this object as the continuation to
                // resume.
                return (cache::getOrInitializeDeviceSetupWrapper as (Any?, Continuation<Any?>) -> Any?)(null, this)
            }
}
