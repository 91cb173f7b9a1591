/*
 * Holds the suspended state of searchPlaceWithPlacesDetail: one saved local, the last result and a
 * label marking where the function stopped. When resumed, invokeSuspend records the raw result and
 * calls the function again with this continuation, so it continues from the saved point instead of
 * starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of DeliveryAddressEditorViewModel.searchPlaceWithPlacesDetail.
class SearchPlaceContinuation(
    @JvmField val viewModel: DeliveryAddressEditorViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var savedLocal: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Raw result value, as the resumed function reads it
        this.result = result.value
        // The sign bit marks a resumption, so the called function reuses this object instead of
        // allocating a new one.
        label = label or Int.MIN_VALUE
        // The second argument is null; on resumption the function reads its state from this
        // continuation.
        @Suppress("UNCHECKED_CAST")
        return (DeliveryAddressEditorViewModel::searchPlaceWithPlacesDetail as (DeliveryAddressEditorViewModel, Any?, Continuation<Any?>) -> Any?)
            .invoke(viewModel, null, this)
    }
}
