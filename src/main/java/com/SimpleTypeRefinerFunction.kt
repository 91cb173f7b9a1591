/*
 * Produces a SimpleType refined for a given KotlinTypeRefiner from a stored constructor,
 * arguments, attributes and nullability. invoke asks KotlinTypeFactory.a for a refinement of the
 * constructor and returns null when there is none. If the refinement carries an expanded type,
 * that type is returned directly; otherwise a new simple type is built on the refined constructor.
 */
package com

import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

class SimpleTypeRefinerFunction(
    @JvmField val attributes: TypeAttributes,
    @JvmField val typeConstructor: TypeConstructor,
    @JvmField val arguments: List<TypeProjection>,
    @JvmField val nullable: Boolean,
) : (KotlinTypeRefiner) -> SimpleType? {
    override fun invoke(refiner: KotlinTypeRefiner): SimpleType? {
        val refined = KotlinTypeFactory.a(typeConstructor, refiner, arguments) ?: return null
        // The !! throws NullPointerException when the refinement has neither an expanded type nor
        // a refined constructor.
        return refined.expandedType as SimpleType?
            ?: KotlinTypeFactory.simpleType(
                attributes,
                (refined.refinedConstructor as TypeConstructor?)!!,
                arguments,
                nullable,
                refiner,
            )
    }
}
