/*
 * Runs one of twelve coroutine bodies chosen by kind, each working on two captured values, state
 * and injected0, that a caller supplies through a secondary constructor. invoke never runs the
 * receiver itself: it makes a fresh copy through create, which carries over the captured values
 * and the new completion, and then starts that copy with a Unit result. Every body that can
 * suspend sets label to 1 before it starts its inner call. A later invokeSuspend with label 1
 * therefore only checks the result and does not repeat the call. Kinds 4 and 11 also run a cleanup
 * step when the inner call finishes or fails, but not while it is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import android.view.View
import androidx.camera.camera2.pipe.compat.VirtualCameraState
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.establishTextInputSession
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import androidx.room.TransactionScope
import androidx.room.TriggerBasedInvalidationTracker
import com.ralnotra.presentation.update.UpdateViewModel
import com.ralnotra.presentation.userReview.UserReviewViewModel
import com.ralnotra.presentation.video.VideoViewModel
import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that runs.
 * [label] holds the resume state, except for kind 1 where it carries the selection mode to focus on.
 */
class MultiStateSuspendLambda private constructor(
    val kind: Int,
    var state: Any?,
    var label: Int,
    val injected0: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * This is the only constructor that yields kind 1. The selection mode goes into label, and
     * create passes label on, so the mode reaches every copy.
     */
    constructor(
        state: TimePickerState,
        selectionMode: Int,
        requester: FocusRequester,
        completion: Continuation<Any?>?,
    ) : this(1, state, selectionMode, requester, completion)

    /**
     * Used for kinds that capture both values up front. label starts at 0, so the body begins at
     * its first step.
     */
    constructor(state: Any?, injected0: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, state, 0, injected0, completion)

    /**
     * create uses this form for kinds 3 and 5, which fill state afterwards from the argument
     * passed to create.
     */
    constructor(injected0: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, null, 0, injected0, completion)

    /**
     * Each call starts a new instance, so the same lambda object can be invoked many times. p2
     * must be a non-null Continuation, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiStateSuspendLambda).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> {
            MultiStateSuspendLambda(
                state as TextFieldDecoratorModifierNode,
                injected0 as ReceiveContentConfiguration,
                completion as Continuation<Any?>,
                0
            ) as Continuation<Unit>
        }

        1 -> {
            // Kind 1's body never changes label, so the copy always gets the selection mode given
            // at construction.
            MultiStateSuspendLambda(
                state as TimePickerState,
                label,
                injected0 as FocusRequester,
                completion as Continuation<Any?>
            ) as Continuation<Unit>
        }

        2 -> {
            MultiStateSuspendLambda(
                state as TopicsManagerHolder,
                injected0 as GetTopicsRequest,
                completion as Continuation<Any?>,
                2
            ) as Continuation<Unit>
        }

        3 -> {
            // The new state is p1, which kind 3's body later casts to TransactionScope.
            MultiStateSuspendLambda(
                injected0 as TriggerBasedInvalidationTracker,
                completion as Continuation<Any?>,
                3
            ).also { it.state = p1 } as Continuation<Unit>
        }

        4 -> {
            MultiStateSuspendLambda(
                state as TriggerBasedInvalidationTracker,
                injected0 as Function0<*>,
                completion as Continuation<Any?>,
                4
            ) as Continuation<Unit>
        }

        5 -> {
            // p1 becomes the value that kind 5 emits to the captured collector.
            MultiStateSuspendLambda(
                injected0 as FlowCollector<*>,
                completion as Continuation<Any?>,
                5
            ).also { it.state = p1 } as Continuation<Unit>
        }

        6 -> {
            MultiStateSuspendLambda(
                state as UpdateViewModel,
                injected0 as MutableState<*>,
                completion as Continuation<Any?>,
                6
            ) as Continuation<Unit>
        }

        7 -> {
            MultiStateSuspendLambda(
                state as UserReviewViewModel,
                injected0 as MutableState<*>,
                completion as Continuation<Any?>,
                7
            ) as Continuation<Unit>
        }

        8 -> {
            MultiStateSuspendLambda(
                state as VideoViewModel,
                injected0 as MutableState<*>,
                completion as Continuation<Any?>,
                8
            ) as Continuation<Unit>
        }

        9 -> {
            MultiStateSuspendLambda(
                state as Flow<*>,
                injected0 as VirtualCameraState,
                completion as Continuation<Any?>,
                9
            ) as Continuation<Unit>
        }

        10 -> {
            MultiStateSuspendLambda(
                state as Function1<*, *>,
                injected0 as MutableState<*>,
                completion as Continuation<Any?>,
                10
            ) as Continuation<Unit>
        }

        else -> {
            // Any kind outside 0 to 10 ends up here, and the copy is always built as kind 11.
            MultiStateSuspendLambda(
                state as Recomposer,
                injected0 as View,
                completion as Continuation<Any?>,
                11
            ) as Continuation<Unit>
        }
    }

    /**
     * Dispatches first on kind and then on label. At label 0 a body rethrows any incoming failure,
     * records label 1, starts its inner call and returns COROUTINE_SUSPENDED if that call
     * suspends. At label 1 it rethrows a failure from that call or carries on. Any other label
     * throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = state as TextFieldDecoratorModifierNode
                        // The block is typed to return Nothing, so establishing the session cannot
                        // return normally.
                        val session = TextSelectionHandleJob(
                            node,
                            injected0 as ReceiveContentConfiguration,
                            null,
                            6
                        ) as suspend PlatformTextInputSessionScope.() -> Nothing
                        // label is set before the start, so a resume with label 1 goes straight to
                        // the result check and does not open a second session.
                        label = 1
                        if ((suspend { node.establishTextInputSession(session) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only if the session call comes back without throwing, which its Nothing
                // type rules out. The throw keeps the branch from falling through.
                throw KotlinNothingValueException()
            }

            1 -> {
                result.getOrThrow()
                // Focus is requested only when the picker's current selection equals the mode
                // built into this instance. For example, built with 1 while the selection is 0,
                // nothing happens.
                if ((state as TimePickerState).selection.value == label) {
                    (injected0 as FocusRequester).requestFocus()
                }
                // Kind 1 never suspends, so it finishes in a single call.
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val manager: TopicsManager = (state as TopicsManagerHolder).topicsManager
                        val request = injected0 as GetTopicsRequest
                        label = 1
                        val r = (suspend { manager.getTopics(request) })
                            .startCoroutineUninterceptedOrReturn(this)
                        // Kinds 2 and 3 return the inner call's value as the lambda's result,
                        // whether it comes at once or on resume at label 1.
                        return if (r === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else r
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // state here is the p1 given to create, not a value captured at
                        // construction.
                        val scope = state as TransactionScope<*>
                        val tracker = injected0 as TriggerBasedInvalidationTracker
                        label = 1
                        val r = (suspend { tracker.checkInvalidatedTables(scope) })
                            .startCoroutineUninterceptedOrReturn(this)
                        return if (r === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else r
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            4 -> {
                // Read before the label check, so the start path and the resume path can both call
                // it.
                val cleanup = injected0 as Function0<*>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A failure thrown while the call is starting also runs cleanup before it
                        // propagates.
                        try {
                            val tracker = state as TriggerBasedInvalidationTracker
                            label = 1
                            if ((suspend { tracker.a() })
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                // Cleanup runs once the call resumes, not on suspension.
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            cleanup()
                            throw e
                        }
                    }
                    1 -> {
                        // On resume, a failed result still runs cleanup once and is then rethrown.
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            cleanup()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Normal path: cleanup runs exactly once, whether the call finished at once or
                // after a resume.
                cleanup()
                return Unit
            }

            5 -> {
                // The value to emit is the p1 that create stored in state.
                val value = state
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = injected0 as FlowCollector<Any?>
                        label = 1
                        if ((suspend { collector.emit(value) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewState = (state as UpdateViewModel).state
                        // Kinds 6 and 7 build the same collector type and differ only in the view
                        // model and the second argument, 22 or 23.
                        val collector = StateCollector(injected0 as MutableState<Any?>, 22)
                        label = 1
                        if ((suspend { viewState.collect(collector) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reaching here means collect returned. Kinds 6 to 8 treat that as impossible and
                // signal it with KotlinNothingValueException.
                throw KotlinNothingValueException()
            }

            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewState = (state as UserReviewViewModel).state
                        val collector = StateCollector(injected0 as MutableState<Any?>, 23)
                        label = 1
                        if ((suspend { viewState.collect(collector) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewState = (state as VideoViewModel).state
                        // Kind 8 differs from kinds 6 and 7 only in the collector built around the
                        // MutableState.
                        val collector = VideoWatchNavigationController(injected0 as MutableState<Any?>)
                        label = 1
                        if ((suspend { viewState.collect(collector) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }

            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Unlike kinds 6 to 8, a normal end of collect here returns Unit instead
                        // of throwing.
                        val flow = state as Flow<*>
                        val collector = DispatchingFlowCollector(
                            injected0 as VirtualCameraState,
                            21
                        )
                        label = 1
                        if ((suspend { flow.collect(collector) })
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The block runs only if the flag is true when the body starts. Otherwise
                        // label stays 0 and the body returns Unit at once.
                        if ((injected0 as MutableState<Boolean>).value) {
                            val block = state as Function1<Continuation<Any?>, Any?>
                            label = 1
                            // The block gets this object as its continuation, so if it suspends,
                            // its completion resumes this body at label 1.
                            if (block.invoke(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Read before the label check, so both the start path and the resume path can
                // clear the view's link.
                val recomposer = state as Recomposer
                val rootView = injected0 as View
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            // Setting label inside try means a failure thrown while join is
                            // starting still clears the view's composition context.
                            label = 1
                            if ((suspend { recomposer.join() })
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // The context is cleared only while it still points at this
                            // recomposer, so a view already moved to another context is left
                            // alone.
                            if (rootView.compositionContext === recomposer) {
                                rootView.compositionContext = null
                            }
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            if (rootView.compositionContext === recomposer) {
                                rootView.compositionContext = null
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once join has finished normally, the same guarded clearing runs before the body
                // returns.
                if (rootView.compositionContext === recomposer) {
                    rootView.compositionContext = null
                }
                return Unit
            }
        }
    }
}
