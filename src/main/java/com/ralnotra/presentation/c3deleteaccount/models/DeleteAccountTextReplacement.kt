/*
 * Pairs a placeholder key with its replacement text and a bold flag.
 */
package com.ralnotra.presentation.c3deleteaccount.models

data class DeleteAccountTextReplacement(val key: String, val text: String, val isBold: Boolean)
