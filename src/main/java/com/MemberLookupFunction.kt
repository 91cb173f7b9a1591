/*
 * Sends a name to one of two scope lookups: kind 0 calls B, any other value calls C.
 */
package com

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name

public class MemberLookupFunction(
    val scope: LazyJavaClassMemberScope,
    val kind: Int
) : (Name) -> Any? {
    override fun invoke(p: Name): Any? = when (kind) {
        0 -> scope.B(p)
        else -> scope.C(p)
    }
}
