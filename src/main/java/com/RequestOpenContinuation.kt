/*
 * Keeps the suspended state of the manager's g call: the fields hold its values across suspension,
 * and resuming records the result and re-enters g with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.RequestOpen
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RequestOpenContinuation(val manager: PruningCamera2DeviceManager, completion: Continuation<Any?>) : ContinuationImpl(completion)
{
	var request: RequestOpen? = null
	var cameraId: String? = null
	var pendingState: Any? = null
	var result: Result<Any?>? = null
	var label: Int = 0

	override fun invokeSuspend(value: Result<Any?>): Any? {
		// The result is stored here so it is available on this object when g is re-entered.
		result = value
		// Sign bit tells g that it is being resumed rather than called fresh
		label = label or Int.MIN_VALUE
		return manager.g(null, this)
	}
}
