/*
 * Resumes a suspended getProfile call on the held repository. Each time invokeSuspend runs, it
 * stores the result, marks the label, and calls getProfile again with false and this object as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.c3account.C3AccountRepositoryImpl
import com.ralnotra.repository.c3account.models.C3ProfileDetails

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ProfileDetailsContinuation(val repository: C3AccountRepositoryImpl, completion: Continuation<Any?>) : ContinuationImpl(completion){

    override fun invokeSuspend(result: Result<Any?>): Any?{

        this.result = result
        // The sign bit lets getProfile recognise this object as a resumption of its own state
        // machine.
        this.label = this.label or Int.MIN_VALUE

        // Whatever getProfile returns, including the coroutine-suspended marker, is returned
        // unchanged.
        return (this.repository::getProfile as (Any?, Continuation<Any?>) -> Any?)(false, this)
    }

    var profileDetailsCompanion: C3ProfileDetails.Companion? = null

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0


}
