/*
 * Adapts a function into a LiveData Observer: onChanged passes each value to the wrapped function,
 * and equality and hashing follow that function, so two adapters around the same function compare
 * equal.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Generic Observer for LiveData that adapts a Function into a Observer. */
internal class zzav(function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  @JvmField val a: (Any?) -> Unit = function

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && a == other.getFunctionDelegate()
  }

  override fun getFunctionDelegate(): Function<*> {
    return a
  }

  override fun hashCode(): Int {
    return a.hashCode()
  }

  override fun onChanged(t: Any?) {
    a.invoke(t)
  }
}
