/*
 * Chains path nodes to parents; childIterator starts null until assigned.
 */
package com

import java.nio.file.Path

class PathNode(
    val path: Path,
    val value: Any?,
    val parent: PathNode?
) {
    var childIterator: Iterator<Path>? = null
}
