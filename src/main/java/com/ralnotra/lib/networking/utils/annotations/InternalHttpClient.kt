/*
 * Marks properties holding an HTTP client that has no authorization plugins; code using such a
 * property must opt in, or compilation fails.
 */
package com.ralnotra.lib.networking.utils.annotations

@RequiresOptIn(
    message = """
        This HttpClient is an internal API client, without 
        any authorization plugins. This means that usages of this client will
        require the developer to manually input Authorization headers.
    """,
    level = RequiresOptIn.Level.ERROR,
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY)
@Repeatable
annotation class InternalHttpClient
