/*
 * Builds a lazy sequence, so fileSystem.list(path) runs only when iteration starts. Each direct
 * child of path is then passed to collectRecursively with one shared deque seeded with path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

/**
 * Recursively lists all files in [path].
 */
internal fun recursiveFileListing(fileSystem: FileSystem, path: Path, includeDirectories: Boolean): Sequence<Path> {
    return sequence {
        val pending = ArrayDeque<Path>()
        pending.addLast(path)
        for (item in fileSystem.list(path)) {
            collectRecursively(fileSystem, pending, item, includeDirectories, false)
        }
    }
}
