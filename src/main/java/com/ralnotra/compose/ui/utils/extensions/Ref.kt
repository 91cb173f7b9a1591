/*
 * Wraps one mutable Int so that several places can share and update it.
 */
package com.ralnotra.compose.ui.utils.extensions

internal class Ref(var value: Int)
