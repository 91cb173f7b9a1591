package com

/**
 * The string concatenation that R8 outlined from the app's code: the three parts joined with
 * nothing between them (callers pass the separator as a part).
 */
object PathJoiner {
    @JvmStatic
    fun join(first: String?, second: String?, third: String?): String = "$first$second$third"
}
