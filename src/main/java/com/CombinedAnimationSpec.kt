/*
 * Combines two Float specs and one Offset spec into one AnimationSpec over Any?. Each part is
 * vectorized with its own fixed converter, whatever the type of the caller's converter. The three
 * results are handed, together with that converter, to one delegating vectorized spec.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.foundation.gestures.`DelegatingAnimationSpec$vectorize$1`
import androidx.compose.ui.geometry.Offset

class CombinedAnimationSpec(
    val floatSpec: AnimationSpec<Float>,
    val offsetSpec: AnimationSpec<Offset>,
    val secondFloatSpec: AnimationSpec<Float>
) : AnimationSpec<Any?> {
    override fun <V : AnimationVector> vectorize(converter: TwoWayConverter<Any?, V>):
        VectorizedAnimationSpec<V> {
            val floatVectorInterpolator = floatSpec.vectorize(Float.VectorConverter)
            val offsetVectorInterpolator = offsetSpec.vectorize(Offset.VectorConverter)
            val secondFloatVectorInterpolator = secondFloatSpec.vectorize(Float.VectorConverter)

            // The caller's converter is not used to vectorize anything here; it is only passed on
            // to the delegating spec.
            return `DelegatingAnimationSpec$vectorize$1`(
                converter, floatVectorInterpolator, offsetVectorInterpolator,
                secondFloatVectorInterpolator
            )
        }
}
