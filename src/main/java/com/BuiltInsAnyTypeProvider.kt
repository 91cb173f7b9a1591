/*
 * Returns one of two values from the customizer's built-ins on each call, chosen by mode. Mode 0
 * builds an annotation set holding a single deprecation marker that is forced onto overrides, and
 * every other mode returns the built-ins Any type.
 */
package com

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.createDeprecatedAnnotation

class BuiltInsAnyTypeProvider(private val jvmBuiltInsCustomizer: JvmBuiltInsCustomizer, private val mode: Int) : () -> Any {
    override operator fun invoke(): Any = when (mode) {
        0 -> Annotations.create(
            listOf(jvmBuiltInsCustomizer.a.builtIns.createDeprecatedAnnotation("This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", forcePropagationDeprecationToOverrides = true))
        )
        else -> jvmBuiltInsCustomizer.a.builtIns.anyType
    }
}
