/*
 * Holds a suspended bringIntoView call's saved rect, arguments and progress. On resume it
 * re-enters owner.bringIntoView with itself, passing null as the first argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BringIntoViewContinuation(@JvmField val owner: BringIntoViewOwner, completion: kotlin.coroutines.Continuation<Any?>?) :
	kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
	@JvmField
	var arguments: Array<Any>? = null
	
	@JvmField
	var rect: androidx.compose.ui.geometry.Rect? = null
	
	@JvmField
	var result: Any? = null
	
	@JvmField
	var label: Int = 0
	
	@JvmField
	var state: Int = 0
	
	@JvmField
	var index: Int = 0
	
	override fun invokeSuspend(`$result`: Any?): Any? {
		// The sign bit marks this as a resumption, so bringIntoView continues from the saved label
		// instead of starting over.
		this.label = this.label or Integer.MIN_VALUE
		this.result = `$result`
		return owner.bringIntoView(null, this)
	}
}
