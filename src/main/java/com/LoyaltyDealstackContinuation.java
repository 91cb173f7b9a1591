/*
 * Holds the suspended state of the data source's getDealstack call: a resume point, six saved
 * slots and the latest result. When the coroutine resumes, invokeSuspend stores the result, sets
 * the label's top bit and re-enters getDealstack with this object as its continuation.
 */
package com;

import com.ralnotra.repository.c3deals.datasources.C3LoyaltyDataSourceImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of the suspending C3LoyaltyDataSourceImpl.getDealstack call.
public final class LoyaltyDealstackContinuation extends ContinuationImpl {
    /**
     * Resume point; invokeSuspend ORs in the top bit and leaves the lower bits as they were.
     */
    public int label;
    /**
     * Slots kept across a suspension; invokeSuspend neither reads nor changes them.
     */
    public Object savedLocal0;
    public Object savedLocal1;
    public Object savedLocal2;
    public Object savedLocal3;
    public Object savedLocal4;
    public Object savedLocal5;
    /**
     * Set before re-entry so getDealstack can find the value the coroutine resumed with.
     */
    public Object result;
    public final C3LoyaltyDataSourceImpl dataSource;

    public LoyaltyDealstackContinuation(C3LoyaltyDataSourceImpl dataSource, Continuation continuation) {
        super(continuation);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of this continuation.
        this.label |= 0x80000000;
        // Passes null as the first argument and this object as the continuation; whatever comes
        // back, a value or the suspension marker, goes straight to the resuming caller.
        return this.dataSource.getDealstack(null, this);
    }
}
