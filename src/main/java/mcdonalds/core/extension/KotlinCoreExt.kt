/*
 * Converts true to 1 and false to 0.
 */
package mcdonalds.core.extension

fun Boolean.toInt() = if (this) 1 else 0
