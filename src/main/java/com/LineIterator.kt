/*
 * Splits a character sequence into lines on "\n", "\r" or "\r\n", finding each line only when it
 * is asked for. hasNext scans from cursor to the next delimiter and caches where the line ends.
 * next copies that line and moves cursor past the delimiter. A line with no delimiter after it is
 * the last one, so "a\n" yields "a" then "", and an empty sequence yields one empty line.
 */
package com

class LineIterator(val string: CharSequence) : Iterator<String> {
    // 0 = next line not computed yet
    // 1 = next line computed
    // 2 = no more lines
    var state: Int = 0
    var cursor: Int = 0
    var lineEnd: Int = 0
    // Length of the delimiter after the current line; -1 once the last line has been found.
    var delimiterLength: Int = 0

    override fun hasNext(): Boolean {
        // Repeated hasNext calls return the cached answer without scanning again.
        if (state != 0) return state == 1
        // The line just returned had no delimiter, so no more lines follow.
        if (delimiterLength < 0) {
            state = 2
            return false
        }
        val length = string.length
        var index = cursor
        var end = length
        var newDelimiterLength = -1
        while (index < length) {
            val ch = string[index]
            if (ch == '\n' || ch == '\r') {
                newDelimiterLength =
                    if (ch == '\r' && index + 1 < length && string[index + 1] == '\n') {
                        2
                    } else {
                        1
                    }
                end = index
                break
            }
            index++
        }
        state = 1
        lineEnd = end
        delimiterLength = newDelimiterLength
        return true
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        state = 0
        val line = string.subSequence(cursor, lineEnd).toString()
        cursor = lineEnd + delimiterLength

        return line
    }
}
