/*
 * Holds a coroutine context and two parallel arrays of length n, one for values and one for
 * ThreadContextElements, plus a mutable index that starts at zero.
 */
package com;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class ThreadContextState
{
    public final CoroutineContext context;
    public int index;
    public final Object[] values;
    public final ThreadContextElement[] elements;
    
    public ThreadContextState(final CoroutineContext context, final int n) {
        this.context = context;
        this.values = new Object[n];
        this.elements = new ThreadContextElement[n];
    }
}
