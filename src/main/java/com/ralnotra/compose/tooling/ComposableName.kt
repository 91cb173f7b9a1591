/*
 * Walks the current thread's stack from the top, skipping Compose runtime frames and its own
 * frame. For each other frame it loads the class by reflection and looks for a method annotated
 * with ComposableId. The first match appends "/" plus its id or its simplified name; with no match
 * the receiver comes back unchanged.
 */
package com.ralnotra.compose.tooling

import androidx.compose.runtime.Composable
import shared.utils.simplifyMethodName

// Appends the id of the nearest caller on the stack that is annotated with ComposableId.
@Composable
internal fun String.withComposableId(): String {
    val trace = Thread.currentThread().stackTrace

    return trace.firstNotNullOfOrNull { e ->
        try {
            val clazz = e.className
            val method = e.methodName

            if (clazz.startsWith("androidx.compose") || "withComposableId" in method) {
                return@firstNotNullOfOrNull null
            }

            // Methods are matched by name alone, so with overloads only the first one found is
            // checked for the annotation.
            val function = Class.forName(clazz).declaredMethods.find { it.name == method }

            val annotation = function?.getAnnotation(ComposableId::class.java)

            if (annotation == null) {
                null
            } else {
                this + "/" + annotation.id.ifEmpty { method.simplifyMethodName() }
            }

        } catch (ignored: Exception) {
            // A frame whose class cannot be loaded or inspected is skipped rather than aborting
            // the search.
            null
        }
    } ?: this
}
