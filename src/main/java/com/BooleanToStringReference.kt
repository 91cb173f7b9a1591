/*
 * Holds one shared function value that turns a Boolean into its text.
 */
package com

internal class BooleanToStringReference {
    companion object {
        val BOOLEAN_TO_STRING: (Boolean) -> String = (Boolean)::toString
    }
}
