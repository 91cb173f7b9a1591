/*
 * Names the two directions a selectable list can be laid out in.
 */
package com.galsavik.ui.components

enum class ListSelectableOrientation{
    Vertical,
    Horizontal
}
