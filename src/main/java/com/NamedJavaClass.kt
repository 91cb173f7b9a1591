package com

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

/** Pairs a name with an optional Java class; equality and hashing use the name only. */
class NamedJavaClass(
    @JvmField val name: Name,
    @JvmField val javaClass: JavaClass?
) {
    /**
     * Two instances with the same name are equal even when javaClass differs or is null.
     */
    override fun equals(other: Any?): Boolean {
        return other is NamedJavaClass && name == other.name
    }

    override fun hashCode(): Int = name.hashCode()
}
