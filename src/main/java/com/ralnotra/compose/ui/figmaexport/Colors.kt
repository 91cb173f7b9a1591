/*
 * Declares the Colors object, which holds no colour values or other members.
 */
package com.ralnotra.compose.ui.figmaexport

object Colors {
}
