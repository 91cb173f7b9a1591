/*
 * Resumes C3OrderDetailsViewModel.loadRestaurantDetails. invokeSuspend keeps the incoming Result
 * object itself and sets the sign bit of labelBits. It then calls the function again with 0 as its
 * first argument and this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3orderdetails.C3OrderDetailsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for C3OrderDetailsViewModel.loadRestaurantDetails coroutine
 */
class OrderDetailsContinuation2(
    val viewModel: C3OrderDetailsViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    
    var result: Any? = null
    var labelBits: Int = 0
    
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelBits = labelBits or Int.MIN_VALUE
        return (viewModel::loadRestaurantDetails as (Any?, Continuation<Any?>) -> Any?)(0, this)
    }
}
