/*
 * Builds Example from typeOf<T>() at the call site, keeping generic arguments such as List<Int>.
 */
@file:JvmName("ExampleKt")

package app.mcdonalds.renridex.api

import kotlin.reflect.typeOf

inline fun <reified T> Example(name: String, description: String, example: T) = Example(name, description, example, typeOf<T>())
