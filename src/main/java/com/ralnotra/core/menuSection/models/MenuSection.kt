/*
 * Holds one menu entry's id, icon, title, time text and selected flag.
 */
package com.ralnotra.core.menuSection.models

data class MenuSection(
    val menuId : String,
    val icon : String,
    val menuTitle : String,
    val timeDescription : String,
    val selected : Boolean
)
