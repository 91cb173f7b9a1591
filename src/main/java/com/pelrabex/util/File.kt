/*
 * Joins path segments with single slashes, and reads text files under the RESOURCES_DIR directory.
 */
package com.pelrabex.util

public fun buildPath(vararg component: String): String {
    require(component.isNotEmpty())
    // Only the first part's leading slash is kept, so "/a/" and "b" give "/a/b".
    return component.joinToString("/", prefix = if (component.first().first() == '/') "/" else "") { it.trim('/') }
}

public fun readResourcesText(path: String): String {
    val resourcesDirectory =
        env("RESOURCES_DIR") ?: throw IllegalStateException("Could not get resources directory: Environment variable RESOURCES_DIR is not set")
    return readText(buildPath(resourcesDirectory, path))
}
