/*
 * One function object with two roles, chosen by lambda. When lambda is 0, it sets a graphics
 * layer's alpha from the state's number. Any other value treats the state as a Lottie frame
 * callback and returns that callback's result.
 */
package com

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.airbnb.lottie.value.LottieFrameInfo

internal class GraphicsAlphaLambda(
    private val alphaAnimationSpec: State<*>,
    val lambda: Int
) : (Any?) -> Any? {

    /**
     * The state is read on every call, so each call uses its latest value.
     */
    override fun invoke(argument: Any?): Any? = when(lambda) {
        0 -> {
            (argument as GraphicsLayerScope).alpha = (alphaAnimationSpec.value as Number).toFloat()
            Unit
        }
        else -> {
            // The state holds the latest dynamic property callback
            @Suppress("UNCHECKED_CAST")
            val callback = alphaAnimationSpec.value as (LottieFrameInfo<*>) -> Any?
            callback.invoke(argument as LottieFrameInfo<*>)
        }
    }
}
