/*
 * Returns a fixed value chosen by kind and ignores its argument; kinds 0 and 3 give the calling
 * thread's Choreographer, and unknown kinds give Unit.
 */
package com

class SwitchingSuspendLambda(private val kind: Int) : suspend (Any?) -> Any?
{
	override suspend fun invoke(p1: Any?): Any? = when (kind) {
		0 -> android.view.Choreographer.getInstance()
		1 -> null
		2 -> Unit
		3 -> android.view.Choreographer.getInstance()
		4 -> true
		5 -> Unit
		6 -> Unit
		7 -> Unit
		8 -> Unit
		9 -> Unit
		10 -> true
		11 -> true
		12 -> Unit
		13 -> Unit
		14 -> Unit
		else -> Unit
	}
}
