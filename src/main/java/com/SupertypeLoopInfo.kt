/*
 * Pairs collected supertypes with replaceable fallbacks, initially one loop error type.
 */
package com

import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class SupertypeLoopInfo(val allSupertypes: Collection<*>) {
    var errorFallbackTypes: List<*> = listOf(ErrorUtils.errorTypeForLoopInSupertypes)
}
