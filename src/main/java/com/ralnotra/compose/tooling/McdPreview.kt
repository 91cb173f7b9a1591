/*
 * Runtime-retained preview annotation, itself marked SharedPreview, with an optional name.
 */
package com.ralnotra.compose.tooling

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import shared.tooling.SharedPreview

@SharedPreview
@Retention(AnnotationRetention.RUNTIME)
annotation class McdPreview(
    val name: String = ""
)
