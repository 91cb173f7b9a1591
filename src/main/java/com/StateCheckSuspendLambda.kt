/*
 * Twelve small suspend predicates and actions share one class, picked by caseId and applied to a
 * single stored value. invoke makes a fresh instance through create, carrying the same caseId and
 * the argument, then runs that instance's invokeSuspend directly. Most cases return a Boolean
 * about a camera state (closing or closed, closed, or not unopened), a datastore state not yet
 * Final, a background foreground state, a non-null value or a sharing command other than START.
 * Case 4 returns the value itself, case 2 wraps an HTTP response for download progress, and case
 * 10 issues a zero drag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.camera.camera2.pipe.compat.CameraState
import androidx.camera.camera2.pipe.compat.CameraStateClosed
import androidx.camera.camera2.pipe.compat.CameraStateClosing
import androidx.camera.camera2.pipe.compat.CameraStateUnopened
import androidx.compose.foundation.gestures.DragScope
import androidx.datastore.core.Final
import androidx.datastore.core.State
import com.aldabex.mobile.common.ForegroundState
import io.ktor.client.plugins.DownloadProgressListenerAttributeKey
import io.ktor.client.plugins.withObservableDownload
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.SharingCommand

class StateCheckSuspendLambda(
    arity: Int,
    private val caseId: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * The argument under test, copied in by create and read by invokeSuspend.
     */
    var value: Any? = null

    /**
     * Builds a fresh arity-2 instance with the same caseId holding the given value, so each call
     * works on its own copy. A caseId outside 0 to 10 maps to 11; for example, caseId 15 yields an
     * instance that runs the SharingCommand check.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        return when (caseId) {
            0 -> StateCheckSuspendLambda(2, 0, continuation).also { it.value = value }
            1 -> StateCheckSuspendLambda(2, 1, continuation).also { it.value = value }
            2 -> StateCheckSuspendLambda(2, 2, continuation).also { it.value = value }
            3 -> StateCheckSuspendLambda(2, 3, continuation).also { it.value = value }
            4 -> StateCheckSuspendLambda(2, 4, continuation).also { it.value = value }
            5 -> StateCheckSuspendLambda(2, 5, continuation).also { it.value = value }
            6 -> StateCheckSuspendLambda(2, 6, continuation).also { it.value = value }
            7 -> StateCheckSuspendLambda(2, 7, continuation).also { it.value = value }
            8 -> StateCheckSuspendLambda(2, 8, continuation).also { it.value = value }
            9 -> StateCheckSuspendLambda(2, 9, continuation).also { it.value = value }
            10 -> StateCheckSuspendLambda(2, 10, continuation).also { it.value = value }
            else -> StateCheckSuspendLambda(2, 11, continuation).also { it.value = value }
        }
    }

    /**
     * Casts the argument to the type its case expects, so a mismatched value throws
     * ClassCastException here, then runs the new instance's invokeSuspend at once. Cases 4 and 5
     * accept any value.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        return when (caseId) {
            0 -> create(value as CameraState, completion) as StateCheckSuspendLambda
            1 -> create(value as CameraState, completion) as StateCheckSuspendLambda
            2 -> create(value as HttpResponse, completion) as StateCheckSuspendLambda
            3 -> create(value as CameraState, completion) as StateCheckSuspendLambda
            4 -> create(value, completion) as StateCheckSuspendLambda
            5 -> create(value, completion) as StateCheckSuspendLambda
            6 -> create(value as State<*>, completion) as StateCheckSuspendLambda
            7 -> create(value as ForegroundState, completion) as StateCheckSuspendLambda
            8 -> create(value as OutgoingContent, completion) as StateCheckSuspendLambda
            9 -> create(value as CameraState, completion) as StateCheckSuspendLambda
            10 -> create(value as DragScope, completion) as StateCheckSuspendLambda
            else -> create(value as SharingCommand, completion) as StateCheckSuspendLambda
        }.invokeSuspend(Result.success(Unit))
    }

    /**
     * The result parameter is not read; every case works only on value.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseId) {
            0 -> (value as CameraState).let { it is CameraStateClosing || it is CameraStateClosed }
            1 -> (value as CameraState) is CameraStateClosed
            // Returns the response wrapped with the request's download progress listener, or null
            // when the request carries none.
            2 -> {
                val response = value as HttpResponse
                response.call.request.attributes.getOrNull(DownloadProgressListenerAttributeKey)?.let { listener ->
                    response.withObservableDownload(listener)
                }
            }
            3 -> !((value as CameraState) is CameraStateUnopened)
            4 -> value
            5 -> value != null
            6 -> !((value as State<*>) is Final<*>)
            7 -> (value as ForegroundState) == ForegroundState.ON_BACKGROUND
            // The nullable cast lets a null value yield false instead of throwing.
            8 -> (value as OutgoingContent?) != null
            9 -> (value as CameraState) != CameraStateUnopened
            // Performs a drag of zero pixels and returns its Unit result.
            10 -> (value as DragScope).dragBy(0f)
            else -> (value as SharingCommand) != SharingCommand.START
        }
    }
}
