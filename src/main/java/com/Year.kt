package com

/**
 * Represents a year item.
 *
 * @param text Year text
 * @param value Year value
 * @param index The index in the list of years
 */
data class Year(val text: String, val value: Int, val index: Int)
