/*
 * Computes one SHA-256 fingerprint for a set of directories from the paths and byte lengths of
 * their files, without reading file contents. generateDirectoriesHash hashes each directory
 * separately on the IO dispatcher, feeds each of those digests in array order into an outer
 * digest, and returns it as lowercase hex. Any failure gives null.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

internal object FileUtils {
    // Digest of the paths and sizes of all files below the directory
    private suspend fun hashDirectory(directory: File): ByteArray = withContext(Dispatchers.IO) {
        val directoryDigest = MessageDigest.getInstance("SHA-256")
        // Sorting by path makes the digest independent of the order in which the file system lists
        // entries.
        directory.walkTopDown().filter { it.isFile }.sortedBy { it.path }.forEach { file ->
            directoryDigest.update(file.path.toByteArray())
            // The length is hashed as decimal text, so a 1024-byte file contributes the characters
            // "1024".
            directoryDigest.update(file.length().toString().toByteArray())
        }
        directoryDigest.digest()
    }

    suspend fun generateDirectoriesHash(directories: Array<String>): String? {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            coroutineScope {
                // Directories are hashed one after another, so reordering the array changes the
                // result.
                directories.forEach { directory ->
                    messageDigest.update(hashDirectory(File(directory)))
                }
            }

            // Bytes to Hexadecimal
            val digestBytes: ByteArray
            try {
                digestBytes = messageDigest.digest()
            } catch (_: Throwable) {
                return null
            }
            // Each byte becomes two lowercase hex digits (for example -1 becomes "ff"), giving 64
            // characters for the 32-byte SHA-256 output.
            return digestBytes.joinToString(separator = "") {
                "%02x".format(it)
            }
        } catch (_: Throwable) {

        }
        // Reached when any exception is swallowed by the outer catch, such as an I/O error during
        // the walk.
        return null
    }
}
