/*
 * Coroutine body that lists the source's camera ids, turns each into a CameraIdentifier and
 * reports the list to the source and to the completer's future. invoke builds a fresh instance
 * through create and runs its body at once, and the body itself never suspends. Any exception
 * while reading ids or reporting goes to updateError and fails the future instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.adapter.PipeCameraPresenceSource
import androidx.camera.core.CameraIdentifier
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the camera ids, reports the valid identifiers to the source and completes the future.
 */
class PipeCameraIdLoader(
    @JvmField val source: PipeCameraPresenceSource,
    @JvmField val completer: CallbackToFutureAdapter.Completer<List<CameraIdentifier>>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies both captured fields into a new instance bound to the given completion.
        return PipeCameraIdLoader(source, completer, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as PipeCameraIdLoader)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val completer = this.completer
        val source = this.source
        // A failed resumption result is rethrown here, before any camera work.
        result.getOrThrow()
        try {
            val cameraIdList: Array<String> = source.j.cameraIdList
            val list = ArrayList<CameraIdentifier>()
            for (id in cameraIdList) {
                var identifier: CameraIdentifier? = null
                try {
                    // An id rejected with IllegalArgumentException leaves identifier null and is
                    // dropped; any other exception ends in the outer catch.
                    identifier = CameraIdentifier.Factory.create(id)
                } catch (e: IllegalArgumentException) {
                    // Ids that are not valid identifiers are skipped.
                }
                if (identifier != null) {
                    list.add(identifier)
                }
            }
            list.toString()
            source.updateData(list)
            completer.set(list)
        } catch (e: Exception) {
            source.updateError(e)
            completer.setException(e)
        }
        return Unit
    }
}
