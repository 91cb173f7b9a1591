/*
 * Lists the direct children of one directory as nodes that each record the given root node. The
 * walk is one level deep. At that depth every child, including subdirectories, reaches visitFile,
 * so only the root itself goes through preVisitDirectory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

import kotlin.collections.ArrayDeque
import kotlin.io.path.LinkFollowing

class DirectoryChildren(val followLinks: Boolean) : SimpleFileVisitor<Path>() {
    /**
     * Set before each walk, so every node created during that walk records the node being listed.
     */
    var rootNode: DirectoryNode? = null
    var nodes = ArrayDeque<DirectoryNode>()

    @Throws(IOException::class)
    fun walkTree(node: DirectoryNode): ArrayDeque<DirectoryNode> {
        rootNode = node
        // The depth of 1 keeps the walk out of subdirectories, and followLinks decides whether
        // symbolic links are followed.
        Files.walkFileTree(node.path, LinkFollowing.toVisitOptions(followLinks), 1, this)
        // The first entry is the directory itself
        nodes.removeFirst()

        val entries = nodes
        // A fresh deque lets the same instance run again without mixing results, and the caller
        // owns the returned deque.
        nodes = ArrayDeque()
        return entries
    }

    @Throws(IOException::class)
    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
        val node = DirectoryNode(dir, attrs.fileKey(), rootNode)
        nodes.add(node)
        return super.preVisitDirectory(dir, attrs)
    }

    @Throws(IOException::class)
    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        // Children get a null file key; only the root, visited in preVisitDirectory, stores
        // attrs.fileKey().
        val node = DirectoryNode(file, null, rootNode)
        nodes.add(node)
        return super.visitFile(file, attrs)
    }
}
