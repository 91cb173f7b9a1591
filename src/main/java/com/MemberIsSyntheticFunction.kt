/*
 * Wraps Member.isSynthetic as a function value for filtering reflected members.
 */
package com

import java.lang.reflect.Member

val MemberIsSyntheticFunction: (Member) -> Boolean = Member::isSynthetic
