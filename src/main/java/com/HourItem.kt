/*
 * Holds an hour's display text, its numeric value and its position, and compares and hashes by all
 * three fields together.
 */
package com

class HourItem(
    val text: String,
    val value: Int,
    val index: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HourItem) return false

        if (text != other.text) return false
        if (value != other.value) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Combines the same three fields as equals with the factor 31, so equal items always hash
        // equally.
        result = 31 * result + value
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // The printed prefix is Hour rather than the class name. For example: Hour(text=9,
        // value=9, index=0).
        sb.append("Hour(text="); sb.append(text); sb.append(", ").append("value=")
        sb.append(value); sb.append(", ").append("index=")
        sb.append(index); sb.append(')')

        return sb.toString()
    }
}
