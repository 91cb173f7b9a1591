/*
 * Runs as a one-shot coroutine body that emits CameraPermissionHandled(true) to the scanner view
 * model when the flag state is false and the camera permission is granted. invoke makes a fresh
 * copy through create with the same captured values and runs its body at once. The body never
 * suspends, so it finishes in that one call and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.scanner.ScannerEvent
import com.ralnotra.presentation.scanner.ScannerViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

class CameraPermissionCoroutine(@JvmField val permissionState: PermissionState,
								@JvmField val viewModel: ScannerViewModel,
								@JvmField val flagState: MutableState<Boolean>,
								completion: Continuation<Unit>?) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
	{
		// Each launch gets its own instance bound to the given completion; the scope argument is
		// dropped because the body does not use it.
		return CameraPermissionCoroutine(permissionState,
		                                 viewModel,
		                                 flagState,
		                                 completion as Continuation<Unit>)
	}

	override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
		(create(scope, completion) as CameraPermissionCoroutine).invokeSuspend(Result.success(Unit))

	override fun invokeSuspend(result: Result<Any?>) : Any? {
		// A failed result is rethrown here before any state is read.
		result.getOrThrow()
		// A true flag skips the event whatever the permission status. A denied permission emits
		// nothing either, so this body only ever sends true.
		if (!flagState.value)
		{
			if (permissionState.status is PermissionStatus.Granted)
			{
				this.viewModel.emit(ScannerEvent.CameraPermissionHandled(true))
			}
		}

		return Unit
	}
}
