/*
 * Wraps the kmpVersion string in a class with one read-only property.
 */
package com.ralnotra.core

class LibVersions(
    val kmpVersion: String,
)
