package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An adapter to make a function implement the LiveData Observer interface.
 *
 * This class allows a lambda or a function reference to be used as an observer for
 * LiveData. It wraps the provided function and forwards any "onChanged" calls to it.
 *
 * @param function The function to be invoked when the LiveData's value changes.
 */
internal class zzq(
    private val function: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality goes by the wrapped function, so two adapters around one function count as the same
     * observer, for example when removing it.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }

    /**
     * Matches equals, which compares only the function.
     */
    override fun hashCode() = function.hashCode()
}
