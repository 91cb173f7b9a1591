/*
 * A copy action for Kotlin's recursive path copy. It copies each entry but keeps an already
 * existing target directory in place, and it always tells the walk to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.LinkFollowing

@OptIn(ExperimentalPathApi::class)
object DirectoryAwareCopyAction : CopyActionContext {
    override fun Path.copyToIgnoringExistingDirectory(
        target: Path,
        followLinks: Boolean
    ): CopyActionResult {
        val options = LinkFollowing.toLinkOptions(followLinks)

        // Link following applies only to the source check. The target is tested without following
        // links, so a symlink at the target still goes through Files.copy.
        if (Files.isDirectory(this, *options) && Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)) {
            // an existing target directory is kept as it is
        } else {
            Files.copy(this, target, *options)
        }
        return CopyActionResult.CONTINUE
    }
}
