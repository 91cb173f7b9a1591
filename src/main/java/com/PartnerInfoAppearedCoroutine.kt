/*
 * Runs when the partner information screen appears. It sets the tab bar visibility, emits a
 * ViewAppeared event carrying the text, and launches two child coroutines into the same scope. One
 * child gets the view model, and the other gets the view model and the state. The body never
 * suspends, so it returns Unit in one pass while the children keep running in the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shared.ui.delegates.TabBarDelegate

class PartnerInfoAppearedCoroutine(
	@JvmField val tabBarDelegate: TabBarDelegate,
	@JvmField val tabBarVisible: Boolean,
	@JvmField val viewModel: PartnerInformationViewModel,
	@JvmField val text: String,
	@JvmField val state: MutableState<*>?,
	completion: Continuation<Unit>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
	/**
	 * This is set only by create. Reading it on an instance not made by create throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var scope: CoroutineScope

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
	{
		val result = PartnerInfoAppearedCoroutine(this.tabBarDelegate,
		                                          this.tabBarVisible,
		                                          this.viewModel,
		                                          this.text,
		                                          this.state,
		                                          completion as Continuation<Unit>)
		// The scope is kept here because the body launches its children into it.
		result.scope = value as CoroutineScope

		return result
	}

	override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
		(create(p1, p2) as PartnerInfoAppearedCoroutine).invokeSuspend(Result.success(Unit))

	override fun invokeSuspend(result: Result<Any?>) : Any? {
		val scope = this.scope
		result.getOrThrow()

		// The visibility and the event both happen before either launch, so they are done by the
		// time the children are started.
		this.tabBarDelegate.showTabBar.value = this.tabBarVisible
		this.viewModel.emit(PartnerInformationEvent.ViewAppeared(this.text))
		// launch does not wait, so neither child is awaited by this body.
		scope.launch(block = ViewModelSuspendLambda(this.viewModel, null, 18) as suspend CoroutineScope.() -> Unit)
		scope.launch(block = ViewModelStateSuspendLambda(this.viewModel, this.state, null, 7) as suspend CoroutineScope.() -> Unit)

		return Unit
	}
}
