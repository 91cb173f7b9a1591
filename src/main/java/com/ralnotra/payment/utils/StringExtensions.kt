/*
 * Inserts a space before every fourth character, so "12345678" gives " 1234 5678", and strips
 * spaces back out.
 */
package com.ralnotra.payment.utils

fun String.formatToCardNumber(): String {
    var k = 0
    return fold("") { acc, ch ->
        (if (k % 4 == 0) acc.plus(" ") else acc)
            .plus(ch)
            .also { k++ }
    }
}

fun String.removeBlanks(): String {
    return this
        .trim()
        .replace(" ", "")
}
