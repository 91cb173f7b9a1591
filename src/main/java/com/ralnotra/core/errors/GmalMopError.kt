package com.ralnotra.core.errors

/**
 * Manually constructing an instance of [GmalMopException] instead of using [asException]
 * will not provide an appropriate default exception message should the custom message be null.
 */
interface GmalMopError {
    /**
     * Only description enters the exception text; code and domain do not appear in it.
     */
    val code: Int
    val description: String
    val domain: String
}
