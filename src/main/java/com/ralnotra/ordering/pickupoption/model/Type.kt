/*
 * Four constants: three table-number variants and one curbside number.
 */
package com.ralnotra.ordering.pickupoption.model

enum class Type {
    TABLE_NUMBER,
    TABLE_NUMBER_SINGLE,
    TABLE_NUMBER_FAMILY,
    CURBSIDE_NUMBER
}
