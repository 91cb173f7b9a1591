/*
 * Scores a curve parameter t for a minimum search. It takes the angle of the cubic's point at t,
 * measured from (measurer.a, measurer.b), shifts it by target, and returns how far that lies from
 * threshold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.graphics.shapes.AngleMeasurer
import androidx.graphics.shapes.Cubic
import androidx.graphics.shapes.FindMinimumFunction
import androidx.graphics.shapes.angle
import androidx.graphics.shapes.positiveModulo
import androidx.graphics.shapes.twoPi
import androidx.graphics.shapes.x
import androidx.graphics.shapes.y
import kotlin.math.abs

class CubicAngleDistanceFunction(private val cubic: Cubic, private val measurer: AngleMeasurer, private val target: Float, private val threshold: Float) :
	FindMinimumFunction {
	override fun invoke(t: Float): Float {
		val point = cubic.pointOnCurve(t)
		// positiveModulo wraps negative differences into [0, 2π), so −6.1 becomes about 0.183.
		return abs(positiveModulo(angle(point.x - measurer.a, point.y - measurer.b) - target, twoPi) - threshold)
	}
}
