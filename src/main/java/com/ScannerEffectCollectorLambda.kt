/*
 * Coroutine body that collects viewModel.effect with a ScannerEffectCollector built from the
 * permission state, the view model and two compose states. create copies the captured values into
 * a new instance for each start, and invoke starts that instance. invokeSuspend is a two-step
 * state machine: label 0 begins collecting, and label 1 is the resumption after collect has
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.scanner.ScannerViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.permissions.PermissionState

/**
 * Collects the scanner view model's effects for as long as the coroutine lives.
 */
class ScannerEffectCollectorLambda(
    @JvmField val viewModel: ScannerViewModel,
    @JvmField val permissionState: PermissionState,
    @JvmField val firstState: MutableState<*>,
    @JvmField val secondState: MutableState<*>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val firstState = this.firstState
        val secondState = this.secondState
        return ScannerEffectCollectorLambda(
            viewModel, permissionState, firstState, secondState, completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    /**
     * The scope argument is only cast; neither create nor the body reads it.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScope, continuation as Continuation<*>) as ScannerEffectCollectorLambda)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        // Any label other than 0 or 1 means resume was called on an instance that was never
        // started, and it is rejected with an exception.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed after collect suspended: a failure from the flow or collector is rethrown
            // here, while a success falls through to the throw at the end.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val viewModel = this.viewModel
            val effect = viewModel.effect
            val firstState = this.firstState
            val secondState = this.secondState
            val permissionState = this.permissionState
            val collector = ScannerEffectCollector(permissionState, viewModel, firstState, secondState)
            // label is set before collect is called, so a later resumption of this same object
            // lands in the label 1 branch.
            this.label = 1
            if (effect.collect(collector, this) === suspended) {
                // Returning the marker suspends the whole coroutine, and the saved label is all
                // that resumption relies on.
                return suspended
            }
        }
        // Collecting a shared flow never completes normally.
        throw KotlinNothingValueException()
    }
}
