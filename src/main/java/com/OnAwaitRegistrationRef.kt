/*
 * Three-argument function reference to JobSupport.onAwaitInternalRegFunc. invoke casts its first
 * argument to the job and its second to the select instance, passes the third through unchanged,
 * and returns Unit. INSTANCE is the shared reference, and its arity of 3 matches invoke's
 * parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

class OnAwaitRegistrationRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p1 as JobSupport).onAwaitInternalRegFunc(p2 as SelectInstance<*>, p3)
        return Unit
    }

    companion object {
        // Reference to JobSupport.onAwaitInternalRegFunc
        @JvmField
        val INSTANCE = OnAwaitRegistrationRef(
            3, JobSupport::class.java, "onAwaitInternalRegFunc",
            "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
