package app.gmal.mop.javascript

const val BACKSPACE = '\b'
const val BACK_SLASH = '\\'
const val CARRIAGE_RETURN = '\r'
const val FORM_FEED = '\u000c'
const val LINE_SEPARATOR = '\u2028'
const val NEWLINE = '\n'
const val PARAGRAPH_SEPARATOR = '\u2029'
const val SINGLE_QUOTE = '\''
const val SPACE = ' '
const val TAB = '\t'
const val VERTICAL_TAB = '\u000b'

// Appends a JavaScript Unicode escape: \uXXXX up to 0x10000, otherwise \u{X...}
private fun appendUnicodeEscapeSequence(builder: StringBuilder, char: Char) {
    if (char.code <= 0x10000) {
        builder.append("\\u")
        val hexidecimal = char.code.toString(16)
        for (index in hexidecimal.length until 4) {
            builder.append('0')
        }
        builder.append(hexidecimal)
    } else {
        builder.append("\\u{")
        builder.append(char.code.toString(16))
        builder.append("}")
    }
}

data class JavascriptString(val value: String) : JavascriptValue() {
    /**
     * "true" in any letter case is true. Otherwise the result is true only for text that parses as
     * a non-zero long or double: "2.5" fails toLongOrNull but parses to 2.5, so it is true, while
     * "0", "false" and "abc" give false.
     */
    override fun toBoolean(): Boolean = if (value.equals("true", true)) {
        true
    } else (value.toLongOrNull() ?: 0L) != 0L || (value.toDoubleOrNull() ?: 0.0) != 0.0
    /**
     * Any failure while parsing, such as NumberFormatException for "abc", is rethrown as
     * JavascriptValueException with the original as its cause.
     */
    override fun toDouble() = try {
        value.toDouble()
    } catch (t: Throwable) {
        throw JavascriptValueException("$value is not a double representation", t)
    }

    // Quotes the string as a single-quoted JavaScript literal
    override fun toJavascript(): String {
        return StringBuilder().apply {
            append(SINGLE_QUOTE)
            // Walks each UTF-16 char, so it's followed by a newline becomes 'it\'s\n'. Quotes and
            // backslashes must be escaped, or the literal would end early or change meaning.
            for (i in this@JavascriptString.value.indices) {
                when (val char = this@JavascriptString.value[i]) {
                    BACKSPACE -> {
                        append(BACK_SLASH)
                        append('b')
                    }
                    TAB -> {
                        append(BACK_SLASH)
                        append('t')
                    }
                    NEWLINE -> {
                        append(BACK_SLASH)
                        append('n')
                    }
                    VERTICAL_TAB -> {
                        append(BACK_SLASH)
                        append('v')
                    }
                    FORM_FEED -> {
                        append(BACK_SLASH)
                        append('f')
                    }
                    CARRIAGE_RETURN -> {
                        append(BACK_SLASH)
                        append('r')
                    }
                    SINGLE_QUOTE -> {
                        append(BACK_SLASH)
                        append(SINGLE_QUOTE)
                    }
                    BACK_SLASH -> {
                        append(BACK_SLASH)
                        append(BACK_SLASH)
                    }
                    LINE_SEPARATOR -> {
                        appendUnicodeEscapeSequence(this, LINE_SEPARATOR)
                    }
                    PARAGRAPH_SEPARATOR -> {
                        appendUnicodeEscapeSequence(this, PARAGRAPH_SEPARATOR)
                    }
                    else -> if (char.code < 32) {
                        appendUnicodeEscapeSequence(this, char)
                    } else {
                        append(char)
                    }
                }
            }
            append(SINGLE_QUOTE)
        }.toString()
    }
    /**
     * Only NumberFormatException is wrapped here, so "12" gives 12 and "1.5" throws
     * JavascriptValueException.
     */
    override fun toLong() = try {
        value.toLong()
    } catch (t: NumberFormatException) {
        throw JavascriptValueException("$value is not a long representation", t)
    }

    /**
     * Returns the raw text without quotes; toJavascript gives the source form.
     */
    override fun toString(): String = value
}
