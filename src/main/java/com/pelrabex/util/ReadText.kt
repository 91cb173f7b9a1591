/*
 * Reads a whole file and decodes its bytes as UTF-8.
 */
package com.pelrabex.util

import java.io.File
import java.io.FileInputStream

fun readText(path: String): String {
    return FileInputStream(File(path)).use { it.readBytes() }.toString(Charsets.UTF_8)
}
