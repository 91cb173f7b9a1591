/*
 * Lists three horizontal positions, LEFT, CENTER and RIGHT, carrying no further data.
 */
package com.ralnotra.ordering.view

enum class TriangleGravity {
    LEFT, CENTER, RIGHT
}
