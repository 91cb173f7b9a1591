/*
 * Applies one float to a target, chosen by kind. Kinds 0 to 6 cast the target to
 * ConstraintReference and set pivot, rotation or scale; for example, kind 5 with 2f calls
 * scaleX(2f). Any other kind casts to GraphicsLayerScope and sets rotationX, so a mismatched
 * target throws ClassCastException.
 */
package com

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.constraintlayout.core.state.ConstraintReference
import kotlin.jvm.internal.Lambda

class ConstraintTransformLambda2(val value: Float, val kind: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(target: Any?) {
        when (kind) {
            0 -> (target as ConstraintReference).pivotX(value)
            1 -> (target as ConstraintReference).pivotY(value)
            2 -> (target as ConstraintReference).rotationX(value)
            3 -> (target as ConstraintReference).rotationY(value)
            4 -> (target as ConstraintReference).rotationZ(value)
            5 -> (target as ConstraintReference).scaleX(value)
            6 -> (target as ConstraintReference).scaleY(value)
            else -> (target as GraphicsLayerScope).rotationX = value
        }
    }
}
