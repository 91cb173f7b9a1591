/*
 * Listens to raw pointer events in a pointer-input scope and drives a tooltip from mouse hover. An
 * Enter event from a mouse launches a TooltipStateLambda in the outer scope, and an Exit event
 * dismisses the tooltip. invokeSuspend awaits events in a loop with a single resume point, label
 * 1, and has no normal exit, so it ends only through an exception such as cancellation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.TooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the tooltip when a mouse pointer enters and dismisses it when the pointer exits. */
class TooltipHoverLambda : RestrictedSuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * pass and pointerScope are saved before each await so that the resume at label 1 can restore
     * them.
     */
    @JvmField var pass: PointerEventPass? = null
    @JvmField var label: Int = 0
    @JvmField var pointerScope: Any? = null
    @JvmField val scope: CoroutineScope
    @JvmField val tooltipState: TooltipState

    constructor(scope: CoroutineScope, tooltipState: TooltipState, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.scope = scope
        this.tooltipState = tooltipState
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = TooltipHoverLambda(scope, tooltipState, completion as Continuation<Any?>)
        // The lambda's receiver, the AwaitPointerEventScope, arrives as value and is kept in
        // pointerScope.
        lambda.pointerScope = value
        return lambda
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        return (create(obj, obj2 as Continuation<*>) as TooltipHoverLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any? = obj.value
        val pass: PointerEventPass
        val eventScope: AwaitPointerEventScope
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pass = this.pass as PointerEventPass
            eventScope = this.pointerScope as AwaitPointerEventScope
            obj.throwOnFailure()
        } else {
            obj.throwOnFailure()
            eventScope = this.pointerScope as AwaitPointerEventScope
            pass = PointerEventPass.Main
            this.pointerScope = eventScope
            this.pass = pass
            this.label = 1
            outcome = (eventScope::awaitPointerEvent as (PointerEventPass, Continuation<Any?>) -> Any?)(pass, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Keeps looping while awaitPointerEvent returns an event at once. When it suspends, the
        // function returns, and the next event arrives through a resume that rejoins the loop at
        // its top.
        do {
            val event = outcome as PointerEvent
            // Only the first change's pointer type is checked, so touch and stylus events are
            // ignored.
            if (event.changes[0].type == PointerType.Mouse) {
                val type = event.type
                val entered = type == PointerEventType.Enter
                val tooltipState = this.tooltipState
                if (entered) {
                    // Launched rather than awaited, so the loop goes straight back to awaiting
                    // events.
                    scope.launch(block = TooltipStateLambda(tooltipState, null, 1) as suspend CoroutineScope.() -> Unit)
                } else if (type == PointerEventType.Exit) {
                    tooltipState.dismiss()
                }
            }
            this.pointerScope = eventScope
            this.pass = pass
            this.label = 1
            outcome = (eventScope::awaitPointerEvent as (PointerEventPass, Continuation<Any?>) -> Any?)(pass, this)
        } while (outcome !== suspended)
        return suspended
    }
}
