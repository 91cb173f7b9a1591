/*
 * Reads an environment variable, returning null when it is unset.
 */
package com.pelrabex.util

fun env(name: String): String? {
    return System.getenv(name)
}
