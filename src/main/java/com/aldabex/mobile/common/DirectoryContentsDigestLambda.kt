/*
 * Computes a SHA-256 digest over one directory level: readable files are streamed into the digest
 * in the order set by FileNameComparator, while each subdirectory is hashed concurrently in the
 * given scope and its hash is folded in afterwards, in that same order.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.io.File
import java.security.MessageDigest
import kotlin.io.use

internal class DirectoryContentsDigestLambda(
    private val directory: File
) {

    suspend operator fun invoke(scope: CoroutineScope): ByteArray? {
        try {
            val digest = MessageDigest.getInstance("SHA-256")

            // A null listing, as for a non-directory or an I/O failure, yields null rather than an
            // empty digest.
            val files = directory.listFiles() ?: return null
            val futures = arrayListOf<Deferred<ByteArray?>>()

            files.sortedWith(FileNameComparator()).forEach { file ->
                if (file.isDirectory) {
                    futures += scope.async {
                        FileHashLambda(file)()
                    }
                } else if (file.canRead()) {
                    file.inputStream().buffered().use { stream ->
                        val buffer = ByteArray(8192)
                        var len: Int
                        while (stream.read(buffer).also { len = it } != -1) {
                            digest.update(buffer, 0, len)
                        }
                    }
                }
            }

            // Subdirectory hashes come after all file contents, and a null hash is skipped.
            futures.forEach { future ->
                future.await()?.let(digest::update)
            }

            return digest.digest()
        } catch (error: Throwable) {
            return null
        }
    }

}
