/*
 * Declares the contract for mapping a deprecated menu icon name to its current name.
 */
package com.ralnotra.repository.menu.utils

interface MenuIconBuilder {
    fun convertDeprecatedIconName(name: String): String
}
