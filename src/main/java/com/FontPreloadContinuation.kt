/*
 * Holds the state of the resolver's suspending preload call while it is suspended, so the call can
 * resume at the right point. When the awaited work completes, invokeSuspend stores its result,
 * marks label, and calls preload again with this object.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_PROPERTY_TYPE",
    "UNCHECKED_CAST",
)

package com

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamily

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Referenced class: androidx.compose.ui.text.font.FontFamilyResolverImpl
class FontPreloadContinuation(val resolver: FontFamilyResolverImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var fontList: FontListFontFamily? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resumption and leaves the lower bits that hold the resume
        // point unchanged.
        this.label = this.label or Int.MIN_VALUE
        // Calls the suspend function with this object as its continuation
        return (resolver::preload as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
