/*
 * The three cases are unrelated, and each reads its four captured values and the argument through
 * fixed casts. Case 0 forks a subtype check for each element of a collection. Case 1 looks up a
 * class across module dependencies and substitutes against the match. Every other value updates
 * card color state. A function value that does not match the captured types fails with
 * ClassCastException at the first cast.
 */
@file:Suppress("UNCHECKED_CAST")

package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.feature.home.utils.CardContent
import java.util.AbstractCollection
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

// Shared function object; `function` selects which captured action runs.
class MultiActionFunction3(@JvmField val function: Int,
                           @JvmField val first: Any?,
                           @JvmField val second: Any?,
                           @JvmField val third: Any?,
                           @JvmField val fourth: Any?) : Function1<Any?, Any?> {

	override fun invoke(argument: Any?): Any?
	{
		when (this.function)
		{
			0 -> {
				val collection = this.first as AbstractCollection<*>
				val state = this.second as TypeCheckerState
				val context = this.third as TypeSystemContext
				val marker = this.fourth as RigidTypeMarker
				val forkContext = argument as TypeCheckerState.ForkPointContext

				// One fork is added per element, each pairing that element with the same state,
				// context and marker. An empty collection adds none. Every element must be a
				// RigidTypeMarker.
				for (subType in collection)
				{
					forkContext.fork(
						SubtypeForkAction(state,
						                  context,
						                  subType as RigidTypeMarker,
						                  marker))
				}

				return Unit
			}
			1 -> {
				val descriptor = this.first as ClassDescriptor
				val substitution = this.second as RawSubstitution
				val type = this.third as SimpleType
				val attributes = this.fourth as JavaTypeAttributes
				val refiner = argument as KotlinTypeRefiner

				val classId = descriptor.classId
				// A descriptor without a class id yields null without consulting the refiner.
				if (classId != null)
				{
					val found = refiner.findClassAcrossModuleDependencies(classId)
					// Null is also returned when the refiner finds nothing or finds the same
					// descriptor, so substitution happens only for a different class. In that case
					// only first of the result is kept, cast to SimpleType.
					if (found != null && found != descriptor)
					{
						return substitution.a(type, found, attributes).first as SimpleType
					}
				}

				return null
			}
			else -> {
				val color = argument as Color

				// Without tintBackground the color is ignored and nothing changes. With it, the
				// color state and the true flag are set before the optional callback runs, and the
				// callback is skipped when it is null.
				if ((this.first as CardContent).tintBackground)
				{
					(this.second as MutableState<Color>).value = color
					(this.third as MutableState<Boolean>).value = true
					(this.fourth as ((Color) -> Any?)?)?.invoke(color)
				}

				return Unit
			}
		}
	}
}
