/*
 * Emptiness checks that accept a null collection and treat null as empty.
 */
package mcdonalds.core.extension

fun <T> Collection<T>?.isNotNullNorEmpty(): Boolean = !isNullOrEmpty()
fun <T> Collection<T>?.isNullOrEmpty(): Boolean = this == null || isEmpty()
