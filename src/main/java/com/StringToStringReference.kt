/*
 * A String-to-String function that returns its argument's toString(), which is the same string.
 */
package com

object StringToStringReference : (String) -> String {
    override fun invoke(s: String): String = s.toString()
}
