/*
 * Formats deal codes in two ways after removing all whitespace. For accessibility, every character
 * is separated by a space. For display, the leading non-digit prefix is kept and the remaining
 * text is split into space-separated groups whose sizes come from groupCode.
 */
package com.ralnotra.presentation.deals.utils

class DealsScanCodeFormatterImpl : DealsScanCodeFormatter {

    override fun formatAccessibilityCode(code: String): String {
        return code.filter { !it.isWhitespace() }.toCharArray().joinToString(separator = " ")
    }

    override fun formatScanCode(code: String): String {
        val trimmed = code.filter { !it.isWhitespace() }
        // The prefix is everything before the first digit
        val (prefix, digits) = trimmed.takeWhile { !it.isDigit() }.let {
            it to trimmed.removePrefix(it)
        }

        val dividedCode = groupCode(digits)
        var index = 0
        // index walks through digits in order. The group sizes always add up to digits.length, so
        // substring never runs past the end.
        val chunksString = dividedCode.joinToString(separator = " ") { chunkSize ->
            digits.substring(index, index + chunkSize).also { index += chunkSize }
        }

        return (prefix + " " + chunksString).trim()
    }

    private fun groupCode(code: String): MutableList<Int> {
        val length = code.length
        val chunkSizeFour = 4
        val chunkSizeThree = 3
        val minimumThreeGroupedLength = 5
        val groups = mutableListOf<Int>()
        var remaining = length

        while (remaining > 0) {
            when {
                // Worked cases: length 8 gives [4,4]. Length 10 gives [4,3,3], because 10 fits
                // neither branch, a 4 is taken, and the remaining 6 divides by 3. Length 7 gives
                // [4,3]. Length 5 gives [3,2].
                remaining % chunkSizeFour == 0 -> {
                    groups.addAll(List(remaining / chunkSizeFour) { chunkSizeFour })
                    remaining = 0
                }
                remaining % chunkSizeThree == 0 -> {
                    groups.addAll(List(remaining / chunkSizeThree) { chunkSizeThree })
                    remaining = 0
                }
                // The guard tests the full length, not remaining, so a 5-character code starts
                // with a group of 3 instead of 4.
                remaining >= chunkSizeFour && length > minimumThreeGroupedLength -> {
                    groups.add(chunkSizeFour)
                    remaining -= chunkSizeFour
                }
                remaining >= chunkSizeThree -> {
                    groups.add(chunkSizeThree)
                    remaining -= chunkSizeThree
                }
                else -> {
                    groups.add(remaining)
                    remaining = 0
                }
            }
        }

        return groups
    }
}
