/*
 * Steps through one directory level for walker's walk, handing out one entry per getRoot call:
 * first the root itself, admitted by onEnter, then its children, which are listed on the second
 * call. A listing failure is reported to onFail, and onLeave fires once no children remain.
 */
package com

import java.io.File
import kotlin.io.AccessDeniedException

class FileTreeWalkIterator(
    val walker: FileTreeWalker,
    rootDir: File
) : RootDirectoryStore(rootDir) {

    /**
     * Null until the first call after the root is returned, and null again when listFiles fails.
     */
    var children: Array<File>? = null
    /**
     * Index of the next child to return; with 3 children, calls return indices 0, 1 and 2, and the
     * next call finds 3 >= 3 and ends.
     */
    var childIndex = 0
    var rootVisited = false

    // Returns the root directory first, then each of its children, and null once they are used up.
    override fun getRoot(): File? {
        val walk = this.walker.walk
        val rootDir = this.root
        if (this.rootVisited) {
            val children = this.children
            if (children != null && childIndex >= children.size) {
                walk.onLeave?.invoke(rootDir)
                return null
            }
            if (this.children == null) {
                this.children = rootDir.listFiles()
                if (this.children == null) {
                    walk.onFail?.invoke(
                        rootDir,
                        AccessDeniedException(
                            this.root,
                            null,
                            "Cannot list files in a directory"
                        )
                    )
                }
                if (!this.children.isNullOrEmpty()) {
                    return this.children!![childIndex++]
                }
                walk.onLeave?.invoke(rootDir)
                return null
            }
            return this.children!![childIndex++]
        } else {
            val onEnter = walk.onEnter
            // A null onEnter admits the root; a false answer returns null and leaves rootVisited
            // unset.
            if (onEnter == null || onEnter.invoke(rootDir)) {
                return rootDir.also { this.rootVisited = true }
            }
            return null
        }
    }
}
