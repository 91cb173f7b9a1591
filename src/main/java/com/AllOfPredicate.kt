/*
 * Combines predicates with logical AND, returning true only when every predicate accepts the
 * value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlinx.datetime.internal.format.Predicate

class AllOfPredicate(
    val predicates: List<Predicate<Any?>>
) : Predicate<Any?> {
    override fun test(value: Any?): Boolean {
        if (predicates.isEmpty()) {
            return true
        }
        // Stops at the first rejection, so later predicates are not tested for that value.
        for (predicate in predicates) {
            val result = predicate.test(value)
            if (!result) {
                return false
            }
        }
        return true
    }
}
