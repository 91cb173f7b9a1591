/*
 * Parses a string as true only when it equals "true", ignoring case.
 */
package com

object StringToBooleanFunction : Function1<String, Boolean> {
    override fun invoke(x: String): Boolean {
        return java.lang.Boolean.valueOf(java.lang.Boolean.parseBoolean(x))
    }
}
