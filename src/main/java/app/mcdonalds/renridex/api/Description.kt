/*
 * Annotation holding a text description, kept at runtime so reflection can read it.
 */
package app.mcdonalds.renridex.api

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class Description(val desc: String)
