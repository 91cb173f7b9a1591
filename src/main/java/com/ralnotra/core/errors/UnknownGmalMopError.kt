/*
 * Singleton GmalMopError with the domain "GmalMop", code -1 and the description "Unknown error".
 */
package com.ralnotra.core.errors

object UnknownGmalMopError : GmalMopError {

    override val domain: String
        get() = "GmalMop"

    override val code: Int
        get() = -1

    override val description: String
        get() = "Unknown error"
}
