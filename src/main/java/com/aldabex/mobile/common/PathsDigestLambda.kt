/*
 * Feeds the hashes of the existing directories among the given paths into a shared digest,
 * computing them concurrently in the scope.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.io.File
import java.security.MessageDigest

internal class PathsDigestLambda(
    private val paths: Array<String>,
    private val digest: MessageDigest
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val futures = arrayListOf<Deferred<ByteArray?>>()
        paths.sorted().map(::File).filter { it.exists() && it.isDirectory }.forEach { path ->
            futures += scope.async {
                DirectoryHashLambda(path)()
            }
        }
        // Awaiting in sorted-path order keeps the update order fixed regardless of which hash
        // finishes first, and null hashes are skipped.
        futures.forEach { future ->
            future.await()?.let(digest::update)
        }
    }

}
