/*
 * Data class for a month's text, value and index, whose toString prints the name Month.
 */
package com

data class Month2(
    val text: String,
    val value: Int,
    val index: Int,
) {
    override fun toString(): String = "Month(text=$text, value=$value, index=$index)"
}
