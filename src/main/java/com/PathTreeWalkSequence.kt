/*
 * Walks a directory tree depth-first inside a sequence builder, producing paths lazily as the
 * consumer pulls them. A stack of DirectoryNode entries tracks open directories, each with a child
 * iterator from DirectoryChildren. The top node supplies its next child, a child directory is
 * pushed, and a node with no children left is popped. Before a directory is entered, createsCycle
 * checks it, and a loop throws FileSystemLoopException. Directories are yielded only when
 * includeDirectories is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.nio.file.FileSystemLoopException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.collections.ArrayDeque
import kotlin.io.path.PathTreeWalk
import kotlin.sequences.SequenceScope

// Depth-first walk that yields the start path and every entry below it.
internal suspend fun SequenceScope<Path>.walkPathTree(
        pathTree: PathTreeWalk
    ) {
        val directoryStack = ArrayDeque<DirectoryNode>()
        val children = DirectoryChildren(pathTree.followLinks)

        // The root node has no parent and is built before the checks so createsCycle can test it.
        val root = DirectoryNode(pathTree.start, keyOf(pathTree.start, pathTree.linkOptions), null)

        // A start that is not a directory is yielded alone if it exists, otherwise the walk yields
        // nothing.
        if (!Files.isDirectory(pathTree.start, *pathTree.linkOptions)) {
            if (Files.exists(pathTree.start, LinkOption.NOFOLLOW_LINKS)) {
                yield(pathTree.start)
            }

            return
        }

        if (createsCycle(root)) {
            throw FileSystemLoopException(pathTree.start.toString())
        }


        if (pathTree.includeDirectories) {
            yield(pathTree.start)
        }


        if (Files.isDirectory(pathTree.start, *pathTree.linkOptions)) {
            root.childIterator = children.walkTree(root).iterator()
            directoryStack.addLast(root)
        }

        while (directoryStack.isNotEmpty()) {
            val currentDirectory = directoryStack.last()
            // Every pushed node got its iterator just before being pushed, so the non-null
            // assertion holds for the whole stack.
            val hasAnyChildren = currentDirectory.childIterator!!.hasNext()

            if (hasAnyChildren) {
                val nextChild = currentDirectory.childIterator!!.next()
                val child = nextChild.path

                if (nextChild.parent != null) {
                    FileNameChecker.checkFileName(child)
                }

                if (Files.isDirectory(child, *pathTree.linkOptions)) {
                    if (createsCycle(nextChild)) { // Cycle detected
                        throw FileSystemLoopException(child.toString())
                    }

                    if (pathTree.includeDirectories) {
                        yield(nextChild.path)
                    }

                    if (Files.isDirectory(child, *pathTree.linkOptions)) {
                        nextChild.childIterator = children.walkTree(nextChild).iterator()
                        directoryStack.addLast(nextChild)
                    }
                } else {
                    // NOFOLLOW_LINKS checks the entry itself, so a symbolic link whose target is
                    // missing is still yielded.
                    if (Files.exists(child, LinkOption.NOFOLLOW_LINKS)) {
                        yield(child)
                    }
                }
            } else {
                // Popping returns control to the parent's iterator, which resumes after the
                // directory just finished, giving depth-first order.
                directoryStack.removeLast()
            }
        }
    }
