/*
 * Builds text line by line for the HierarchicalStringBuilder interface and wraps each section in
 * braces. Each brace line is written at the outer level: startSection writes the headline before
 * raising depth, and endSection lowers depth before writing the closing brace.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import dev.mokkery.debug.HierarchicalStringBuilder

class IndentingStringBuilder : HierarchicalStringBuilder {
    @JvmField
    var depth: Int = 0

    @JvmField
    val buffer: StringBuilder = StringBuilder()

    @JvmField
    var indent: String = ""

    override fun line(line: String) {
        buffer.append(indent).append(line).append('\n')
    }

    override fun startSection(headline: String) {
        line("$headline {")
        depth += 1
        // Rebuilds indent from scratch by joining depth items from IndentSupplier(20).
        indent = (generateSequence(IndentSupplier(20)).take(depth).joinToString(separator = ""))
    }

    override fun endSection() {
        // Must pair with an earlier startSection: an extra call makes depth negative, and take
        // then throws IllegalArgumentException.
        depth -= 1
        indent = (generateSequence(IndentSupplier(20)).take(depth).joinToString(separator = ""))
        line("}")
    }

    override fun build(): String {
        return buffer.toString()
    }
}
