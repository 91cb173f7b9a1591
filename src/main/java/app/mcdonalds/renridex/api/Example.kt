/*
 * Pairs a named, described example value with its KType for reflection.
 */
package app.mcdonalds.renridex.api

import kotlin.reflect.KType

data class Example<T>(
    val name: String,
    val description: String,
    val example: T,
    val kType: KType,
)
