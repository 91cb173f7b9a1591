/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and passes each onChanged value
 * straight to it. Through FunctionAdapter it exposes that function as its delegate, and equals and
 * hashCode both go by the function alone. caseId picks a branch in each method, but every branch,
 * including the else for values outside 0 to 4, does the same thing, so behaviour never depends on
 * caseId.
 */
package com

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(@JvmField val function: Function1<Any?, Any?>, @JvmField val caseId: Int) :

    Observer<Any?>,
    FunctionAdapter {


    override fun getFunctionDelegate(): Function<*> =
        when (caseId) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            else -> function
        }

    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

    /**
     * True only for another Observer that is also a FunctionAdapter whose delegate equals
     * function; the other object's caseId is not compared, so wrappers with different caseId
     * values around the same function are equal.
     */
    override fun equals(other: Any?): Boolean =
        when (caseId) {
            0 -> other is Observer<*> && other is FunctionAdapter &&
                    function.equals(other.getFunctionDelegate())
            1 -> other is Observer<*> && other is FunctionAdapter &&
                    function.equals(other.getFunctionDelegate())
            2 -> other is Observer<*> && other is FunctionAdapter &&
                    function.equals(other.getFunctionDelegate())
            3 -> other is Observer<*> && other is FunctionAdapter &&
                    function.equals(other.getFunctionDelegate())
            4 -> other is Observer<*> && other is FunctionAdapter &&
                    function.equals(other.getFunctionDelegate())
            else -> other is Observer<*> && other is FunctionAdapter &&
                    function.equals(other.getFunctionDelegate())
        }

    /**
     * Hashes the function alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int =
        when (caseId) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2 -> function.hashCode()
            3 -> function.hashCode()
            4 -> function.hashCode()
            else -> function.hashCode()
        }
}
