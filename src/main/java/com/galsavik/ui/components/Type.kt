/*
 * Enum with two cases, Warning (ordinal 0) and Error (ordinal 1).
 */
package com.galsavik.ui.components

enum class Type {
    Warning, Error
}
