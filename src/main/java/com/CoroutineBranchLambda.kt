/*
 * Runs one of a fixed set of suspend bodies each time the object is invoked, choosing it by the
 * integer given at construction. The constructor only stores a receiver and an argument. invoke
 * casts them to the types its chosen branch needs, so a wrong pairing fails only when that branch
 * runs, not when the object is built. Many branches collect a flow into a collector built from the
 * argument and return only when that collection ends. Others do a single suspending action, such
 * as a delay, an emit, an animation or a clipboard write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import android.content.Context

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.style.StyleOuterNode
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.material.SwipeableState
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.toMillis
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.toMillis
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.core.SimpleActor
import androidx.datastore.core.WriteScope
import androidx.navigation.NavController
import androidx.room.Transactor
import androidx.work.impl.WorkDatabase_Impl

import app.cash.zipline.internal.bridge.`StateFlowSerializer$toStateFlow$1$collect$2$1`
import app.cash.zipline.internal.bridge.StateFlowZiplineService

import com.ralnotra.compose.tooling.debugmenu.shakeGestureFlow
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel
import com.ralnotra.presentation.scanner.ScannerViewModel
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.storybook.ui.home.StorybookHomeViewModel
import com.telnevel.revolver.RevolverEffect
import com.telnevel.revolver.RevolverViewModel

import io.github.aakira.napier.Napier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.test.TestCoroutineScheduler
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.yield

/**
 * Suspend bodies selected by [arity]. Variants 5, 20, 22, 27 and 28 work on the scope handed to [invoke];
 * the others use the [receiver] given at construction.
 */
class CoroutineBranchLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val arity: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves the receiver null, so it suits only branches that read just the argument and the
     * scope, or that tolerate a null receiver, such as 18, 19 and 25.
     */
    constructor(argument: Any?, arity: Int) : this(null, argument, arity)

    /**
     * Casts to generic types are unchecked, so a wrong type argument passes the cast and fails
     * later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: Any?): Any? {
        // The else branch catches every arity outside 0 to 28, negatives included.
        when (arity) {
// Collection keeps this call suspended until the flow completes or the caller is cancelled; the
// MutableState and the number are handed to the collector unchanged.
0 -> (this.receiver as RestaurantFinderFilterViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 12))
1 -> (this.receiver as RestaurantFinderDetailsOpeningHoursViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 14))
2 -> (this.receiver as RestaurantFinderSearchViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 15))
// The class names are logged before the emit, so the log line appears even if the emit suspends or
// is cancelled.
3 -> (this.argument as RevolverEffect).let { effect ->
    (this.receiver as RevolverViewModel).let {
        Napier.d("RevolverViewModel ${it::class.simpleName} emitting effect ${effect::class.simpleName}")
        it._effect.emit(effect)
    }
}
4 -> (this.receiver as DealsRewardsListViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 16))
// The caller's scope is handed to the collector with the node, so this branch needs a
// CoroutineScope as the invoke argument.
5 -> (this.argument as RippleNode).let { rippleNode -> rippleNode.o.interactions.collect(EffectCollector2(rippleNode, scope as CoroutineScope, 5)) }
// The argument must be an Array<String>; it goes with the database into the block run on the
// connection.
6 -> (this.receiver as WorkDatabase_Impl).let { workDatabase -> workDatabase.connectionManager.useConnection(false, androidx.room.l(workDatabase, this.argument as Array<String>, null) as suspend (Transactor) -> Unit) }
7 -> (this.receiver as Context).shakeGestureFlow().collect(StateCollector(this.argument as MutableState<*>, 17))
// The lock is taken first and released if the select was already won elsewhere; otherwise the
// mutex would stay held with no clause left to release it.
8 -> (this.receiver as MutexSelectOwner).let { producerScope -> producerScope.mutex.lock(); if (!(this.argument as SelectInstance<*>).trySelect(producerScope, Unit)) producerScope.mutex.unlock() }
9 -> (this.receiver as DealsRedemptionDetailsViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 18))
10 -> (this.receiver as ScannerViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 19))
11 -> (this.receiver as InteractionSource).interactions.collect(ReleaseActionCollector(3, this.argument as Function0<*>))
12 -> (this.receiver as SecondaryWorkspacePreventionViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 20))
13 -> (this.receiver as InteractionSource).interactions.collect(DispatchingFlowCollector(this.argument as MutableIntState, 19))
// Suspends until the clipboard write returns.
14 -> (this.receiver as Clipboard).let { clip -> clip.setClipEntry((this.argument as AnnotatedString).toClipEntry()) }
// The check throws unless the starting value is positive. Each pass checks that a is active,
// receives one element from c and calls b with it. The loop stops when the decremented value
// reaches zero, so a starting value of 3 gives three passes.
15 -> (this.argument as SimpleActor<Any?>).let { actor -> check(actor.d.get() > 0); do { actor.a.ensureActive(); actor.b(actor.c.receive()) } while (actor.d.decrementAndGet() != 0) }
// The State is read only after drag returns, so the function called with 0f is whichever one it
// holds at that moment.
16 -> (this.receiver as DraggableState).let { sds -> sds.drag(MutatePriority.UserInput, StateCheckSuspendLambda(2, 10, null) as suspend DragScope.() -> Unit); ((this.argument as State<*>).value as Function1<Float, Any?>).invoke(0.0f) }
17 -> (this.receiver as SmartWebViewViewModel).state.collect(StateCollector(this.argument as MutableState<*>, 21))
// A null snackbar skips both the delay and the dismiss. If the delay is cancelled, dismiss is
// never called.
18 -> (this.receiver as SnackbarData?)?.let { snackData -> delay(snackData.visuals.duration.toMillis(snackData.visuals.actionLabel != null, this.argument as AccessibilityManager?)); snackData.dismiss() }
// Same timing as the branch above, for the Material 2 snackbar type.
19 -> (this.receiver as androidx.compose.material.SnackbarData?)?.let { snackData -> delay(snackData.duration.toMillis(snackData.actionLabel != null, this.argument as AccessibilityManager?)); snackData.dismiss() }
20 -> (scope as ProducerScope<Any?>).let { producerScope -> (this.argument as StateFlowZiplineService<Any?>).collect(`StateFlowSerializer$toStateFlow$1$collect$2$1`(producerScope)) }
// animateTo suspends until the value reaches 0f or the animation is interrupted.
21 -> (this.receiver as AnimatedValueHolder).let { holder -> holder.animatable.animateTo(targetValue = 0.0f, animationSpec = this.argument as AnimationSpec<Float>) }
// The receiver is ignored here; only the scope and the argument are used.
22 -> (scope as WriteScope<Any?>).let { writeScope -> writeScope.writeData(this.argument) }
23 -> (this.receiver as StorybookHomeViewModel).actions.collect(StorybookHomeActionCollector(this.argument as NavController))
24 -> (this.receiver as StyleOuterNode).y.let { styleState -> styleState.processInteractions(this.argument as InteractionSource) }
// An equal current value means no animation is started.
25 -> (this.argument as SwipeableState<Any?>).let { swipeableState -> if (this.receiver != swipeableState.currentValue) { swipeableState.animateTo(this.receiver) } }
// reset runs only after join returns, which happens once the job has completed, whatever the
// reason.
26 -> (this.receiver as Job).let { job -> job.join(); (this.argument as PressGestureScopeImpl).reset(); Unit }
// Runs queued test tasks while the caller's scope is active, yielding after each one. When nothing
// runs, it waits for a dispatch event. The loop has no exit, so it ends only when a suspending
// call throws, as on cancellation.
27 -> (this.argument as TestScope).let { testScope -> (scope as CoroutineScope).let { cs -> while (true) { if (testScope.testScheduler.tryRunNextTaskUnless { !cs.isActive }) yield() else testScope.testScheduler.receiveDispatchEvent() } } }
// Same loop as the branch above, driven by the scheduler passed in directly.
28 -> (this.argument as TestCoroutineScheduler).let { testScheduler -> (scope as CoroutineScope).let { cs -> while (true) { if (testScheduler.tryRunNextTaskUnless { !cs.isActive }) yield() else testScheduler.receiveDispatchEvent() } } }
else -> (this.argument as TextFieldDecoratorModifierNode).let { decorator -> when (this.receiver as KeyCommand) { KeyCommand.COPY -> decorator.textFieldSelectionState.copy(false); KeyCommand.PASTE -> decorator.textFieldSelectionState.paste(); KeyCommand.CUT -> decorator.textFieldSelectionState.cut(); else -> Unit } }
        }
        // Reached by every branch that completes; branches 27 and 28 never get here.
        return Unit
    }
}
