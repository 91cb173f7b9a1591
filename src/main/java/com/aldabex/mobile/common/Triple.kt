/*
 * Holds three typed values, with data-class equality, copy and destructuring.
 */
package com.aldabex.mobile.common

data class Triple<X, Y, Z>(

    val first: X,

    val second: Y,

    val third: Z

)
