/*
 * Serializable pair of strings: a target and its replacement.
 */
package com.ralnotra.presentation.smartwebview.plugins.scanner.models

import kotlinx.serialization.Serializable

@Serializable
data class Substitute(val target: String, val replacement: String)
