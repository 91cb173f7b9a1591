/*
 * A singleton function reference that reports whether a reflected Member is synthetic.
 */
package com

import java.lang.reflect.Member

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [Member.isSynthetic]. */
internal object MemberIsSyntheticReference : FunctionReferenceImpl(1, Member::class.java, "isSynthetic", "isSynthetic()Z", 0), (Member) -> Any? {
    override fun invoke(p1: Member): Boolean = p1.isSynthetic
}
