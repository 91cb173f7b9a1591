/*
 * Function reference object for registerSelectForSend on pc8. invoke tries a lock on its first
 * argument. If the lock is free, the select registers at once with Unit. Otherwise registration is
 * handed to a launched coroutine. It returns Unit and ignores its third argument.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectInstance

class RegisterSelectForSendFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(select: Any?, select1: Any?, param: Any?): Any? {
        // A ClassCastException is thrown if the arguments are not a pc8 and a SelectInstance.
        select as pc8
        select1 as SelectInstance<*>
        if (select.e.tryLock()) {
            select1.selectInRegistrationPhase(Unit)
        } else {
            // The lock is taken: wait for it in a new coroutine before selecting
            select.launch(block = SelectRegistrationLambda(select, select1, null, 8))
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = RegisterSelectForSendFunction(
            3,
            pc8::class.java,
            "registerSelectForSend",
            "registerSelectForSend(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
