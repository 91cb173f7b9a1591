/*
 * Pairs a title string with an optional payload of any type.
 */
package com.ralnotra.compose.ui.components

/**
 * As a data class, equality compares both title and data.
 */
data class PickerContent(val title: String, val data: Any? = null)
