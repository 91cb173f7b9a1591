package com

import java.io.File

/**
 * Wraps a [root] directory.
 */
abstract class RootDirectory(
    @JvmField val root: File
) {
    abstract fun getRoot(): File
}
