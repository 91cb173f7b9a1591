/*
 * Hashes its path through FileUtils.hashDirectory, the same call DirectoryHashLambda makes.
 */
package com.aldabex.mobile.common

import java.io.File

internal class FileHashLambda(
    private val file: File
) {

    suspend operator fun invoke(): ByteArray? = FileUtils.hashDirectory(file)

}
