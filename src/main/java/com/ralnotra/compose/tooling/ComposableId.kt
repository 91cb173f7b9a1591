/*
 * Runtime-retained function annotation; withComposableId falls back to the simplified method name
 * when its id is empty.
 */
package com.ralnotra.compose.tooling

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ComposableId(
    val id: String = ""
)
