/*
 * Contract for filling a template string's placeholders with values.
 */
package com.ralnotra.repository.remotestring.utils

public interface MustacheStringFormatter {

    fun format(string: String): String
}
