/*
 * Keeps the resume state of GraphicsLayer.toImageBitmap. On resume it records the result, flags
 * its label and calls toImageBitmap again on the same layer with itself as the continuation, then
 * returns whatever that call returns, which may be COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state of [GraphicsLayer.toImageBitmap]. */
class GraphicsLayerBitmapContinuation : ContinuationImpl {

    @JvmField var result: Any? = null
    @JvmField var label2: Int = 0
    @JvmField val graphicsLayer: GraphicsLayer

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this object as a resume in progress rather than a new call.
        this.label2 = this.label2 or Integer.MIN_VALUE
        return (graphicsLayer::toImageBitmap).startCoroutineUninterceptedOrReturn(this)
    }

    constructor(graphicsLayer: GraphicsLayer, continuation: Continuation<Any?>?) : super(continuation) {
        this.graphicsLayer = graphicsLayer
    }
}
