/*
 * Exposes FileUtils.hashDirectory for one directory as a suspend callable.
 */
package com.aldabex.mobile.common

import java.io.File

internal class DirectoryHashLambda(
    private val directory: File
) {

    suspend operator fun invoke(): ByteArray? = FileUtils.hashDirectory(directory)

}
