/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface: apply passes its non-null
 * input to function and returns the result. Every caseId branch, 0 through 12 and the else, makes
 * that same call.
 */
package com

import io.reactivex.functions.Function

class MappedFunction(@JvmField val function: Function1<Any, Any>, @JvmField val caseId: Int) :
    Function<Any, Any> {

    override fun apply(t: Any): Any =
        when (caseId) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            10 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            else -> function.invoke(t)
        }
}
