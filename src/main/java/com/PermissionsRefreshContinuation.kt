/*
 * Keeps the suspended state of the repository's refreshUserPropertiesPermissionsForAnalytics: the
 * loop iterator, current item, string element and index survive across suspensions. invokeSuspend
 * re-enters that function with this object so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.onboarding.OnboardingRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PermissionsRefreshContinuation(@JvmField val repository: OnboardingRepositoryImpl, completion: kotlin.coroutines.Continuation<Any?>?) :
	kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
	@JvmField
	var result: Any? = null
	
	@JvmField
	var label: Int = 0
	
	@JvmField
	var `value`: Any? = null
	
	@JvmField
	var item: Any? = null
	
	@JvmField
	var `iterator`: Iterator<Any>? = null
	
	@JvmField
	var receiver: Any? = null
	
	@JvmField
	var `element`: String? = null
	
	@JvmField
	var index: Int = 0
	
	override fun invokeSuspend(result: Result<Any?>): Any? {
		// The sign bit tells the function this is a resumption, so it resumes at the saved label.
		this.label = this.label or Integer.MIN_VALUE
		this.result = result.value
		return (repository::refreshUserPropertiesPermissionsForAnalytics as (Continuation<Any?>) -> Any?)(this)
	}
}
