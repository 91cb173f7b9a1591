/*
 * Holds the suspended state of one call to the repository's getDsAnonymousToken so that call can
 * resume where it stopped. The spilled fields keep a flag, a mutex, a value and an int alive
 * across suspension, while result holds the value delivered on resumption and label holds the
 * state-machine position.
 */
package com;

import com.ralnotra.repository.authentication.AuthenticationRepositoryImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class AnonymousTokenContinuation extends ContinuationImpl {
    public boolean spilledFlag;
    public Mutex spilledMutex;
    public Object spilledValue;
    public int spilledInt;
    public Object result;
    public int label;
    public final AuthenticationRepositoryImpl repository;

    public AnonymousTokenContinuation(AuthenticationRepositoryImpl authenticationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = authenticationRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl, kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspending function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the same method with this object, which lets it read label and the spilled
        // fields rather than start a new call.
        return this.repository.getDsAnonymousToken(false, this);
    }
}
