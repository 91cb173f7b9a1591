package app.gmal.mop.util

/**
 * Reads a string one character at a time, keeping the current offset.
 */
class MicroStrReader(val str: String, var offset: Int = 0) {
    val hasMore: Boolean get() = offset < str.length

    fun peekChar(): Char = str[offset]

    fun readChar(): Char = str[offset++]

    /**
     * Consumes [expected] when it is the next character.
     */
    fun tryRead(expected: Char): Boolean {
        if (!hasMore || peekChar() != expected) return false
        offset++
        return true
    }
}
