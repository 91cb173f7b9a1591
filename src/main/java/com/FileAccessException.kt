/*
 * File system exception carrying the file, optional second file and reason.
 */
package com

import java.io.File

import kotlin.io.FileSystemException

class FileAccessException(
    file: File,
    otherFile: File? = null,
    reason: String? = null,
) : FileSystemException(file, otherFile, reason)
